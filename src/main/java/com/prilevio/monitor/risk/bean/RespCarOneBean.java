/*
 * Record of a group assignment, an isfollow value and three sets of place data (live, local,
 * work), each with an address, coordinate strings and two int counters, plus an install time text
 * and a few other ints. It moves between Android components as a Parcelable: writeToParcel
 * flattens every field and the Parcel constructor rebuilds them. The only constructor takes a
 * Parcel, so instances come from CREATOR or a subclass, and setters then change fields one by one.
 */
package com.prilevio.monitor.risk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RespCarOneBean implements Parcelable{

    private String groupName;

    private String cici001;


    private String liveAddress;

    /**
     * Latitude and longitude in each place group are strings, written and read with writeString
     * and readString, so null survives the round trip.
     */
    private String liveLng;

    private String liveLat;


    private int liveMonthDays;

    private int liveTime;


    private String localAddress;

    private String localLng;

    private String localLat;

    private int localMonthDays;

    private int localTime;

    private String workAddress;

    private String workLng;

    private String workLat;

    private int workMonthDays;

    private int workTime;

    private int awaysCount;

    private int end;

    private int groupId;

    private int isfollow;

    private String installTimeStr;

    /**
     * Reads all 22 fields in exactly the order writeToParcel writes them, which differs from the
     * declaration order: four ints first, then groupName, cici001 and installTimeStr, then the
     * live, local and work groups. Inside the groups the order varies: liveLat comes before
     * liveLng but workLng before workLat, and localAddress follows the local ints. Copy the
     * sequence from writeToParcel, not from a pattern. Each read must also match the written type;
     * a mismatch shifts every later value or breaks reading.
     */
    protected RespCarOneBean(Parcel in) {
        awaysCount = in.readInt();
        end = in.readInt();
        groupId = in.readInt();
        isfollow = in.readInt();
        groupName = in.readString();
        cici001 = in.readString();
        installTimeStr = in.readString();
        liveLat = in.readString();
        liveLng = in.readString();
        liveAddress = in.readString();
        liveMonthDays = in.readInt();
        liveTime = in.readInt();
        localLat = in.readString();
        localLng = in.readString();
        localMonthDays = in.readInt();
        localTime = in.readInt();
        localAddress = in.readString();
        workLng = in.readString();
        workLat = in.readString();
        workAddress = in.readString();
        workMonthDays = in.readInt();
        workTime = in.readInt();
    }

    /**
     * Android's Parcel machinery rebuilds instances through this creator; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<RespCarOneBean> CREATOR = new Creator<RespCarOneBean>() {
        @Override
        public RespCarOneBean createFromParcel(Parcel in) {
            return new RespCarOneBean(in);
        }

        @Override
        public RespCarOneBean[] newArray(int size) {
            return new RespCarOneBean[size];
        }
    };

    public int getAwaysCount() {
        return awaysCount;
    }

    public void setAwaysCount(int awaysCount) {
        this.awaysCount = awaysCount;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCici001() {
        return cici001;
    }

    public void setCici001(String cici001) {
        this.cici001 = cici001;
    }



    public String getInstallTimeStr() {
        return installTimeStr;
    }

    public void setInstallTimeStr(String installTimeStr) {
        this.installTimeStr = installTimeStr;
    }

    public String getLiveLat() {
        return liveLat;
    }

    public void setLiveLat(String liveLat) {
        this.liveLat = liveLat;
    }

    public String getLiveLng() {
        return liveLng;
    }

    public void setLiveLng(String liveLng) {
        this.liveLng = liveLng;
    }

    public int getLiveMonthDays() {
        return liveMonthDays;
    }

    public void setLiveMonthDays(int liveMonthDays) {
        this.liveMonthDays = liveMonthDays;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public String getLocalLat() {
        return localLat;
    }

    public void setLocalLat(String localLat) {
        this.localLat = localLat;
    }

    public String getLocalLng() {
        return localLng;
    }

    public void setLocalLng(String localLng) {
        this.localLng = localLng;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public int getLocalMonthDays() {
        return localMonthDays;
    }

    public void setLocalMonthDays(int localMonthDays) {
        this.localMonthDays = localMonthDays;
    }

    public int getLocalTime() {
        return localTime;
    }

    public void setLocalTime(int localTime) {
        this.localTime = localTime;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public String getWorkLng() {
        return workLng;
    }

    public void setWorkLng(String workLng) {
        this.workLng = workLng;
    }

    public String getWorkLat() {
        return workLat;
    }

    public void setWorkLat(String workLat) {
        this.workLat = workLat;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public int getWorkMonthDays() {
        return workMonthDays;
    }

    public void setWorkMonthDays(int workMonthDays) {
        this.workMonthDays = workMonthDays;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor. A new field must be written here and
     * read there at the same position and with the same type. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(awaysCount);
        dest.writeInt(end);
        dest.writeInt(groupId);
        dest.writeInt(isfollow);
        dest.writeString(groupName);
        dest.writeString(cici001);
        dest.writeString(installTimeStr);
        dest.writeString(liveLat);
        dest.writeString(liveLng);
        dest.writeString(liveAddress);
        dest.writeInt(liveMonthDays);
        dest.writeInt(liveTime);
        dest.writeString(localLat);
        dest.writeString(localLng);
        dest.writeInt(localMonthDays);
        dest.writeInt(localTime);
        dest.writeString(localAddress);
        dest.writeString(workLng);
        dest.writeString(workLat);
        dest.writeString(workAddress);
        dest.writeInt(workMonthDays);
        dest.writeInt(workTime);
    }
}
