/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.data;

/** An entry: a value at an x index. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
