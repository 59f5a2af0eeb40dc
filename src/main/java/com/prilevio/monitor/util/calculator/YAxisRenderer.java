/*
 * Fits a y axis to point datasets in two stages. calcRange or calcRangeFromZero folds each
 * dataset's y values into a min and a max, stores that raw range on the axis, and rounds it
 * outward through the inherited calcMinMax. A step is then set from the first dataset's point
 * count. adjustLabels then multiplies the step until the label heights fit the axis length and
 * trims whole steps off each end. If two steps or fewer remain, it recomputes the step and runs
 * again.
 */
package com.prilevio.monitor.util.calculator;

import android.graphics.Paint;

import com.prilevio.monitor.util.chart.model.XYDataSet;
import com.prilevio.monitor.util.chart.model.YAxis;

import java.text.NumberFormat;
import java.util.ArrayList;

public class YAxisRenderer<T extends XYDataSet> extends AxisBase {

    private Paint paint = new Paint();
    private NumberFormat numberFormat;
    protected YAxis axis;

    public YAxisRenderer(YAxis axis) {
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
    public void calcRange(ArrayList<T> dataset) {
        float max;
        float min;
        for (int i = 0; i < dataset.size(); i++) {
            T data = dataset.get(i);
            // A dataset with no points yet starts at 0, as on the x axis.
            max = data.getPoints().isEmpty() ? 0 : data.getPoints().get(0).y;

            // Seeding min with the first y means the range need not include zero, unlike
            // calcRangeFromZero.
            min = data.getPoints().isEmpty() ? 0 : data.getPoints().get(0).y;

            calcRange(data, max, min, i);

        }

        // 计算y轴步值范围大小最多计算最多7个点
        if (dataset.size() > 0) {
            // This is AxisBase's calcStep, which divides the range by one less than the point
            // count when that count is 2 to 15, and by 15 otherwise.
            calcStep(axis.getMinValue(), axis.getMaxValue(), dataset.get(0)
                    .getPoints().size(), axis);
        }
    }

    public void calcRangeFromZero(ArrayList<T> dataset) {
        float max;
        float min;
        for (int i = 0; i < dataset.size(); i++) {
            T data = dataset.get(i);
            max = data.getPoints().isEmpty() ? 0 : data.getPoints().get(0).y;

            // Seeding min with 0 keeps zero inside the range even when every value is positive.
            min = 0;

            calcRange(data, max, min, i);

        }

        // 计算y轴步值范围大小最多计算最多7个点
        if (dataset.size() > 0) {
            calcStep(axis.getMinValue(), axis.getMaxValue(), dataset.get(0)
                    .getPoints().size(), axis);
        }
    }

    private void calcRange(T data, float max, float min, int index) {
        // The loop starts at 1 because point 0 already seeded max and min; a dataset with fewer
        // than two points keeps the seeds.
        for (int j = 1; j < data.getPoints().size(); j++) {
            max = Math.max(data.getPoints().get(j).y, max);
            min = Math.min(data.getPoints().get(j).y, min);
        }

        if (max < 0) {
            max = -max;
            maxSign = -1;
        }

        if (min < 0) {
            min = -min;
            minSign = -1;
        }
        // 最大值与最小值相等时最小值取0
        if (max == min) {
            min = 0;
        }

        min *= minSign;
        max *= maxSign;

        // Switch if values are messed up
        if (max < min) {
            float temp = min;
            min = max;
            max = temp;
        }

        // The first dataset sets the data range, later ones can only widen it
        if (index == 0) {
            axis.setDataMin(min);
            axis.setDataMax(max);
        } else {

            axis.setDataMin((min < axis.getDataMin()) ? min
                    : axis.getDataMin());
            axis.setDataMax((max > axis.getDataMax()) ? max
                    : axis.getDataMax());
        }

        // Multiplying by the signs again hands calcMinMax magnitudes, because it applies the signs
        // itself. For example, points -5 and -2 arrive as max 2 and min 5 with both signs -1, and
        // the axis becomes -5 to -2.
        calcMinMax(max * maxSign, min * minSign, index, axis);
    }

    // 按文字高度调整y轴标签密度，避免文字重叠
    public void adjustLabels(ArrayList<T> datasets) {

        this.recursionCount++;
        int count = 0;

        // 初始个数
        while (axis.getStep() > 0 && axis.getStep() * count + axis.getMinValue() <= axis.getMaxValue()) {
            count++;
        }

        Paint.FontMetrics m = paint.getFontMetrics();
        float y = m.ascent;
        // The ascent is negative, so descent minus ascent is the positive height of a label.
        float h = m.descent - y;

        // 缩小比例
        int scl = 0;

        // For example, 11 labels of height 20 on a length of 150 give 220 > 150, so count becomes
        // 5 and scl 1, and the step doubles from 10 to 20.
        while (count * h > axis.getAxisLength()) {
            count /= 2;
            scl++;
        }

        axis.setStep((scl != 0) ? axis.getStep() * (1 << scl)
                : axis.getStep());

        // 调整最小值
        while (axis.getDataMin() - axis.getMinValue() > axis.getStep()) {
            // Raises the axis min by whole steps while more than one step lies below the data. For
            // example, min 0, dataMin 45 and step 20 give 20 and then 40.
            axis.setMinValue(axis.getMinValue() + axis.getStep());
        }

        // 调整最大值
        while (axis.getMaxValue() - axis.getDataMax() > axis.getStep()) {
            // Lowers the axis max by whole steps while more than one step lies above the data,
            // mirroring the min.
            axis.setMaxValue(axis.getMaxValue() - axis.getStep());
        }

        // The cap of 5 counts the passes of one call; the counter is reset once they unwind.
        // datasets must be non-empty because of get(0).
        if (axis.getMaxValue() - axis.getMinValue() <= axis.getStep() * 2
                && recursionCount < 5) {
            // 尝试使用更密集的数字扩充，减小精度

            calcStep(axis.getMinValue(), axis.getMaxValue(), datasets.get(0).getPoints()
                    .size(), axis);
            // The next pass recounts the labels with the new step, then fits and trims them again.
            adjustLabels(datasets);
        }
        recursionCount = 0;
    }

    // 记录递归次数
    private int recursionCount = 0;

}
