/*
 * Wraps one x/y float pair as an Android Parcelable value. writeToParcel writes x then y and
 * CREATOR reads them back in that same order, so the two must change together; equals and hashCode
 * both use both fields.
 */
package com.prilevio.monitor.statistics.ui.fragment;

import android.os.Parcel;
import android.os.Parcelable;

public class ChartDataXY implements Parcelable {

    public static final Creator<ChartDataXY> CREATOR = new Creator<ChartDataXY>() {
        @Override
        public ChartDataXY createFromParcel(Parcel in) {
            return new ChartDataXY(in.readFloat(), in.readFloat());
        }

        @Override
        public ChartDataXY[] newArray(int size) {
            return new ChartDataXY[size];
        }
    };
    public float x, y;


    public ChartDataXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChartDataXY other = (ChartDataXY) o;

        if (Float.compare(other.x, x) != 0) return false;
        if (Float.compare(other.y, y) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Zero hashes to 0, and since -0.0f != +0.0f is false in Java, negative zero also hashes
        // to 0; (0, 0) gives 0, while (1, 0) gives 31 times the bit pattern of 1.0f, wrapping on
        // int overflow.
        int result = x != +0.0f ? Float.floatToIntBits(x) : 0;
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PointF(" + x + ", " + y + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(x);
        out.writeFloat(y);
    }

}
