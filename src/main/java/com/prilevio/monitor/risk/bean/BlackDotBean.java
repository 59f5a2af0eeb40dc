/*
 * Carries a list of black dot records, each of which also holds paging inputs for a list query. In
 * an item, pageNum and pageSize turn into start and end offsets. getStart recomputes start from
 * them and stores it, and getEnd adds pageSize to whatever start is stored at that moment. Callers
 * therefore set pageSize and pageNum, then call getStart before getEnd. The outer class only wraps
 * the item list and does no paging itself.
 */
package com.prilevio.monitor.risk.bean;

import java.util.List;

public class BlackDotBean {


    /**
     * Null until setList is called; the getter returns the same list reference that was set.
     */
    private List<BlackDotItem> list;

    public List<BlackDotItem> getList() {
        return list;
    }

    public void setList(List<BlackDotItem> list) {
        this.list = list;
    }

    /**
     * Holds record data and, alongside it, keyWord and the paging fields pageSize, pageNum, start
     * and end.
     */
    public static class BlackDotItem{


        private int blackDotId;

        private int start;

        private int  end;

        private String blackDotName;

        private int blackDotType;

        /**
         * Longitude and latitude are kept as strings, so any numeric use needs parsing first.
         */
        private String blackDotLongitude;

        private String blackDotLatitute;

        private int blackDotRadiusius;

        private String blackDotLocation;

        private int  blackDotPointNum;

        private int operatorId;

        private String blackDotCreateTime;

        /**
         * Defaults to 10 rows per page unless setPageSize overrides it.
         */
        private int pageSize=10;

        /**
         * Stays 0 until setPageNum runs, and setPageNum stores 1 in place of 0.
         */
        private int pageNum;

        private String keyWord;

        private int status;

        private String remarks;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getBlackDotLocation() {
            return blackDotLocation;
        }

        public void setBlackDotLocation(String blackDotLocation) {
            this.blackDotLocation = blackDotLocation;
        }

        public int getBlackDotId() {
            return blackDotId;
        }

        public void setBlackDotId(int blackDotId) {
            this.blackDotId = blackDotId;
        }

        public String getBlackDotName() {
            return blackDotName;
        }

        public void setBlackDotName(String blackDotName) {
            this.blackDotName = blackDotName;
        }

        public int getBlackDotType() {
            return blackDotType;
        }

        public void setBlackDotType(int blackDotType) {
            this.blackDotType = blackDotType;
        }

        public String getBlackDotLongitude() {
            return blackDotLongitude;
        }

        public void setBlackDotLongitude(String blackDotLongitude) {
            this.blackDotLongitude = blackDotLongitude;
        }

        public String getBlackDotLatitute() {
            return blackDotLatitute;
        }

        public void setBlackDotLatitute(String blackDotLatitute) {
            this.blackDotLatitute = blackDotLatitute;
        }

        public int getBlackDotRadiusius() {
            return blackDotRadiusius;
        }

        public void setBlackDotRadiusius(int blackDotRadiusius) {
            this.blackDotRadiusius = blackDotRadiusius;
        }

        public int getBlackDotPointNum() {
            return blackDotPointNum;
        }

        public void setBlackDotPointNum(int blackDotPointNum) {
            this.blackDotPointNum = blackDotPointNum;
        }

        public int getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(int operatorId) {
            this.operatorId = operatorId;
        }

        public String getBlackDotCreateTime() {
            return blackDotCreateTime;
        }

        public void setBlackDotCreateTime(String blackDotCreateTime) {
            this.blackDotCreateTime = blackDotCreateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            // A page number of 0 is treated as the first page, so setPageNum(0) leaves pageNum at
            // 1; any other value is stored as given.
            if(pageNum ==0){
                this.pageNum = 1;
            }else{
                this.pageNum = pageNum;
            }
        }

        /**
         * The next getStart call overwrites the value set here, but getEnd uses it as is if
         * getStart has not run since.
         */
        public void setStart(int start) {
            this.start = start;
        }

        /**
         * Zero-based offset of the page's first row. With pageNum 3 and pageSize 10, start =
         * (3-1)*10 = 20. It also writes the result into the start field, which getEnd depends on.
         */
        public int getStart() {
            //获得链表第几项对应的索引值
            start=(pageNum-1)*pageSize;
            return start;
        }

        /**
         * End offset computed as the stored start plus pageSize: after getStart gives 20 with
         * pageSize 10, getEnd returns 30. Without a prior getStart or setStart, start keeps its
         * old value (0 on a new item), giving end = pageSize.
         */
        public int getEnd() {
            //获得链表第几项对应的索引值
            end=start+pageSize;
            return end;
        }

        /**
         * Like setStart, the next getEnd call replaces this value.
         */
        public void setEnd(int end) {
            this.end = end;
        }
    }
}
