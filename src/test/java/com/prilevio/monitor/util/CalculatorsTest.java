/*
 * Robolectric tests for the chart calculators and a few small helpers: the axis renderers that fit
 * a range to the data, the pie angle calculator, AnimationHelper, parcelling of ChartDataXY,
 * Transformer's value-to-pixel mapping and NumericWheelAdapter's labels. Each test builds a model
 * object, runs the calculator on it and reads back the numbers the calculator stored in the model.
 * points and yRange let a range test be written as bare y values.
 */
package com.prilevio.monitor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Looper;
import android.os.Parcel;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.prilevio.monitor.statistics.ui.fragment.ChartDataXY;
import com.prilevio.monitor.util.animation.AnimationHelper;
import com.prilevio.monitor.util.calculator.LeftAxisRenderer;
import com.prilevio.monitor.util.calculator.PieAngleCalculator;
import com.prilevio.monitor.util.calculator.XAxisRenderer;
import com.prilevio.monitor.util.calculator.YAxisRenderer;
import com.prilevio.monitor.util.chart.model.BarDataSet;
import com.prilevio.monitor.util.chart.model.LeftAxis;
import com.prilevio.monitor.util.chart.model.PieChart;
import com.prilevio.monitor.util.chart.model.PieSlice;
import com.prilevio.monitor.util.chart.model.XAxis;
import com.prilevio.monitor.util.chart.model.XYDataSet;
import com.prilevio.monitor.util.chart.model.YAxis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Places the y values at x = 1, 2, 3 and onward, so points(-5, 0, 3) gives (1,-5), (2,0),
     * (3,3), all in one XYDataSet inside a mutable ArrayList.
     */
    private static ArrayList<XYDataSet> points(float... ys) {
        List<PointF> list = new ArrayList<>();
        for (int i = 0; i < ys.length; i++) {
            list.add(new PointF(i + 1, ys[i]));
        }
        return new ArrayList<>(Arrays.asList(new XYDataSet(list)));
    }

    /**
     * Runs only calcRange on a fresh YAxis, so the returned axis holds the fitted range without
     * any label adjustment.
     */
    private static YAxis yRange(float... ys) {
        YAxis axis = new YAxis();
        new YAxisRenderer<XYDataSet>(axis).calcRange(points(ys));
        return axis;
    }

    @Test
    public void leftAxisRoundsTheMaximumUpAndKeepsNegativeData() {
        // Bars of 123, 45 and 7 are expected to give a range of 0 to 200, with the maximum rounded
        // up and a positive step.
        LeftAxis axis = new LeftAxis();
        new LeftAxisRenderer(axis).calcDataRange(new ArrayList<>(Arrays.asList(new BarDataSet(Arrays.asList(123f, 45f, 7f)))));
        assertEquals(0f, axis.getMinValue(), 1e-6);
        assertEquals(200f, axis.getMaxValue(), 1e-6);
        assertTrue(axis.getStep() > 0);

        // With a negative bar, the minimum is expected to drop from -5 to -10 while the maximum of
        // 30 stays as it is.
        LeftAxis mixed = new LeftAxis();
        new LeftAxisRenderer(mixed).calcDataRange(new ArrayList<>(Arrays.asList(new BarDataSet(Arrays.asList(-5f, 30f)))));
        assertEquals(-10f, mixed.getMinValue(), 1e-6);
        assertEquals(30f, mixed.getMaxValue(), 1e-6);
    }

    @Test
    public void xAndYAxesKeepTheSignOfNegativeAndMixedData() {
        // Values from -4.5 to -1.5 are expected to widen outward to whole numbers, -5 to -1,
        // keeping both ends negative.
        YAxis negative = yRange(-4.5f, -3, -1.5f);
        assertEquals(-5f, negative.getMinValue(), 1e-6);
        assertEquals(-1f, negative.getMaxValue(), 1e-6);
        // A range from -5 to 3 already sits on whole numbers and is expected to stay unchanged.
        YAxis mixed = yRange(-5, 0, 3);
        assertEquals(-5f, mixed.getMinValue(), 1e-6);
        assertEquals(3f, mixed.getMaxValue(), 1e-6);
        // A maximum of 0.37 is expected to round up to 0.4.
        YAxis positive = yRange(0.2f, 0.37f);
        assertEquals(0.4f, positive.getMaxValue(), 1e-6);

        XAxis x = new XAxis();
        List<PointF> list = Arrays.asList(new PointF(-8, 1), new PointF(-2, 1));
        // The X renderer must keep -8 and -2 as the ends of all-negative x values.
        new XAxisRenderer<XYDataSet>(x).calcRange(new ArrayList<>(Arrays.asList(new XYDataSet(list))));
        assertEquals(-8f, x.getMinValue(), 1e-6);
        assertEquals(-2f, x.getMaxValue(), 1e-6);
    }

    @Test
    public void emptyAndAllZeroDataEndTheLabelCount() {
        // Data with no points must leave the maximum at 0.
        assertEquals(0f, yRange().getMaxValue(), 1e-6);

        YAxis axis = new YAxis();
        YAxisRenderer<XYDataSet> renderer = new YAxisRenderer<>(axis);
        // All-zero data gives a zero-width range. adjustLabels must return on it and leave the
        // maximum at 0; the X axis is then checked the same way with two identical points.
        renderer.calcRange(points(0, 0, 0));
        renderer.adjustLabels(points(0, 0, 0));
        assertEquals(0f, axis.getMaxValue(), 1e-6);

        XAxis x = new XAxis();
        XAxisRenderer<XYDataSet> xs = new XAxisRenderer<>(x);
        List<PointF> same = Arrays.asList(new PointF(0, 0), new PointF(0, 0));
        xs.calcRange(new ArrayList<>(Arrays.asList(new XYDataSet(same))));
        xs.adjustLabels(new ArrayList<>(Arrays.asList(new XYDataSet(same))));
        assertEquals(0f, x.getMaxValue(), 1e-6);
    }

    @Test
    public void pieSlicesTakeTheirShareOfAFullCircle() {
        PieChart chart = new PieChart();
        // Values 1, 1 and 2 total 4, so the third slice is expected to take 0.5 of the circle,
        // start at 180 after two slices of 90, and sweep 180. getAngles holds the running ends 90,
        // 180 and 360.
        ArrayList<PieSlice> slices = new ArrayList<>(Arrays.asList(new PieSlice(1), new PieSlice(1), new PieSlice(2)));
        new PieAngleCalculator(chart).calcAngles(slices);

        assertEquals(0.5f, slices.get(2).getPercent(), 1e-6);
        assertEquals(180f, slices.get(2).getStartAngle(), 1e-4);
        assertEquals(180f, slices.get(2).getSweepAngle(), 1e-4);
        assertArrayEquals(new float[]{90, 180, 360}, chart.getAngles(), 1e-4f);

        // A zero total must give percent 0 and angles of 0 rather than the result of dividing by
        // zero. The chart is reused, and its angles now hold two entries.
        ArrayList<PieSlice> none = new ArrayList<>(Arrays.asList(new PieSlice(0), new PieSlice(0)));
        new PieAngleCalculator(chart).calcAngles(none);
        assertEquals(0f, none.get(1).getPercent(), 0);
        assertArrayEquals(new float[]{0, 0}, chart.getAngles(), 0);
    }

    @Test
    public void animationRunsFromZeroToTheEnd() {
        List<Float> values = new ArrayList<>();
        // The listener records each animated value. Robolectric's main looper runs animation
        // frames only when idled, and a second of idling lets the animation started with 500 and
        // 10 run to its end.
        new AnimationHelper(animation -> values.add((Float) animation.getAnimatedValue())).startAnimation(500, 10f);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0f, values.get(0), 1e-6);
        assertEquals(10f, values.get(values.size() - 1), 1e-6);
        assertTrue(values.size() > 2);
    }

    @Test
    public void chartPointSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        // Writing leaves the parcel position after the data, so setDataPosition(0) rewinds it
        // before CREATOR reads.
        new ChartDataXY(1.5f, -2f).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Object back = ChartDataXY.CREATOR.createFromParcel(parcel);
        assertEquals(new ChartDataXY(1.5f, -2f), back);
    }

    @Test
    public void transformerMapsValuesToPixelsAndBack() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        ArrayList<Entry> entries = new ArrayList<>(Arrays.asList(new Entry(0, 0), new Entry(10, 1), new Entry(20, 2)));
        chart.setData(new LineData(new ArrayList<>(Arrays.asList("a", "b", "c")), new LineDataSet(entries, "")));
        // Laying the chart out at 240 by 140 gives it the size from which the transformer's
        // matrices are prepared.
        chart.layout(0, 0, 240, 140);
        Transformer transformer = new Transformer();
        transformer.prepareMatrixValuePx(chart);
        transformer.prepareMatrixOffset(chart);

        float[] pts = transformer.generateTransformedValuesLine(entries, 1f);
        // The result pairs x and y pixels. Indices 0, 1 and 2 map to x 20, 120 and 220, 100 px
        // apart, and values 0, 10 and 20 map to y 120, 70 and 20, 5 px per unit growing downward,
        // so the plot sits 20 px in from each edge.
        assertArrayEquals(new float[]{20, 120, 120, 70, 220, 20}, pts, 1e-3f);
        // pixelsToValue converts the array in place, giving back the index and value pairs.
        transformer.pixelsToValue(pts);
        assertArrayEquals(new float[]{0, 0, 1, 10, 2, 20}, pts, 1e-3f);
    }

    @Test
    public void wheelAdapterGivesFormattedLabelledNumbers() {
        // Values 1 to 12 give 12 items. Index 4 holds value 5, shown with %02d as 05 and followed
        // by the label; index 12 is past the end and gives null.
        NumericWheelAdapter adapter = new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 1, 12, "%02d", "月");

        assertEquals(12, adapter.getItemsCount());
        assertEquals("05月", adapter.getItemText(4).toString());
        assertEquals(null, adapter.getItemText(12));
    }
}
