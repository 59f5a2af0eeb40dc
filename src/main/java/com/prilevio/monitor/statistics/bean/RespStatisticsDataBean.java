/*
 * Holds one statistics response as flat string fields, grouped under the section comments, plus a
 * list of ItemCheck entries. Every field is a plain getter/setter pair with no parsing, defaults
 * or checks, so an unset field reads as null. ItemCheck is the only type here that implements
 * Parcelable, so it alone can be written into a Parcel. ItemCheckAdapter shows each entry's data
 * and title.
 */
package com.prilevio.monitor.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RespStatisticsDataBean extends BaseNoLoginBean {


    //车辆总数
    private String fileTotal;
    /**
     * Counts are text rather than numbers. Callers parse them, so a null or non-numeric value
     * fails there, not here.
     */
    private String followTotal;
    private String yesterdayTotal;
    private String riskTotal;


    //生命体征
    private String lifeLiveTen;
    private String lifeOver;
    private String lifeLive;

    //风险处理
    private String riskUnHandle;
    private String riskHandling;
    private String riskHandled;

    //等级风险
    private String riskLevelOne;
    private String riskLevelTwo;
    private String riskLevelThree;
    private String riskLevelFour;
    private String riskLevelFive;

    //预警处理
    private String warnUnHandle;
    private String warnHandled;

    //预警类型
    private String cut;
    private String light;
    private String skyLine;
    private String overSpeed;
    private String outZone;
    private String inZone;
    private String crossProvince;
    private String crossCity;
    private String blackNetDot;
    private String inOutLocation;

    //运途列表
    private String three;
    private String seven;
    /**
     * The setter keeps the given list reference, so ItemCheck entries added or removed later
     * through that list are seen by every holder of it.
     */
    private ArrayList<ItemCheck> listItemCheck;


    /**
     * The accessors below return and store values unchanged; none of them derives one field from
     * another.
     */
    public String getFileTotal() {
        return fileTotal;
    }

    public void setFileTotal(String fileTotal) {
        this.fileTotal = fileTotal;
    }

    public String getYesterdayTotal() {
        return yesterdayTotal;
    }

    public void setYesterdayTotal(String yesterdayTotal) {
        this.yesterdayTotal = yesterdayTotal;
    }

    public String getFollowTotal() {
        return followTotal;
    }

    public void setFollowTotal(String followTotal) {
        this.followTotal = followTotal;
    }

    public String getRiskTotal() {
        return riskTotal;
    }

    public void setRiskTotal(String riskTotal) {
        this.riskTotal = riskTotal;
    }

    public String getLifeLiveTen() {
        return lifeLiveTen;
    }

    public void setLifeLiveTen(String lifeLiveTen) {
        this.lifeLiveTen = lifeLiveTen;
    }

    public String getLifeOver() {
        return lifeOver;
    }

    public void setLifeOver(String lifeOver) {
        this.lifeOver = lifeOver;
    }

    public String getLifeLive() {
        return lifeLive;
    }

    public void setLifeLive(String lifeLive) {
        this.lifeLive = lifeLive;
    }

    public String getRiskUnHandle() {
        return riskUnHandle;
    }

    public void setRiskUnHandle(String riskUnHandle) {
        this.riskUnHandle = riskUnHandle;
    }

    public String getRiskHandling() {
        return riskHandling;
    }

    public void setRiskHandling(String riskHandling) {
        this.riskHandling = riskHandling;
    }

    public String getRiskHandled() {
        return riskHandled;
    }

    public void setRiskHandled(String riskHandled) {
        this.riskHandled = riskHandled;
    }

    public String getRiskLevelOne() {
        return riskLevelOne;
    }

    public void setRiskLevelOne(String riskLevelOne) {
        this.riskLevelOne = riskLevelOne;
    }

    public String getRiskLevelTwo() {
        return riskLevelTwo;
    }

    public void setRiskLevelTwo(String riskLevelTwo) {
        this.riskLevelTwo = riskLevelTwo;
    }

    public String getRiskLevelThree() {
        return riskLevelThree;
    }

    public void setRiskLevelThree(String riskLevelThree) {
        this.riskLevelThree = riskLevelThree;
    }

    public String getRiskLevelFour() {
        return riskLevelFour;
    }

    public void setRiskLevelFour(String riskLevelFour) {
        this.riskLevelFour = riskLevelFour;
    }

    public String getRiskLevelFive() {
        return riskLevelFive;
    }

    public void setRiskLevelFive(String riskLevelFive) {
        this.riskLevelFive = riskLevelFive;
    }

    public String getWarnUnHandle() {
        return warnUnHandle;
    }

    public void setWarnUnHandle(String warnUnHandle) {
        this.warnUnHandle = warnUnHandle;
    }

    public String getWarnHandled() {
        return warnHandled;
    }

    public void setWarnHandled(String warnHandled) {
        this.warnHandled = warnHandled;
    }

    public String getCut() {
        return cut;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getLight() {
        return light;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public String getSkyLine() {
        return skyLine;
    }

    public void setSkyLine(String skyLine) {
        this.skyLine = skyLine;
    }

    public String getOverSpeed() {
        return overSpeed;
    }

    public void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }

    public String getOutZone() {
        return outZone;
    }

    public void setOutZone(String outZone) {
        this.outZone = outZone;
    }

    public String getInZone() {
        return inZone;
    }

    public void setInZone(String inZone) {
        this.inZone = inZone;
    }

    public String getCrossProvince() {
        return crossProvince;
    }

    public void setCrossProvince(String crossProvince) {
        this.crossProvince = crossProvince;
    }

    public String getCrossCity() {
        return crossCity;
    }

    public void setCrossCity(String crossCity) {
        this.crossCity = crossCity;
    }

    public String getBlackNetDot() {
        return blackNetDot;
    }

    public void setBlackNetDot(String blackNetDot) {
        this.blackNetDot = blackNetDot;
    }

    public String getInOutLocation() {
        return inOutLocation;
    }

    public void setInOutLocation(String inOutLocation) {
        this.inOutLocation = inOutLocation;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getSeven() {
        return seven;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    /**
     * Returns null when no list was set. ItemCheckAdapter calls size() on the list it receives, so
     * give it a non-null list.
     */
    public ArrayList<ItemCheck> getListItemCheck() {
        return listItemCheck;
    }

    public void setListItemCheck(ArrayList<ItemCheck> listItemCheck) {
        this.listItemCheck = listItemCheck;
    }

    /**
     * One row of the list: a data string and a title string, carried across a Parcel field by
     * field.
     */
    public static class ItemCheck implements Parcelable {
        /**
         * Package-private, so code in this package can reach these fields without the accessors.
         */
        String data;
        String title;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one.
         */
        public ItemCheck() {
            super();
        }

        /**
         * Reads data and then title, the same order writeToParcel writes them. Reordering only one
         * side would swap the two values on the way back.
         */
        public ItemCheck(Parcel in) {
            data = in.readString();
            title = in.readString();
        }


        /**
         * Either string may be null, because writeString and readString carry null through.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(data);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            // Zero marks that the contents hold no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild ItemCheck objects and
         * arrays from a Parcel.
         */
        public static final Parcelable.Creator<ItemCheck> CREATOR = new Creator<ItemCheck>() {
            @Override
            public ItemCheck createFromParcel(Parcel source) {
                return new ItemCheck(source);
            }

            @Override
            public ItemCheck[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the caller then fills.
                return new ItemCheck[size];
            }
        };
    }

}
