/*
 * Holds a warning-type response whose data field is a WarnTypeDataItem. That item keeps twelve
 * count strings: warnNumsAll and eleven others named with a suffix such as 00B or 0GG. It also
 * keeps twelve integer lists, each named by adding List to a count field's name. Every field is an
 * independent getter/setter pair, and the class parses, totals and validates nothing. Callers
 * therefore pair a count with its list by name and handle null for anything unset.
 */
package com.prilevio.monitor.statistics.bean;

import java.util.ArrayList;

/**
 * Extends BaseNoLoginBean and adds only the data field.
 */
public class WarnTypeDataBean extends BaseNoLoginBean {
    /**
     * Null until setData runs, so check it before reading the nested item.
     */
    private WarnTypeDataItem data;

    public WarnTypeDataItem getData() {
        return data;
    }

    /**
     * Replaces the whole item; the previous one is dropped, not merged.
     */
    public void setData(WarnTypeDataItem data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer WarnTypeDataBean instance.
     */
    public static class WarnTypeDataItem {
        /**
         * Counts are text. Parse them where they are used, and expect null or non-numeric values.
         */
        private String warnNumsAll;
        private String warnNums00B;
        private String warnNums00I;
        private String warnNums0GG;
        private String warnNums00F;
        private String warnNums0OO;
        private String warnNums0PP;
        private String warnNums0KK;
        private String warnNums0LL;
        private String warnNums0HH;
        private String warnNums0II;
        private String warnNums0JJ;
        /**
         * One list for each count field above, in the same order. Nothing ties a list's size or
         * values to its count.
         */
        private ArrayList<Integer> warnNumsAllList;
        /**
         * Elements are boxed Integer values, so a null element throws when unboxed to int.
         */
        private ArrayList<Integer> warnNums00BList;
        private ArrayList<Integer> warnNums00IList;
        private ArrayList<Integer> warnNums0GGList;
        private ArrayList<Integer> warnNums00FList;
        private ArrayList<Integer> warnNums0OOList;
        private ArrayList<Integer> warnNums0PPList;
        private ArrayList<Integer> warnNums0KKList;
        private ArrayList<Integer> warnNums0LLList;
        private ArrayList<Integer> warnNums0HHList;
        private ArrayList<Integer> warnNums0IIList;
        private ArrayList<Integer> warnNums0JJList;

        /**
         * Getters return the stored value unchanged, with no fallback for null.
         */
        public String getWarnNumsAll() {
            return warnNumsAll;
        }

        public void setWarnNumsAll(String warnNumsAll) {
            this.warnNumsAll = warnNumsAll;
        }

        /**
         * The suffixed accessors all repeat one pattern. A new type needs a String field, a List
         * field and both pairs of accessors.
         */
        public String getWarnNums00B() {
            return warnNums00B;
        }

        public void setWarnNums00B(String warnNums00B) {
            this.warnNums00B = warnNums00B;
        }

        public String getWarnNums00I() {
            return warnNums00I;
        }

        public void setWarnNums00I(String warnNums00I) {
            this.warnNums00I = warnNums00I;
        }

        public String getWarnNums0GG() {
            return warnNums0GG;
        }

        public void setWarnNums0GG(String warnNums0GG) {
            this.warnNums0GG = warnNums0GG;
        }

        public String getWarnNums00F() {
            return warnNums00F;
        }

        public void setWarnNums00F(String warnNums00F) {
            this.warnNums00F = warnNums00F;
        }

        public String getWarnNums0OO() {
            return warnNums0OO;
        }

        public void setWarnNums0OO(String warnNums0OO) {
            this.warnNums0OO = warnNums0OO;
        }

        public String getWarnNums0PP() {
            return warnNums0PP;
        }

        public void setWarnNums0PP(String warnNums0PP) {
            this.warnNums0PP = warnNums0PP;
        }

        public String getWarnNums0KK() {
            return warnNums0KK;
        }

        public void setWarnNums0KK(String warnNums0KK) {
            this.warnNums0KK = warnNums0KK;
        }

        public String getWarnNums0LL() {
            return warnNums0LL;
        }

        public void setWarnNums0LL(String warnNums0LL) {
            this.warnNums0LL = warnNums0LL;
        }

        public String getWarnNums0HH() {
            return warnNums0HH;
        }

        public void setWarnNums0HH(String warnNums0HH) {
            this.warnNums0HH = warnNums0HH;
        }

        public String getWarnNums0II() {
            return warnNums0II;
        }

        public void setWarnNums0II(String warnNums0II) {
            this.warnNums0II = warnNums0II;
        }

        public String getWarnNums0JJ() {
            return warnNums0JJ;
        }

        /**
         * This is the last count accessor; the list accessors follow in the same field order.
         */
        public void setWarnNums0JJ(String warnNums0JJ) {
            this.warnNums0JJ = warnNums0JJ;
        }

        /**
         * List getters hand back the live list, so modifying the result changes this item.
         */
        public ArrayList<Integer> getWarnNumsAllList() {
            return warnNumsAllList;
        }

        /**
         * Setters keep the reference they receive, so a caller that keeps editing its list changes
         * what later getters return.
         */
        public void setWarnNumsAllList(ArrayList<Integer> warnNumsAllList) {
            this.warnNumsAllList = warnNumsAllList;
        }

        public ArrayList<Integer> getWarnNums00BList() {
            return warnNums00BList;
        }

        public void setWarnNums00BList(ArrayList<Integer> warnNums00BList) {
            this.warnNums00BList = warnNums00BList;
        }

        public ArrayList<Integer> getWarnNums00IList() {
            return warnNums00IList;
        }

        public void setWarnNums00IList(ArrayList<Integer> warnNums00IList) {
            this.warnNums00IList = warnNums00IList;
        }

        public ArrayList<Integer> getWarnNums0GGList() {
            return warnNums0GGList;
        }

        public void setWarnNums0GGList(ArrayList<Integer> warnNums0GGList) {
            this.warnNums0GGList = warnNums0GGList;
        }

        public ArrayList<Integer> getWarnNums00FList() {
            return warnNums00FList;
        }

        public void setWarnNums00FList(ArrayList<Integer> warnNums00FList) {
            this.warnNums00FList = warnNums00FList;
        }

        public ArrayList<Integer> getWarnNums0OOList() {
            return warnNums0OOList;
        }

        public void setWarnNums0OOList(ArrayList<Integer> warnNums0OOList) {
            this.warnNums0OOList = warnNums0OOList;
        }

        public ArrayList<Integer> getWarnNums0PPList() {
            return warnNums0PPList;
        }

        public void setWarnNums0PPList(ArrayList<Integer> warnNums0PPList) {
            this.warnNums0PPList = warnNums0PPList;
        }

        public ArrayList<Integer> getWarnNums0KKList() {
            return warnNums0KKList;
        }

        public void setWarnNums0KKList(ArrayList<Integer> warnNums0KKList) {
            this.warnNums0KKList = warnNums0KKList;
        }

        public ArrayList<Integer> getWarnNums0LLList() {
            return warnNums0LLList;
        }

        public void setWarnNums0LLList(ArrayList<Integer> warnNums0LLList) {
            this.warnNums0LLList = warnNums0LLList;
        }

        public ArrayList<Integer> getWarnNums0HHList() {
            return warnNums0HHList;
        }

        public void setWarnNums0HHList(ArrayList<Integer> warnNums0HHList) {
            this.warnNums0HHList = warnNums0HHList;
        }

        public ArrayList<Integer> getWarnNums0IIList() {
            return warnNums0IIList;
        }

        public void setWarnNums0IIList(ArrayList<Integer> warnNums0IIList) {
            this.warnNums0IIList = warnNums0IIList;
        }

        /**
         * A list that was never set reads as null, not as an empty list, so check for null before
         * iterating.
         */
        public ArrayList<Integer> getWarnNums0JJList() {
            return warnNums0JJList;
        }

        public void setWarnNums0JJList(ArrayList<Integer> warnNums0JJList) {
            this.warnNums0JJList = warnNums0JJList;
        }
    }
}
