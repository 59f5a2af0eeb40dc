/*
 * Wraps a list of per-device entries on top of whatever BaseNoLoginBean holds. Each entry is a
 * flat set of fields covering identifiers, type, operator, position, motion, owner and an update
 * flag. These classes only store values through getters and setters and perform no conversion or
 * checks.
 */
package com.prilevio.monitor.file.bean;

import com.prilevio.monitor.statistics.bean.BaseNoLoginBean;

import java.util.List;

public class RespNewAddBean extends BaseNoLoginBean{
    /**
     * Null until setList is called. The given list is kept by reference, so changes to it show
     * through getList.
     */
    private List<CarHomeInfo> list;

    public List<CarHomeInfo> getList() {
        return list;
    }

    public void setList(List<CarHomeInfo> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Its fields are independent, and nothing ties one status field to
     * another.
     */
    public static class CarHomeInfo{
        /**
         * Identifiers mix types: equipmentId is text while operatorId is a long, so the two cannot
         * be compared directly.
         */
        private String equipmentId;
        private String SN;
        /**
         * Int fields such as follow, status and typeId read 0 when unset; whoever fills them
         * decides what their values mean.
         */
        private int follow;
        private int status;
        private int typeId;
        private long operatorId;
        /**
         * Coordinates are strings, so a caller that needs numbers must parse them. For example,
         * Double.parseDouble("121.5") gives 121.5 and throws on null.
         */
        private String longitude;
        private String latitude;
        private int runStatus;
        private String nowlocation;
        private String speed;
        private String ownerVIN;
        private String ownerName;
        /**
         * accStatus is text while runStatus is an int, so the two states are read and compared
         * differently.
         */
        private String accStatus;

        /**
         * Online time is stored as text with no format imposed.
         */
        private String onlineTime;
        /**
         * 关注项是否有更新
         */
        private int newFlag;
        public String getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }
        public String getAccStatus() {
            return accStatus;
        }

        public void setAccStatus(String accStatus) {
            this.accStatus = accStatus;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public long getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(long operatorId) {
            this.operatorId = operatorId;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getOwnerVIN() {
            return ownerVIN;
        }

        public void setOwnerVIN(String ownerVIN) {
            this.ownerVIN = ownerVIN;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getNowlocation() {
            return nowlocation;
        }

        public void setNowlocation(String nowlocation) {
            this.nowlocation = nowlocation;
        }

        public int getRunStatus() {
            return runStatus;
        }

        public void setRunStatus(int runStatus) {
            this.runStatus = runStatus;
        }

        public int getNewFlag() {
            return newFlag;
        }

        public void setNewFlag(int newFlag) {
            this.newFlag = newFlag;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }
    }
}
