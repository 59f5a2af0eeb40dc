/*
 * Carries detail data as plain values: a status code, a list of installed equipment, one car order
 * record with owner, contact, address and movement statistics, and a count of safety events. The
 * outer class and its two static nested classes hold only fields with matching getters and
 * setters. None of them computes, validates or converts anything, so whatever builds an object
 * decides every value and format. No field is final or synchronized, so an instance can be changed
 * at any time after it is built.
 */
package com.prilevio.monitor.file.bean;

import java.util.List;

/**
 * Top-level response object; the equipment and order data sit in the two nested types below.
 */
public class RespFileDetailBean {
    /**
     * Held as a primitive int, so it reads 0 when never set, and a status of 0 cannot be told
     * apart from one that was never set.
     */
    private int status;
    /**
     * Null until setEquipList is called. The setter keeps the given list itself, not a copy, so
     * later changes to that list show through getEquipList.
     */
    private List<Equipment> equipList;
    /**
     * A single order record; it stays null until set, so callers must check it before reading its
     * fields.
     */
    private TbCarOrder carOrderdetail;
    /**
     * 安全事件数量
     */
    private String warnCount;

    /**
     * Returns the count as text exactly as stored. A caller that needs a number must parse it, and
     * Integer.parseInt throws on null or on non-digit text.
     */
    public String getWarnCount() {
        return warnCount;
    }

    /**
     * Accepts any string, including null; nothing checks that it holds a number.
     */
    public void setWarnCount(String warnCount) {
        this.warnCount = warnCount;
    }


    public TbCarOrder getCarOrderdetail() {
        return carOrderdetail;
    }

    public void setCarOrderdetail(TbCarOrder carOrderdetail) {
        this.carOrderdetail = carOrderdetail;
    }

    public List<Equipment> getEquipList() {
        return equipList;
    }

    public void setEquipList(List<Equipment> equipList) {
        this.equipList = equipList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One installed device: its type name, sn, activation, expiry and last send times, last
     * location and install position, all kept as strings.
     */
    public static class Equipment{
        private String typeName;
        private String sn;
        /**
         * Time values here arrive as already formatted text. This class neither parses nor checks
         * them, so comparing two times means parsing them first.
         */
        private String formatActivatingTime;
        private String lastSendTime;
        /**
         * Location is one string rather than separate coordinates, so no numeric position can be
         * read from it without parsing.
         */
        private String lastLocation;
        /**
         * 设备到期时间
         */
        private String formatExpriationTime;
        /**
         * 安装位置
         */
        private String installPosition;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getFormatActivatingTime() {
            return formatActivatingTime;
        }

        public void setFormatActivatingTime(String formatActivatingTime) {
            this.formatActivatingTime = formatActivatingTime;
        }

        public String getLastLocation() {
            return lastLocation;
        }

        public void setLastLocation(String lastLocation) {
            this.lastLocation = lastLocation;
        }

        public String getLastSendTime() {
            return lastSendTime;
        }

        public void setLastSendTime(String lastSendTime) {
            this.lastSendTime = lastSendTime;
        }

        public String getFormatExpriationTime() {
            return formatExpriationTime;
        }

        public void setFormatExpriationTime(String formatExpriationTime) {
            this.formatExpriationTime = formatExpriationTime;
        }

        public String getInstallPosition() {
            return installPosition;
        }

        public void setInstallPosition(String installPosition) {
            this.installPosition = installPosition;
        }
    }

    /**
     * Order record for one car: identity, operator, group and storefront names, owner and contact
     * data, installation details, three kinds of address, and stop-time and day-count statistics
     * for each address kind.
     */
    public static class TbCarOrder{
        private String carId;
        private String carType;
        private String carColor;
        /**
         * Stored as preformatted text, so it cannot be used in date arithmetic without parsing it
         * first.
         */
        private String drivingTimeStr;
        private String opeName;
        private String groupName;
        private String storefrontName;
        /**
         * 所属车主
         */
        private String ownerName;
        /**
         * 所属车主VIN
         */
        private String ownerVIN;
        /**
         * 联系人姓名
         */
        private String contact;
        /**
         * 联系人电话
         */
        private String contactMobile;
        /**
         * 安装时间
         */
        private String installTimeStr;
        /**
         * 安装地点
         */
        private String installAddress;
        /**
         * 常住地址
         */
        private String liveAddress;
        /**
         * 本地地址
         */
        private String localAddress;
        /**
         * 工作地点
         */
        private String workAddress;

        /**
         * Distance is text, so its unit and precision are whatever the setter received.
         */
        private String travelDistance;

        /**
         * The stop-time strings form a grid of period (week, month, year, and the unqualified
         * stopTime fields) by address kind (live, local, work), twelve fields across these four
         * lines. They are public, so code may write them directly instead of through the setters;
         * both routes change the same field.
         */
        public String stopTimeInAWeekLive,stopTimeInAWeekLocal,stopTimeInAWeekWork;

        public String stopTimeInAMonthLive,stopTimeInAMonthLocal,stopTimeInAMonthWork;

        public String stopTimeInAYearLive,stopTimeInAYearLocal,stopTimeInAYearWork;

        public String stopTimeLive,stopTimeLocal,stopTimeWork;

        /**
         * Text value covering a week; no unit or format is fixed here.
         */
        private String speedInAWeek;

        /**
         * Primitive count that reads 0 when unset.
         */
        private int localCount;

        /**
         * Day counts come in week and year pairs for each address kind, for example workWeekDays
         * and workYearDays for the work address. Each one is 0 until set, and the setters accept
         * any int, including negative values.
         */
        private int workWeekDays,workYearDays;

        private int liveWeekDays,liveYearDays;

        private int localWeekDays,localYearDays;


        /**
         * 贷款期数
         */
        private float loanPeriod;
        /**
         * Free text with no default and no length limit; it is null until set.
         */
        private String description;

        public String getDrivingTimeStr() {
            return drivingTimeStr;
        }

        public void setDrivingTimeStr(String drivingTimeStr) {
            this.drivingTimeStr = drivingTimeStr;
        }

        public String getSpeedInAWeek() {
            return speedInAWeek;
        }

        public void setSpeedInAWeek(String speedInAWeek) {
            this.speedInAWeek = speedInAWeek;
        }

        public int getLiveWeekDays() {
            return liveWeekDays;
        }

        public void setLiveWeekDays(int liveWeekDays) {
            this.liveWeekDays = liveWeekDays;
        }

        public int getLocalWeekDays() {
            return localWeekDays;
        }

        public void setLocalWeekDays(int localWeekDays) {
            this.localWeekDays = localWeekDays;
        }

        public int getWorkWeekDays() {
            return workWeekDays;
        }

        public void setWorkWeekDays(int workWeekDays) {
            this.workWeekDays = workWeekDays;
        }

        public String getTravelDistance() {
            return travelDistance;
        }

        public void setTravelDistance(String travelDistance) {
            this.travelDistance = travelDistance;
        }

        public String getStopTimeInAWeekWork() {
            return stopTimeInAWeekWork;
        }

        public void setStopTimeInAWeekWork(String stopTimeInAWeekWork) {
            this.stopTimeInAWeekWork = stopTimeInAWeekWork;
        }

        public String getStopTimeInAWeekLive() {
            return stopTimeInAWeekLive;
        }

        public void setStopTimeInAWeekLive(String stopTimeInAWeekLive) {
            this.stopTimeInAWeekLive = stopTimeInAWeekLive;
        }

        public String getStopTimeInAWeekLocal() {
            return stopTimeInAWeekLocal;
        }

        public void setStopTimeInAWeekLocal(String stopTimeInAWeekLocal) {
            this.stopTimeInAWeekLocal = stopTimeInAWeekLocal;
        }

        public String getStopTimeInAMonthWork() {
            return stopTimeInAMonthWork;
        }

        public void setStopTimeInAMonthWork(String stopTimeInAMonthWork) {
            this.stopTimeInAMonthWork = stopTimeInAMonthWork;
        }

        public String getStopTimeInAMonthLive() {
            return stopTimeInAMonthLive;
        }

        public void setStopTimeInAMonthLive(String stopTimeInAMonthLive) {
            this.stopTimeInAMonthLive = stopTimeInAMonthLive;
        }

        public String getStopTimeInAMonthLocal() {
            return stopTimeInAMonthLocal;
        }

        public void setStopTimeInAMonthLocal(String stopTimeInAMonthLocal) {
            this.stopTimeInAMonthLocal = stopTimeInAMonthLocal;
        }

        public String getStopTimeInAYearWork() {
            return stopTimeInAYearWork;
        }

        public void setStopTimeInAYearWork(String stopTimeInAYearWork) {
            this.stopTimeInAYearWork = stopTimeInAYearWork;
        }

        public String getStopTimeInAYearLive() {
            return stopTimeInAYearLive;
        }

        public void setStopTimeInAYearLive(String stopTimeInAYearLive) {
            this.stopTimeInAYearLive = stopTimeInAYearLive;
        }

        public String getStopTimeInAYearLocal() {
            return stopTimeInAYearLocal;
        }

        public void setStopTimeInAYearLocal(String stopTimeInAYearLocal) {
            this.stopTimeInAYearLocal = stopTimeInAYearLocal;
        }

        public String getStopTimeWork() {
            return stopTimeWork;
        }

        public void setStopTimeWork(String stopTimeWork) {
            this.stopTimeWork = stopTimeWork;
        }

        public String getStopTimeLive() {
            return stopTimeLive;
        }

        public void setStopTimeLive(String stopTimeLive) {
            this.stopTimeLive = stopTimeLive;
        }

        public String getStopTimeLocal() {
            return stopTimeLocal;
        }

        public void setStopTimeLocal(String stopTimeLocal) {
            this.stopTimeLocal = stopTimeLocal;
        }

        public int getLocalCount() {
            return localCount;
        }

        public void setLocalCount(int localCount) {
            this.localCount = localCount;
        }

        public void setWorkYearDays(int workYearDays) { this.workYearDays = workYearDays; }

        public int getWorkYearDays() {
            return workYearDays;
        }

        public int getLiveYearDays() {
            return liveYearDays;
        }

        public void setLiveYearDays(int liveYearDays) {
            this.liveYearDays = liveYearDays;
        }

        public int getLocalYearDays() {
            return localYearDays;
        }

        public void setLocalYearDays(int localYearDays) {
            this.localYearDays = localYearDays;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerVIN() {
            return ownerVIN;
        }

        public void setOwnerVIN(String ownerVIN) {
            this.ownerVIN = ownerVIN;
        }

        public String getStorefrontName() {
            return storefrontName;
        }

        public void setStorefrontName(String storefrontName) {
            this.storefrontName = storefrontName;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getInstallTimeStr() {
            return installTimeStr;
        }

        public void setInstallTimeStr(String installTimeStr) {
            this.installTimeStr = installTimeStr;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public void setInstallAddress(String installAddress) {
            this.installAddress = installAddress;
        }

        public String getLiveAddress() {
            return liveAddress;
        }

        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }

        public String getLocalAddress() {
            return localAddress;
        }

        public void setLocalAddress(String localAddress) {
            this.localAddress = localAddress;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getOpeName() {
            return opeName;
        }

        public void setOpeName(String opeName) {
            this.opeName = opeName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        /**
         * Returned as a float, so a whole count such as 36 comes back as 36.0. A caller that wants
         * an integer must convert it: (int) 36.0f gives 36, and the cast drops any fraction.
         */
        public float getLoanPeriod() {
            return loanPeriod;
        }

        public void setLoanPeriod(float loanPeriod) {
            this.loanPeriod = loanPeriod;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
