/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.utils;

public class XLabels {

    /**
     * Only BOTTOM; the library also offers TOP.
     */
    public enum XLabelPosition {
        BOTTOM
    }

    public void setPosition(XLabelPosition position) {
    }

    /** The labels' text size. */
    public void setTextSize(float size) {
    }

    /** The space between labels, in characters. */
    public void setSpaceBetweenLabels(int characters) {
    }
}
