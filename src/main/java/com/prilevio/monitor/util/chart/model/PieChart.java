/*
 * Holds the slice angle array by reference; it is null until setAngles runs.
 */
package com.prilevio.monitor.util.chart.model;

/**
 * A pie: the angles its slices take
 */
public class PieChart {

    private float[] angles;

    public float[] getAngles() {
        return angles;
    }

    public void setAngles(float[] angles) {
        this.angles = angles;
    }
}
