/*
 * Response data holding a list of BranchDataItem records and a list of integers, on top of
 * whatever RiskListBaseBean adds. Both lists start null and are stored and returned as the
 * references given. BranchDataItem is a plain record whose setters store and getters return each
 * field with no checks or conversion.
 */
package com.prilevio.monitor.risk.bean;

import java.util.List;

public class RespBranchDataBean extends RiskListBaseBean{

    private List<BranchDataItem> list;
    /**
     * A list of Integer values kept alongside the item list; nothing in this class links its
     * entries to the items in list.
     */
    private List<Integer> numberList;

    public List<BranchDataItem> getList() {
        return list;
    }

    public void setList(List<BranchDataItem> list) {
        this.list = list;
    }

    public List<Integer> getNumberList() {
        return numberList;
    }

    public void setNumberList(List<Integer> numberList) {
        this.numberList = numberList;
    }

    /**
     * Every field except runStatus and newFlag has package access, so classes in this package can
     * read or write them directly without the accessors.
     */
    public static class BranchDataItem{
        String nowlocation;
        String equipmentId;
        int typeId;
        String sn;
        String ownerName;
        String onlineTime;
        String ownerVIN;
        String accStatus;
        /**
         * Coordinates are strings, so a caller needs to parse them and handle null, which is their
         * value until set.
         */
        String latitude;
        String longitude;
        /**
         * activatingTime is a long while onlineTime is stored as a string; neither is converted
         * into the other here.
         */
        long activatingTime;
        /**
         * status, follow, typeId, runStatus and newFlag are plain ints that default to 0 when
         * never set, so 0 cannot be told apart from an absent value.
         */
        int status;
        int follow;
        private int runStatus;
        private int newFlag;
        /**
         * Held as a long, unlike the int operatorId in BlackDotItem, so values copied between the
         * two need a narrowing cast.
         */
        long operatorId;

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

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public long getActivatingTime() {
            return activatingTime;
        }

        public void setActivatingTime(long activatingTime) {
            this.activatingTime = activatingTime;
        }

        public String getAccStatus() {
            return accStatus;
        }

        public void setAccStatus(String accStatus) {
            this.accStatus = accStatus;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public long getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(long operatorId) {
            this.operatorId = operatorId;
        }
    }
}
