/*
 * Plain data holder for a list of stop locations, nested two levels deep: the outer object wraps
 * one data object, which wraps the list of items. None of these classes implements Parcelable, so
 * there is no parcel order to keep in sync.
 */
package com.prilevio.monitor.risk.bean;

import java.util.List;

public class RespUsuallyDataBean {
    private UsusallyData data;

    public UsusallyData getData() {
        return data;
    }

    public void setData(UsusallyData data) {
        this.data = data;
    }

    public static class UsusallyData {
        private List<UsuallyDataItem> list;

        public List<UsuallyDataItem> getList() {
            return list;
        }

        public void setList(List<UsuallyDataItem> list) {
            this.list = list;
        }

        /**
         * One location entry. Coordinates are doubles here and read as 0.0 when never set, and
         * stopNums reads as 0.
         */
        public static class UsuallyDataItem {
            private double latitude;
            private double longitude;
            private String tmpStopTime;
            private int stopNums;
            private String cqlocation;
            private String ownerVIN;

            public void setTmpStopTime(String tmpStopTime) {
                this.tmpStopTime = tmpStopTime;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public String getTmpStopTime() {
                return tmpStopTime;
            }

            public int getStopNums() {
                return stopNums;
            }

            public void setStopNums(int stopNums) {
                this.stopNums = stopNums;
            }

            public String getCqlocation() {
                return cqlocation;
            }

            public void setCqlocation(String cqlocation) {
                this.cqlocation = cqlocation;
            }

            public String getOwnerVIN() {
                return ownerVIN;
            }

            public void setOwnerVIN(String ownerVIN) {
                this.ownerVIN = ownerVIN;
            }

            @Override
            public String toString() {
                // Prints longitude, latitude, stopNums, cqlocation and ownerVIN; tmpStopTime is
                // not included, and the doubles appear in quotes, for example longitude='0.0'.
                return "UsuallyDataItem{" +
                        ", longitude='" + longitude + '\'' +
                        ", latitude='" + latitude + '\'' +
                        ", stopNums=" + stopNums +
                        ", cqlocation='" + cqlocation + '\'' +
                        ", ownerVIN='" + ownerVIN + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            // Prints as RespUsuallyDataBean{list=...}, where the list renders each item through
            // UsuallyDataItem.toString; a null list prints list=null.
            return "RespUsuallyDataBean{" +
                    "list=" + list +
                    '}';
        }
    }
}
