/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.a;

/** A candle entry: its value is the mean of high and low. */
public class i extends l {
    private final float high;

    public i(int xIndex, float high, float low) {
        super((high + low) / 2f, xIndex);
        this.high = high;
    }

    /** The high value. */
    public float b() {
        return high;
    }
}
