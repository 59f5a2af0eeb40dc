/*
 * Lays out pie slices. Each slice gets its share of the total value, a sweep of that share times
 * 360 degrees, and a start angle where the previous slice ended; the running end angles are handed
 * to the chart.
 */
package com.prilevio.monitor.util.calculator;

import com.prilevio.monitor.util.chart.model.PieChart;
import com.prilevio.monitor.util.chart.model.PieSlice;

import java.util.ArrayList;

public class PieAngleCalculator {
    private float[] angles;
    private PieChart chart;

    public PieAngleCalculator(PieChart chart) {
        this.chart = chart;
    }

    public void calcAngles(ArrayList<PieSlice> slices) {
        // Null or empty input returns without touching the chart's angles.
        if (slices == null || slices.size() == 0) return;

        angles = new float[slices.size()];
        float sum = 0.0f;

        for (int i = 0; i < slices.size(); i++)
            sum += slices.get(i).getValue();

        float currentRotation = 0.0f;
        float scale = 0.0f;
        float sweep = 0.0f;
        PieSlice item = null;
        for (int i = 0; i < slices.size(); i++) {
            item = slices.get(i);
            // A zero sum, as before any data is recorded, gives every slice a zero share.
            scale = sum == 0 ? 0 : item.getValue() / sum;
            sweep = scale * 360.0f;
            item.setPercent(scale);
            item.setSweepAngle(sweep);
            item.setStartAngle(currentRotation);
            currentRotation += sweep;
            // angles holds cumulative end angles. For example, values 1, 1 and 2 give sweeps of
            // 90, 90 and 180, starts of 0, 90 and 180, and angles of 90, 180 and 360.
            angles[i] = currentRotation;
        }
        chart.setAngles(angles);
    }
}
