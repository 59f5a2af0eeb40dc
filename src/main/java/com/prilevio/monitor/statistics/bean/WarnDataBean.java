/*
 * Holds a warning response whose data field is a WarnDataItem. The item has two count strings,
 * warnNumsN and warnNumsY, each beside an integer list, all as plain getter/setter fields.
 */
package com.prilevio.monitor.statistics.bean;

import java.util.ArrayList;

public class WarnDataBean extends BaseNoLoginBean {
    private WarnDataItem data;

    public WarnDataItem getData() {
        return data;
    }

    public void setData(WarnDataItem data) {
        this.data = data;
    }


    public static class WarnDataItem {
        /**
         * Counts are strings and read as null until they are set.
         */
        private String warnNumsN;
        private String warnNumsY;
        /**
         * Setters store the caller's list without copying, so later edits to that list show
         * through the getters.
         */
        private ArrayList<Integer> warnNumsNList;
        private ArrayList<Integer> warnNumsYList;

        public String getWarnNumsN() {
            return warnNumsN;
        }

        public void setWarnNumsN(String warnNumsN) {
            this.warnNumsN = warnNumsN;
        }

        public String getWarnNumsY() {
            return warnNumsY;
        }

        public void setWarnNumsY(String warnNumsY) {
            this.warnNumsY = warnNumsY;
        }

        public ArrayList<Integer> getWarnNumsNList() {
            return warnNumsNList;
        }

        public void setWarnNumsNList(ArrayList<Integer> warnNumsNList) {
            this.warnNumsNList = warnNumsNList;
        }

        public ArrayList<Integer> getWarnNumsYList() {
            return warnNumsYList;
        }

        public void setWarnNumsYList(ArrayList<Integer> warnNumsYList) {
            this.warnNumsYList = warnNumsYList;
        }
    }
}
