/*
 * Response data with a list of group records, each holding a car count, group id, operator id,
 * description and group name. The list starts null and is returned as the same reference that was
 * set.
 */
package com.prilevio.monitor.risk.bean;

import java.util.List;

public class RespBranchGroupBean extends RiskListBaseBean{

    private List<BranchItem> list;

    public List<BranchItem> getList() {
        return list;
    }

    public void setList(List<BranchItem> list) {
        this.list = list;
    }

    /**
     * The fields have package access, so code in this package can read or write them without the
     * accessors. Numbers default to 0 and strings to null.
     */
    public static class BranchItem{



         int carNums;


        long groupId;


        long operratorId;


        String description;


        String groupName;

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public long getOperratorId() {
            return operratorId;
        }

        public void setOperratorId(long operratorId) {
            this.operratorId = operratorId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCarNums() {
            return carNums;
        }

        public void setCarNums(int carNums) {
            this.carNums = carNums;
        }
    }
}
