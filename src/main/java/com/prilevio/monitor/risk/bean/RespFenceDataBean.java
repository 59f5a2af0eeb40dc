/*
 * Response data for a set of fence zones: times, operatorId and id sit beside a list of
 * FenceDataItem records. isEmpty treats a null list and an empty list alike. Each item carries a
 * zone id and type, sn, center coordinates, radius, owner VIN, point count, length and a show
 * flag.
 */
package com.prilevio.monitor.risk.bean;

import java.util.List;

public class RespFenceDataBean {


    /**
     * 时间
     */
    private int times;
    /**
     * 操作ID
     */
    private long operatorId;

    /**
     * 电子围栏
     */
    private List<FenceDataItem> list;

    /**
     * Defaults to 0 if never set; nothing in this class ties it to the zone ids in list.
     */
    private long id;

    //是否是空
    public boolean isEmpty(){
        // Null is checked first, so a response whose list was never set counts as empty instead of
        // throwing.
        return list == null || list.size()==0;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public List<FenceDataItem> getList() {
        return list;
    }

    public void setList(List<FenceDataItem> list) {
        this.list = list;
    }



    /**
     * List 列表数据
     */
    public static class FenceDataItem {
        /**
         * id
         */
        private long zoneId;

        /**
         * 围栏类型
         */
        private int zoneType;

        /**
         * 设备号
         */
        private String sn;

        /**
         * 中心点 经度
         */
        private String zoneLongitude;
        /**
         * 中心点 纬度
         */
        private String zoneLatitute;
        /**
         * 半径
         */
        private String radius;

        /**
         * VIN 码
         */
        private String ownerVIN;
        /**
         * 围栏点数
         */
        private int pointNum;


        /**
         * 围栏长度
         */
        private int zoneLength;

        /**
         * Starts false on every new item and changes only through setShow.
         */
        private boolean show;//是否显示


        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public long getZoneId() {
            return zoneId;
        }

        public void setZoneId(long zoneId) {
            this.zoneId = zoneId;
        }

        public int getZoneType() {
            return zoneType;
        }

        public void setZoneType(int zoneType) {
            this.zoneType = zoneType;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * Center coordinates are strings, null until set, and need parsing before numeric use.
         */
        public String getZoneLatitute() {
            return zoneLatitute;
        }

        public void setZoneLatitute(String zoneLatitute) {
            this.zoneLatitute = zoneLatitute;
        }

        public String getZoneLongitude() {
            return zoneLongitude;
        }

        public void setZoneLongitude(String zoneLongitude) {
            this.zoneLongitude = zoneLongitude;
        }

        /**
         * Radius is a String while zoneLength and pointNum are ints, so comparing them needs
         * parsing first.
         */
        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getOwnerVIN() {
            return ownerVIN;
        }

        public void setOwnerVIN(String ownerVIN) {
            this.ownerVIN = ownerVIN;
        }

        public int getPointNum() {
            return pointNum;
        }

        public void setPointNum(int pointNum) {
            this.pointNum = pointNum;
        }

        public int getZoneLength() {
            return zoneLength;
        }

        public void setZoneLength(int zoneLength) {
            this.zoneLength = zoneLength;
        }


    }


}
