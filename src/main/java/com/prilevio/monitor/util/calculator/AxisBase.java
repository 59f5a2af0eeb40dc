package com.prilevio.monitor.util.calculator;

import com.prilevio.monitor.util.chart.model.ChartAxis;

/**
 * minSign and maxSign are set by subclasses before calcMinMax, which rounds each end's magnitude
 * outward for its sign. Each sign is reset to 1 afterwards, so the next dataset starts positive.
 */
public class AxisBase {
    protected int minSign = 1;
    protected int maxSign = 1;
    protected int stepSign = 1;

    public AxisBase(ChartAxis axis) {
    }

    /**
     * 计算坐标轴取值
     */
    protected void calcMinMax(float max, float min, int index, ChartAxis axis) {

        float roundedMax;
        float roundedMin;

        if (max > 1.0f) {
            int mag = 0;
            while (max > 10.0f) {
                max = max / 10.0f;
                mag++;
            }

            roundedMax = (float) ((maxSign > 0 ? Math.ceil(max) : Math.floor(max)) * Math.pow(10, mag));
            roundedMin = (float) ((minSign > 0 ? Math.floor(min / Math.pow(10, mag)) : Math.ceil(min / Math.pow(10, mag))) * Math.pow(10, mag));
        } else {
            // Turn into fractional number
            int mag = 0;
            while (0 < max && max < 1) {
                max *= 10;
                mag++;
            }

            roundedMax = (float) ((maxSign > 0 ? Math.ceil(max) : Math.floor(max)) * Math.pow(10, -mag));
            roundedMin = (float) ((minSign > 0 ? Math.floor(min / Math.pow(10, -mag)) : Math.ceil(min / Math.pow(10, -mag))) * Math.pow(10, -mag));
        }

        // If the max and the min value are equal, the min falls back to zero
        if (roundedMax == roundedMin) {
            roundedMin = 0.0f;
        }

        min = roundedMin;
        max = roundedMax;

        min *= minSign;
        max *= maxSign;

        // Switch if values are messed up
        // eg. min > max to max < min
        if (max < min) {
            float temp = min;
            min = max;
            max = temp;
        }

        // The first dataset sets the range, later ones can only widen it
        if (index == 0) {
            axis.setMinValue(min);
            axis.setMaxValue(max);
        } else {
            axis.setMinValue((axis.getMinValue() > min) ? min : axis.getMinValue());
            axis.setMaxValue((axis.getMaxValue() < max) ? max : axis.getMaxValue());
        }

        minSign = 1;
        maxSign = 1;

    }

    /**
     * 计算坐标轴步值
     */
    protected void calcStep(float min, float max, int counts, ChartAxis axis) {

        float step = ((max - min)
                / ((counts < 16 && counts > 1) ? (counts - 1) : 15));

        // Calculate step
        if (step < 0) {
            step = -step;
            stepSign = -1;
        }
        int mag = 0;
        // Use magnitude of 10 to approximate the step size
        if (step > 1) {
            while (step > 10.0F) {
                step /= 10.0f;
                mag++;
            }

            // round up
            double rndFloorStep = Math.pow(10, mag)
                    * Math.ceil(step);

            step = (float) rndFloorStep;
        } else {
            // Turn into fractional number
            while (0.0f < step && step < 1.0f) {
                step *= 10.0f;
                mag++;
            }

            step = (float) (Math.ceil(step) * Math.pow(10, -mag));
            axis.setDecimalDigits(mag);
        }

        step = step * stepSign;

        axis.setStep(step);

        stepSign = 1;

    }

}
