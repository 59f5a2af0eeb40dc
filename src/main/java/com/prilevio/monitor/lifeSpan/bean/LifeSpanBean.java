/*
 * Adds the device list to the status, body and total inherited from RiskListBaseBean; each
 * Equipment row is read through getters only.
 */
package com.prilevio.monitor.lifeSpan.bean;

import com.prilevio.monitor.risk.bean.RiskListBaseBean;

import java.util.List;

/**
 * Answer of the three life span lists: a page of devices with their expiry
 */
public class LifeSpanBean extends RiskListBaseBean {

    private List<Equipment> list;

    public List<Equipment> getList() {
        return list;
    }

    public static class Equipment {
        private String ownerName;
        private String sN;
        /**
         * sN and sn are separate fields with separate getters, getsN and getSn; reading one never
         * falls back to the other.
         */
        private String sn;
        private String typeName;
        private String formatExpriationTime;
        /**
         * An int, so it reads 0 when not set.
         */
        private int expirationDays;

        public String getOwnerName() {
            return ownerName;
        }

        public String getsN() {
            return sN;
        }

        public String getSn() {
            return sn;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getFormatExpriationTime() {
            return formatExpriationTime;
        }

        public int getExpirationDays() {
            return expirationDays;
        }
    }
}
