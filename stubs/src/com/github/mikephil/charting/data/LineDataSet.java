/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineDataSet {
    private final ArrayList<Entry> entries;
    private int color = 0xFF8C8C8C;
    private float lineWidth = 1f;

    public LineDataSet(ArrayList<Entry> entries, String label) {
        // The label goes unused here, though the library keeps it for the legend; the curve, fill,
        // circle and highlight setters below are ignored too.
        this.entries = entries;
    }

    public ArrayList<Entry> getEntries() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Draws the line as a curve. */
    public void setDrawCubic(boolean cubic) {
    }

    /** The curve's intensity. */
    public void setCubicIntensity(float intensity) {
    }

    /** Fills the area below the line. */
    public void setDrawFilled(boolean filled) {
    }

    /** Draws a circle at each value. */
    public void setDrawCircles(boolean circles) {
    }

    /** The line's width. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /** The circles' size. */
    public void setCircleSize(float size) {
    }

    /** The highlight's colour. */
    public void setHighLightColor(int color) {
    }

    /** The line's colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** The circles' colour. */
    public void setCircleColor(int color) {
    }
}
