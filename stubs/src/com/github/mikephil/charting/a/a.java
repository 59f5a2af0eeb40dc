/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.a;

/** Bar data: the number of data sets and the space between groups. */
public class a {
    private final int dataSetCount;
    private final float groupSpace;

    public a(int dataSetCount, float groupSpace) {
        this.dataSetCount = dataSetCount;
        this.groupSpace = groupSpace;
    }

    public int c() {
        return dataSetCount;
    }

    public float a() {
        return groupSpace;
    }
}
