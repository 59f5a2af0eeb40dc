/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.data;

/** A candle entry: its value is the mean of high and low. */
public class CandleEntry extends Entry {
    private final float high;

    /**
     * The library's constructor also takes open and close.
     */
    public CandleEntry(int xIndex, float high, float low) {
        super((high + low) / 2f, xIndex);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
