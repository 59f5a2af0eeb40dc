/*
 * Carries a position report: ownerVIN, speed, acc status, activation time as both a long and a
 * string, coordinates, locate type, two location texts, oderVIN, and online, run-status and
 * send-time strings. It moves between Android components through a Parcel, and writeToParcel and
 * the Parcel constructor handle all 14 fields in the same order. The only constructor takes a
 * Parcel, so instances come from CREATOR and setters then change single fields. toString prints
 * twelve of the fields, leaving out ownerVIN and speed.
 */
package com.prilevio.monitor.risk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RespLocationDataBean implements Parcelable {


    private String ownerVIN;
    private String speed;
    private String accStatus;
    /**
     * The only long field; it goes through writeLong and readLong. activationStringTime is a
     * separate text and is not derived from it here.
     */
    private long activatingTime;
    private String activationStringTime;
    private String latitude;
    private String longitude;
    private String locateType;
    private String location;
    private String nowlocation;
    /**
     * The only int field, so writeInt and readInt must stay paired at its position.
     */
    private int oderVIN;
    private String onlineTime;
    private String runStatus;
    private String sendTime;

    /**
     * Reads in the written order: ownerVIN, speed, accStatus, activatingTime,
     * activationStringTime, latitude, longitude, locateType, location, nowlocation, oderVIN,
     * onlineTime, runStatus, sendTime. Moving one read or write alone shifts every later field,
     * and a long, int or string mismatch breaks decoding.
     */
    protected RespLocationDataBean(Parcel in) {
        ownerVIN = in.readString();
        speed = in.readString();
        accStatus = in.readString();
        activatingTime = in.readLong();
        activationStringTime = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        locateType = in.readString();
        location = in.readString();
        nowlocation = in.readString();
        oderVIN = in.readInt();
        onlineTime = in.readString();
        runStatus = in.readString();
        sendTime = in.readString();
    }

    /**
     * Android's Parcel machinery rebuilds instances through this creator; newArray returns an
     * array of nulls.
     */
    public static final Creator<RespLocationDataBean> CREATOR = new Creator<RespLocationDataBean>() {
        @Override
        public RespLocationDataBean createFromParcel(Parcel in) {
            return new RespLocationDataBean(in);
        }

        @Override
        public RespLocationDataBean[] newArray(int size) {
            return new RespLocationDataBean[size];
        }
    };

    public String getOwnerVIN() {
        return ownerVIN;
    }

    public void setOwnerVIN(String ownerVIN) {
        this.ownerVIN = ownerVIN;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getAccStatus() {
        return accStatus;
    }

    public void setAccStatus(String accStatus) {
        this.accStatus = accStatus;
    }

    public long getActivatingTime() {
        return activatingTime;
    }

    public void setActivatingTime(long activatingTime) {
        this.activatingTime = activatingTime;
    }

    public String getActivationStringTime() {
        return activationStringTime;
    }

    public void setActivationStringTime(String activationStringTime) {
        this.activationStringTime = activationStringTime;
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

    public String getLocateType() {
        return locateType;
    }

    public void setLocateType(String locateType) {
        this.locateType = locateType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNowlocation() {
        return nowlocation;
    }

    public void setNowlocation(String nowlocation) {
        this.nowlocation = nowlocation;
    }

    public int getOderVIN() {
        return oderVIN;
    }

    public void setOderVIN(int oderVIN) {
        this.oderVIN = oderVIN;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor. A new field needs a write here and a read
     * there at the same spot with the same type. flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ownerVIN);
        dest.writeString(speed);
        dest.writeString(accStatus);
        dest.writeLong(activatingTime);
        dest.writeString(activationStringTime);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(locateType);
        dest.writeString(location);
        dest.writeString(nowlocation);
        dest.writeInt(oderVIN);
        dest.writeString(onlineTime);
        dest.writeString(runStatus);
        dest.writeString(sendTime);
    }

    /**
     * Null strings print as "null", and ownerVIN and speed do not appear in the output.
     */
    @Override
    public String toString() {
        return "RespLocationDataBean{" +
                "accStatus='" + accStatus + '\'' +
                ", activatingTime=" + activatingTime +
                ", activationStringTime='" + activationStringTime + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", locateType='" + locateType + '\'' +
                ", location='" + location + '\'' +
                ", nowlocation='" + nowlocation + '\'' +
                ", oderVIN=" + oderVIN +
                ", onlineTime='" + onlineTime + '\'' +
                ", runStatus='" + runStatus + '\'' +
                ", sendTime='" + sendTime + '\'' +
                '}';
    }
}
