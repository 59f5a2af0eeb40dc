/*
 * The value is fixed at construction; percent, start angle and sweep angle start at 0 and stay so
 * until set, so a slice read before the calculator runs has no extent.
 */
package com.prilevio.monitor.util.chart.model;

/**
 * A pie slice: its value, and the share and angles the calculator gives it
 */
public class PieSlice {

    private final float value;
    private float percent;
    private float startAngle;
    /**
     * Start plus sweep gives the angle where the slice ends.
     */
    private float sweepAngle;

    public PieSlice(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
