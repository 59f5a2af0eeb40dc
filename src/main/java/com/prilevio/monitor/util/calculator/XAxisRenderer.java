package com.prilevio.monitor.util.calculator;

import android.graphics.Paint;

import com.prilevio.monitor.util.chart.model.XAxis;
import com.prilevio.monitor.util.chart.model.XYDataSet;

import java.text.NumberFormat;
import java.util.ArrayList;

public class XAxisRenderer<T extends XYDataSet> extends AxisBase {

    private Paint paint = new Paint();
    private XAxis axis;
    private NumberFormat numberFormat;
    // 递归计数器防止栈溢出
    private int recursionCount = 0;

    public XAxisRenderer(XAxis axis) {
        super(axis);
        this.axis = axis;

        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize());
        paint.setStrokeWidth(axis.getLineWidth());
        // 数字
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(axis.getDecimalDigits());
    }

    /**
     * 计算X最大值和最小值以及步值
     */
    public void calcRange(ArrayList<T> datasets) {

        float min = 0;
        float max = 0;

        for (int i = 0; i < datasets.size(); i++) {
            T dataset = datasets.get(i);
            int entryCount = dataset.getPoints().size();
            if (entryCount > 0) {
                max = Math.max(dataset.getPoints().get(entryCount - 1).x, dataset.getPoints()
                        .get(0).x);
                min = Math.min(dataset.getPoints().get(entryCount - 1).x, dataset.getPoints()
                        .get(0).x);
            } else {
                max = 0;
                min = 0;
            }

            if (max < 0) {
                max = -max;
                maxSign = -1;
            }

            if (min < 0) {
                min = -min;
                minSign = -1;
            }

            // Equal ends widen to start at zero. For example, all points at x=5 give 0..5.
            if (max == min) {
                min = 0;
            }

            min *= minSign;
            max *= maxSign;

            // Switch if values are messed up
            // eg. min > max to max < min
            if (max < min) {
                float temp = min;
                min = max;
                max = temp;
            }

            // The first dataset sets the data range, later ones can only widen it
            if (i == 0) {
                axis.setDataMin(min);
                axis.setDataMax(max);
            } else {
                axis.setDataMin((min < axis.getDataMin()) ? min
                        : axis.getDataMin());
                axis.setDataMax((max > axis.getDataMax()) ? max
                        : axis.getDataMax());
            }
            calcMinMax(max * maxSign, min * minSign, i, axis);
        }

        // 计算y轴步值范围大小最多计算最多7个点
        if (datasets.size() > 0) {
            calcStep(axis.getMinValue(), axis.getMaxValue(), datasets.get(0).getPoints()
                    .size(), axis);
        }

    }

    /**
     * Thins labels by text width, then trims the axis to within one step of the data. A zero step,
     * as for all-zero data, counts no labels.
     */
    public void adjustLabels(ArrayList<T> datasets) {

        recursionCount++;
        int count = 0;

        // 初始个数
        while (axis.getStep() > 0 && axis.getStep() * count + axis.getMinValue() <= axis.getMaxValue()) {
            count++;
        }

        // 初始宽度

        String text = numberFormat.format(axis.getStep() + axis.getMinValue());

        float w = paint.measureText(text);

        // 缩小比例
        int scl = 0;

        while (count * w > axis.getAxisLength()) {
            count /= 2;
            scl++;
        }

        // The step grows as the count shrank: scl 1 doubles it, scl 2 gives 4x, scl 3 gives 8x.
        axis.setStep((scl != 0) ? axis.getStep() * (1 << scl) : axis.getStep());

        // 调整最小值
        while (axis.getDataMin() - axis.getMinValue() > axis.getStep()) {
            axis.setMinValue(axis.getMinValue() + axis.getStep());
        }

        // 调整最大值
        while (axis.getMaxValue() - axis.getDataMax() > axis.getStep()) {
            axis.setMaxValue(axis.getMaxValue() - axis.getStep());
        }

        // The cap of 5 counts the passes of one call; the counter is reset once they unwind.
        // datasets must be non-empty here because of get(0).
        if (axis.getMaxValue() - axis.getMinValue() <= axis.getStep() * 2
                && recursionCount < 5) {
            // 尝试使用更密集的数字扩充，减小精度

            calcStep(axis.getMinValue(), axis.getMaxValue(), datasets.get(0).getPoints()
                    .size(), axis);
            adjustLabels(datasets);
        }
        recursionCount = 0;
    }
}
