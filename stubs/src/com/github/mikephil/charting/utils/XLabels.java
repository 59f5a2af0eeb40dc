/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data, labels, legend and marker it is given. */
package com.github.mikephil.charting.utils;

public class XLabels {
    private XLabelPosition position = XLabelPosition.TOP;
    private float textSize = 10f;
    private int spaceBetweenLabels = 4;

    public enum XLabelPosition {
        TOP, BOTTOM, BOTH_SIDED
    }

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    /** The labels' text size. */
    public void a(float size) {
        this.textSize = size;
    }

    /** The space between labels, in characters. */
    public void a(int characters) {
        this.spaceBetweenLabels = characters;
    }
}
