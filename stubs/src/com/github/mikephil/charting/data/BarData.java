/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.data;

/** Bar data: the number of data sets and the space between groups. */
public class BarData {
    private final int dataSetCount;
    private final float groupSpace;

    /**
     * The library's BarData takes x values and data sets instead.
     */
    public BarData(int dataSetCount, float groupSpace) {
        this.dataSetCount = dataSetCount;
        this.groupSpace = groupSpace;
    }

    public int getDataSetCount() {
        return dataSetCount;
    }

    public float getGroupSpace() {
        return groupSpace;
    }
}
