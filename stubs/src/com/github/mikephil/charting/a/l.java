/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.a;

/** An entry: a value at an x index. */
public class l {
    private final float val;
    private final int xIndex;

    public l(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    /** The value. */
    public float a() {
        return val;
    }

    /** The x index. */
    public int f() {
        return xIndex;
    }
}
