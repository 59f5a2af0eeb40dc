/*
 * Only the range, data bounds, step and digit count have setters; colour, text size, line width
 * and axis length keep their initial values within this class.
 */
package com.prilevio.monitor.util.chart.model;

/**
 * An axis: its range and step as the calculators set them, the data range they read, and how its
 * labels are drawn
 */
public class ChartAxis {

    private float minValue;
    private float maxValue;
    /**
     * dataMin and dataMax are the bounds of the values themselves, kept apart from minValue and
     * maxValue so the axis range can differ from the data range.
     */
    private float dataMin;
    private float dataMax;
    /**
     * Starts at 0, like the range fields, until a calculator sets it, so code that divides by it
     * must run after that.
     */
    private float step;
    private int decimalDigits;
    /**
     * A colour packed as ARGB in one int, with alpha in the top byte.
     */
    private int textColor = 0xFF757575;
    private float textSize = 24f;
    private float lineWidth = 1f;
    private float axisLength;

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getDataMin() {
        return dataMin;
    }

    public void setDataMin(float dataMin) {
        this.dataMin = dataMin;
    }

    public float getDataMax() {
        return dataMax;
    }

    public void setDataMax(float dataMax) {
        this.dataMax = dataMax;
    }

    public float getStep() {
        return step;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getAxisLength() {
        return axisLength;
    }

}
