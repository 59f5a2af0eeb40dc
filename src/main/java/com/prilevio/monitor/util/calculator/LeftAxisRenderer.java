/*
 * Fits the left axis of a bar chart to its bar datasets. calcDataRange folds each non-empty
 * dataset's values, together with 0, into a min and a max. It records that raw range on the axis,
 * rounds it outward through the inherited calcMinMax, and then derives a step from the rounded
 * range. The inherited sign fields carry negativity from calcRange into calcMinMax, which resets
 * them afterwards.
 */
package com.prilevio.monitor.util.calculator;

import android.graphics.Paint;

import com.prilevio.monitor.util.chart.model.BarDataSet;
import com.prilevio.monitor.util.chart.model.ChartAxis;
import com.prilevio.monitor.util.chart.model.LeftAxis;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class LeftAxisRenderer extends AxisBase {

    private Paint paint = new Paint();
    private NumberFormat numberFormat;
    protected LeftAxis axis;

    public LeftAxisRenderer(LeftAxis axis) {
        super(axis);
        this.axis = axis;

        paint.setColor(this.axis.getTextColor());
        paint.setTextSize(this.axis.getTextSize());
        paint.setStrokeWidth(this.axis.getLineWidth());

        // 数字
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(this.axis.getDecimalDigits());
    }

    /**
     * 计算最大值和最小值以及步值
     */
    public void calcDataRange(ArrayList<BarDataSet> datasets) {

        float min = 0f;
        float max = 0f;

        int maxEntryCount = 0;

        for (int i = 0; i < datasets.size(); i++) {
            BarDataSet dataset = datasets.get(i);

            if (dataset.getValues().size() > 0) {

                max = dataset.getValues().get(0);

                // min starts at 0, so the range always includes zero. max starts at the first
                // value, so all-negative data keeps its largest value rather than 0.
                min = 0f;

                calcRange(dataset, max, min, i);
                maxEntryCount = Math.max(dataset.getValues().size(), maxEntryCount);
            }
        }

        // 计算y轴步值范围大小最多计算最多7个点
        if (datasets.size() > 0) {
            // The entry count for the step comes from the first dataset only, not from the largest
            // one.
            calcStep(axis.getMinValue(), axis.getMaxValue(), datasets.get(0).getValues()
                    .size(), axis);
        }
    }

    private void calcRange(BarDataSet dataSet, float max, float min, int index) {

        List<Float> entries = dataSet.getValues();

        for (float entry : entries) {
            max = Math.max(entry, max);
            min = Math.min(entry, min);
        }

        // Magnitudes go on to calcMinMax with the signs kept apart. For example, values -5 and -2
        // give max 2 with maxSign -1 and min 5 with minSign -1, and the stored data range is -5 to
        // -2.
        if (max < 0) {
            max = -max;
            maxSign = -1;
        }

        if (min < 0) {
            min = -min;
            minSign = -1;
        }

        // The first dataset sets the data range, later ones can only widen it
        if (index == 0) {
            axis.setDataMin(minSign * min);
            axis.setDataMax(maxSign * max);

        } else {
            axis.setDataMin((minSign * min < axis.getDataMin()) ? minSign * min
                    : axis.getDataMin());
            axis.setDataMax((maxSign * max > axis.getDataMax()) ? maxSign * max
                    : axis.getDataMax());
        }
        calcMinMax(max, min, index, axis);
    }

    @Override
    protected void calcStep(float min, float max, int counts, ChartAxis axis) {

        // The range is split into counts parts for 1 to 6 entries and into 6 otherwise, then
        // rounded up to one significant digit. For example, 0..50 with 3 entries gives 16.7,
        // scaled to 1.67 at mag 1, ceil 2, step 20.
        float step = ((max - min)
                / ((counts < 7 && counts != 0) ? (counts) : 6));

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

            // A fractional step rounds up at its first nonzero digit and sets that many decimal
            // digits. For example, 0.25 becomes 0.3 with 1 digit, and a zero step stays 0 with 0
            // digits.
            step = (float) (Math.ceil(step) * Math.pow(10, -mag));
            axis.setDecimalDigits(mag);
        }

        step = step * stepSign;

        axis.setStep(step);

        // Reset so the next call starts with a positive step.
        stepSign = 1;
    }

}
