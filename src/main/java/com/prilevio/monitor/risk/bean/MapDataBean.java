/*
 * Carries sn, vin, lat and lng strings and can be passed in a Parcel. Instances come from the
 * Builder or from CREATOR, since the no-argument constructor is private and the fields have no
 * setters.
 */
package com.prilevio.monitor.risk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MapDataBean implements Parcelable{
    private String sn;
    private String vin;
    private String lat;
    private String lng;

    private MapDataBean() {
    }
    /**
     * Reads the four strings in the order writeToParcel writes them: sn, vin, lat, lng. Changing
     * one order without the other shifts values into the wrong fields.
     */
    protected MapDataBean(Parcel in) {
        sn = in.readString();
        vin = in.readString();
        lat = in.readString();
        lng = in.readString();
    }

    /**
     * Android's Parcel machinery rebuilds instances through this creator; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<MapDataBean> CREATOR = new Creator<MapDataBean>() {
        @Override
        public MapDataBean createFromParcel(Parcel in) {
            return new MapDataBean(in);
        }

        @Override
        public MapDataBean[] newArray(int size) {
            return new MapDataBean[size];
        }
    };

    public String getSn() {
        return sn;
    }

    public String getVin() {
        return vin;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * build returns the builder's single instance, so later setter calls still alter an object
     * already handed out.
     */
    public static class Builder {
        private MapDataBean mapDataBean = new MapDataBean();

        public Builder setSn(String sn) {
            mapDataBean.sn = sn;
            return this;
        }

        public Builder setVin(String vin) {
            mapDataBean.vin = vin;
            return this;
        }

        public Builder setLat(String lat) {
            mapDataBean.lat = lat;
            return this;
        }

        public Builder setLng(String lng) {
            mapDataBean.lng = lng;
            return this;
        }

        public MapDataBean build() {
            return mapDataBean;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All four fields are written as strings, so null values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeString(vin);
        dest.writeString(lat);
        dest.writeString(lng);
    }
}
