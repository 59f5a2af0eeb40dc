/*
 * Adds the row list to the inherited status, body and total; each row holds seven strings as
 * received, including carvin, snnumber and the two dealStatus fields.
 */
package com.prilevio.monitor.risk.bean;

import java.util.List;

/**
 * Answer of riskfill/queryRisk.do: a page of high-risk vehicles of one level
 */
public class RespHighRiskBean extends RiskListBaseBean {

    private List<HighRiskItemBean> list;

    public List<HighRiskItemBean> getList() {
        return list;
    }

    /**
     * Getters only; any field missing from the answer reads null.
     */
    public static class HighRiskItemBean {
        private String customerName;
        private String carvin;
        private String snnumber;
        private String dealStatus;
        private String dealStatusName;
        private String lastlocation;
        private String lastTime;

        public String getCustomerName() {
            return customerName;
        }

        public String getCarvin() {
            return carvin;
        }

        public String getSnnumber() {
            return snnumber;
        }

        public String getDealStatus() {
            return dealStatus;
        }

        public String getDealStatusName() {
            return dealStatusName;
        }

        public String getLastlocation() {
            return lastlocation;
        }

        public String getLastTime() {
            return lastTime;
        }
    }
}
