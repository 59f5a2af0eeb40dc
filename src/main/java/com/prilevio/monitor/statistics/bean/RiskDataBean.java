/*
 * Holds a risk response whose data field is a RiskItem. The item has six count strings, one for
 * all and one for each of One to Five, and each count sits beside an integer list with the same
 * prefix. Every field is a plain getter/setter pair, and the class computes nothing across fields,
 * so callers match a count to its list by name.
 */
package com.prilevio.monitor.statistics.bean;

import java.util.ArrayList;

public class RiskDataBean extends BaseNoLoginBean {
    /**
     * Null until setData is called, so reading getData() on an unset bean and then calling a
     * getter on the result throws a NullPointerException.
     */
    private RiskItem data;

    public RiskItem getData() {
        return data;
    }

    public void setData(RiskItem data) {
        this.data = data;
    }


    public static class RiskItem {

        /**
         * Counts arrive as text. Parse them at the point of use and allow for null.
         */
        private String riskAllNums;
        private String riskOneNums;
        private String riskTwoNums;

        private String riskThreeNums;
        private String riskFourNums;
        private String riskFiveNums;
        /**
         * The lists hold boxed Integer values, so a null element throws when unboxed to int.
         */
        private ArrayList<Integer> riskAllList;
        private ArrayList<Integer> riskOneList;
        private ArrayList<Integer> riskTwoList;
        private ArrayList<Integer> riskThreeList;
        private ArrayList<Integer> riskFourList;
        private ArrayList<Integer> riskFiveList;

        /**
         * Each getter returns exactly what the matching setter stored, with no fallback value.
         */
        public String getRiskAllNums() {
            return riskAllNums;
        }

        public void setRiskAllNums(String riskAllNums) {
            this.riskAllNums = riskAllNums;
        }

        public String getRiskOneNums() {
            return riskOneNums;
        }

        public void setRiskOneNums(String riskOneNums) {
            this.riskOneNums = riskOneNums;
        }

        public String getRiskTwoNums() {
            return riskTwoNums;
        }

        public void setRiskTwoNums(String riskTwoNums) {
            this.riskTwoNums = riskTwoNums;
        }

        public String getRiskThreeNums() {
            return riskThreeNums;
        }

        public void setRiskThreeNums(String riskThreeNums) {
            this.riskThreeNums = riskThreeNums;
        }

        public String getRiskFourNums() {
            return riskFourNums;
        }

        public void setRiskFourNums(String riskFourNums) {
            this.riskFourNums = riskFourNums;
        }

        public String getRiskFiveNums() {
            return riskFiveNums;
        }

        public void setRiskFiveNums(String riskFiveNums) {
            this.riskFiveNums = riskFiveNums;
        }

        /**
         * List getters return the stored reference itself, so sorting or clearing the result
         * changes the bean's data.
         */
        public ArrayList<Integer> getRiskAllList() {
            return riskAllList;
        }

        public void setRiskAllList(ArrayList<Integer> riskAllList) {
            this.riskAllList = riskAllList;
        }

        public ArrayList<Integer> getRiskOneList() {
            return riskOneList;
        }

        public void setRiskOneList(ArrayList<Integer> riskOneList) {
            this.riskOneList = riskOneList;
        }

        public ArrayList<Integer> getRiskTwoList() {
            return riskTwoList;
        }

        public void setRiskTwoList(ArrayList<Integer> riskTwoList) {
            this.riskTwoList = riskTwoList;
        }

        public ArrayList<Integer> getRiskThreeList() {
            return riskThreeList;
        }

        public void setRiskThreeList(ArrayList<Integer> riskThreeList) {
            this.riskThreeList = riskThreeList;
        }

        public ArrayList<Integer> getRiskFourList() {
            return riskFourList;
        }

        public void setRiskFourList(ArrayList<Integer> riskFourList) {
            this.riskFourList = riskFourList;
        }

        public ArrayList<Integer> getRiskFiveList() {
            return riskFiveList;
        }

        /**
         * A list that was never set reads as null rather than as an empty list.
         */
        public void setRiskFiveList(ArrayList<Integer> riskFiveList) {
            this.riskFiveList = riskFiveList;
        }
    }

}
