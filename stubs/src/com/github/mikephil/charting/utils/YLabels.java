/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.utils;

public class YLabels {

    /** The labels' text size. */
    public void a(float size) {
    }

    /** How many labels the axis shows. */
    public void a(int count) {
    }
}
