/*
 * Holds the vehicle's device list; each EquipmentInfo is Parcelable, so one device can be put in
 * an Intent or Bundle and rebuilt on the other side.
 */
package com.prilevio.monitor.risk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of getCarInfoByCarVIN.do: the devices installed in the vehicle
 */
public class RespCarDataBean {

    private List<EquipmentInfo> equipmentIds;

    public List<EquipmentInfo> getEquipmentIds() {
        return equipmentIds;
    }

    public static class EquipmentInfo implements Parcelable {
        private String sn;
        private String typeName;
        private int typeId;

        protected EquipmentInfo(Parcel in) {
            // Reads in the same order that writeToParcel writes: sn, typeName, then typeId. A new
            // field must go at the same place in both, or every later value is read wrongly.
            sn = in.readString();
            typeName = in.readString();
            typeId = in.readInt();
        }

        public String getSn() {
            return sn;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getTypeId() {
            return typeId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sn);
            dest.writeString(typeName);
            dest.writeInt(typeId);
        }

        @Override
        public int describeContents() {
            // 0 because the object holds no file descriptors.
            return 0;
        }

        /**
         * Android rebuilds parcelled objects through this public static field, so it must keep the
         * name CREATOR.
         */
        public static final Creator<EquipmentInfo> CREATOR = new Creator<EquipmentInfo>() {
            @Override
            public EquipmentInfo createFromParcel(Parcel in) {
                return new EquipmentInfo(in);
            }

            @Override
            public EquipmentInfo[] newArray(int size) {
                return new EquipmentInfo[size];
            }
        };
    }
}
