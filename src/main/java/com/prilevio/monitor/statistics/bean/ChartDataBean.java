/*
 * Holds a chart response whose data field carries a CarsCountBean with two totals as strings and
 * two integer lists, all plain fields with getters and setters and no checks.
 */
package com.prilevio.monitor.statistics.bean;

import java.util.ArrayList;

public class ChartDataBean extends BaseNoLoginBean {
    private CarsCountBean data;

    public CarsCountBean getData() {
        return data;
    }

    public void setData(CarsCountBean data) {
        this.data = data;
    }

    public static class CarsCountBean {

        /**
         * Totals are kept as text, so callers must parse them and handle null when a field was
         * never set.
         */
        private String yesterdayDataNums;
        private String carsNumsYear;
        /**
         * Setters store the list reference they are given and getters return it, so edits made
         * through either side reach the same list.
         */
        private ArrayList<Integer> carNumsMonth;
        private ArrayList<Integer> carNumsWeek;


        public String getCarsNumsYear() {
            return carsNumsYear;
        }

        public void setCarsNumsYear(String carsNumsYear) {
            this.carsNumsYear = carsNumsYear;
        }

        public String getYesterdayDataNums() {
            return yesterdayDataNums;
        }

        public void setYesterdayDataNums(String yesterdayDataNums) {
            this.yesterdayDataNums = yesterdayDataNums;
        }

        public ArrayList<Integer> getCarNumsMonth() {
            return carNumsMonth;
        }

        public void setCarNumsMonth(ArrayList<Integer> carNumsMonth) {
            this.carNumsMonth = carNumsMonth;
        }

        public ArrayList<Integer> getCarNumsWeek() {
            return carNumsWeek;
        }

        public void setCarNumsWeek(ArrayList<Integer> carNumsWeek) {
            this.carNumsWeek = carNumsWeek;
        }
    }

}
