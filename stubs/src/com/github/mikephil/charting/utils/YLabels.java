/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.utils;

public class YLabels {

    /** The labels' text size. */
    public void setTextSize(float size) {
    }

    /** How many labels the axis shows. */
    public void setLabelCount(int count) {
    }
}
