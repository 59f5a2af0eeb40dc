/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data, labels, legend and marker it is given. */
package com.github.mikephil.charting.utils;

public class YLabels {
    private float textSize = 10f;
    private int labelCount = 6;

    /** The labels' text size. */
    public void a(float size) {
        this.textSize = size;
    }

    /** How many labels the axis shows. */
    public void a(int count) {
        this.labelCount = count;
    }

}
