/*
 * Holds a trace response: an int status, a list of per-point records and one summary object, all
 * carried across Android Parcels. Each of the three classes writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in a protected Parcel constructor, which
 * its static CREATOR calls. The outer class nests the other two, so unparcelling it first rebuilds
 * the summary, including that summary's own first and last point records, and then the point list.
 * Outside parcelling, the members are plain getters and setters, plus a toString on the point
 * record.
 */
package com.prilevio.monitor.risk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor takes a Parcel, so in this code a new instance comes from CREATOR, and the
 * setters then fill or replace fields.
 */
public class RespTraceDataBean implements Parcelable {
    private int status;
    private List<TrailDataItem> trailList;
    /**
     * Declared after trailList but parcelled before it; what must stay matched is the order in the
     * constructor and writeToParcel, not the field order.
     */
    private Trace trailC;

    /**
     * Reads status, then the summary, then the list, mirroring writeToParcel step by step;
     * reordering only one side would make each read consume bytes meant for another field.
     */
    protected RespTraceDataBean(Parcel in) {
        status = in.readInt();
        // readParcelable first reads the class name that writeParcelable stored and resolves it
        // with Trace's class loader; a null written on the other side comes back as null.
        trailC = in.readParcelable(Trace.class.getClassLoader());
        // createTypedArrayList reads a count and builds each element with TrailDataItem.CREATOR; a
        // null list is stored by writeTypedList as count -1 and read back as null, while an empty
        // list comes back as an empty ArrayList.
        trailList = in.createTypedArrayList(TrailDataItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeParcelable(trailC, flags);
        // writeTypedList stores elements without their class names, so the read side must use
        // TrailDataItem.CREATOR directly, as the constructor does.
        dest.writeTypedList(trailList);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents; the two nested classes also
        // return 0.
        return 0;
    }

    /**
     * Android finds this field by reflection under the name CREATOR when reading the object from a
     * Parcel or an Intent extra, so it must stay public, static, final and non-null.
     */
    public static final Creator<RespTraceDataBean> CREATOR = new Creator<RespTraceDataBean>() {
        @Override
        public RespTraceDataBean createFromParcel(Parcel in) {
            return new RespTraceDataBean(in);
        }

        @Override
        public RespTraceDataBean[] newArray(int size) {
            return new RespTraceDataBean[size];
        }
    };

    public List<TrailDataItem> getTrailList() {
        return trailList;
    }

    public void setTrailList(List<TrailDataItem> trailList) {
        this.trailList = trailList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Trace getTrailC() {
        return trailC;
    }

    public void setTrailC(Trace trailC) {
        this.trailC = trailC;
    }


    /**
     * One trail point. Every field is a String, so values such as speed or the coordinates stay as
     * text, and no conversion happens in this class.
     */
    public static class TrailDataItem implements Parcelable {
        private String sin;
        private String longitude;
        private String latitude;
        private String sendTime;
        private String speed;
        private String direction;
        private String locateType;
        private String nowlocation;
        private String travelDistance;
        private String gps;
        private String accStatus;
        private String ownerVIN;
        private String runStatus;

        /**
         * Reads the thirteen strings in declaration order, the same order writeToParcel uses; a
         * new field has to be inserted at the same position in both methods.
         */
        protected TrailDataItem(Parcel in) {
            // readString returns null wherever writeString wrote null, so absent values survive
            // the round trip as null rather than as empty strings.
            sin = in.readString();
            longitude = in.readString();
            latitude = in.readString();
            sendTime = in.readString();
            speed = in.readString();
            direction = in.readString();
            locateType = in.readString();
            nowlocation = in.readString();
            travelDistance = in.readString();
            gps = in.readString();
            accStatus = in.readString();
            ownerVIN = in.readString();
            runStatus = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sin);
            dest.writeString(longitude);
            dest.writeString(latitude);
            dest.writeString(sendTime);
            dest.writeString(speed);
            dest.writeString(direction);
            dest.writeString(locateType);
            dest.writeString(nowlocation);
            dest.writeString(travelDistance);
            dest.writeString(gps);
            dest.writeString(accStatus);
            dest.writeString(ownerVIN);
            dest.writeString(runStatus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class's createTypedArrayList, and found by reflection when Trace reads
         * its first and last records through readParcelable.
         */
        public static final Creator<TrailDataItem> CREATOR = new Creator<TrailDataItem>() {
            @Override
            public TrailDataItem createFromParcel(Parcel in) {
                return new TrailDataItem(in);
            }

            @Override
            public TrailDataItem[] newArray(int size) {
                return new TrailDataItem[size];
            }
        };

        public String getSin() {
            return sin;
        }

        public void setSin(String sin) {
            this.sin = sin;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getLocateType() {
            return locateType;
        }

        public void setLocateType(String locateType) {
            this.locateType = locateType;
        }

        public String getNowlocation() {
            return nowlocation;
        }

        public void setNowlocation(String nowlocation) {
            this.nowlocation = nowlocation;
        }

        public String getTravelDistance() {
            return travelDistance;
        }

        public void setTravelDistance(String travelDistance) {
            this.travelDistance = travelDistance;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public String getAccStatus() {
            return accStatus;
        }

        public void setAccStatus(String accStatus) {
            this.accStatus = accStatus;
        }

        public String getOwnerVIN() {
            return ownerVIN;
        }

        public void setOwnerVIN(String ownerVIN) {
            this.ownerVIN = ownerVIN;
        }

        public String getRunStatus() {
            return runStatus;
        }

        public void setRunStatus(String runStatus) {
            this.runStatus = runStatus;
        }

        @Override
        public String toString() {
            // Builds name='value' pairs for sin through ownerVIN; a null field prints as the text
            // null inside the quotes, for example speed='null'.
            return "TrailDataItem{" +
                    "sin='" + sin + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", sendTime='" + sendTime + '\'' +
                    ", speed='" + speed + '\'' +
                    ", direction='" + direction + '\'' +
                    ", locateType='" + locateType + '\'' +
                    ", nowlocation='" + nowlocation + '\'' +
                    ", travelDistance='" + travelDistance + '\'' +
                    ", gps='" + gps + '\'' +
                    ", accStatus='" + accStatus + '\'' +
                    ", ownerVIN='" + ownerVIN + '\'' +
                    '}';
        }
    }

    /**
     * Summary of a trail: first and last point records plus four text fields. Its fields are
     * package-private, so classes in this package can set them directly as well as through the
     * setters.
     */
    public static class Trace implements Parcelable {
        TrailDataItem firstInfo;
        TrailDataItem lastInfo;
        String averageTime;
        String averageSpeed;
        String maxSpeed;
        String allM;

        protected Trace(Parcel in) {
            // Both records are written with writeParcelable, which stores the class name before
            // the data, so either may be null and still reads back as null.
            firstInfo = in.readParcelable(TrailDataItem.class.getClassLoader());
            lastInfo = in.readParcelable(TrailDataItem.class.getClassLoader());
            // The four strings follow the two nested records, and their order must match
            // writeToParcel exactly.
            averageTime = in.readString();
            averageSpeed = in.readString();
            maxSpeed = in.readString();
            allM = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(firstInfo, flags);
            dest.writeParcelable(lastInfo, flags);
            dest.writeString(averageTime);
            dest.writeString(averageSpeed);
            dest.writeString(maxSpeed);
            dest.writeString(allM);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Trace> CREATOR = new Creator<Trace>() {
            @Override
            public Trace createFromParcel(Parcel in) {
                return new Trace(in);
            }

            @Override
            public Trace[] newArray(int size) {
                return new Trace[size];
            }
        };

        public TrailDataItem getFirstInfo() {
            return firstInfo;
        }

        public void setFirstInfo(TrailDataItem firstInfo) {
            this.firstInfo = firstInfo;
        }

        public TrailDataItem getLastInfo() {
            return lastInfo;
        }

        public void setLastInfo(TrailDataItem lastInfo) {
            this.lastInfo = lastInfo;
        }

        public String getAverageTime() {
            return averageTime;
        }

        public void setAverageTime(String averageTime) {
            this.averageTime = averageTime;
        }

        public String getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(String averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public String getAllM() {
            return allM;
        }

        public void setAllM(String allM) {
            this.allM = allM;
        }
    }

}
