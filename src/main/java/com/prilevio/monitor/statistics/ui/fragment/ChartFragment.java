/*
 * Draws one integer series as a smoothed line chart inside a child fragment. newInstance stores
 * the values in the arguments under "DATA_TYPE". initUI styles the chart, marker, axes and legend,
 * calls setChartData to build entries from those arguments, and then redraws. The series length
 * picks the X labels: six values get recent months and seven get recent weekdays.
 */
package com.prilevio.monitor.statistics.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.statistics.contract.StatisticsDataContract;
import com.prilevio.monitor.statistics.model.ChartDataListModel;
import com.prilevio.monitor.statistics.presenter.ChartDataPresenter;
import com.prilevio.monitor.statistics.ui.view.MyMarkerView;
import com.prilevio.monitor.util.DateUtil;

import java.util.ArrayList;

public class ChartFragment extends CoreBaseFragment<ChartDataPresenter, ChartDataListModel>
        implements StatisticsDataContract.ChartDataView {
    private static final String TAG = ChartFragment.class.getSimpleName();
    private LineChart chart;

    /**
     * The list is the only input, and setChartData reads it back from the arguments, so instances
     * must come from this factory for getArguments to hold it.
     */
    public static ChartFragment newInstance(ArrayList<Integer> chartData) {
        ChartFragment f = new ChartFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList("DATA_TYPE", chartData);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        chart = (LineChart) view.findViewById(R.id.chart1);
        // 使y轴从0点开始
        chart.setStartAtZero(true);
        chart.setDrawYValues(true);
        // 是否绘制边线
        chart.setDrawBorder(true);
        chart.setBorderPositions(new BarLineChartBase.BorderPosition[]{BarLineChartBase.BorderPosition.BOTTOM});
        // 设置描述文
        chart.setDescription("");
        chart.setAlpha(0.8f);
        // 设置边线颜色
        chart.setBorderColor(Color.rgb(213, 216, 214));
        // 是否改变y轴的方向
        chart.setInvertYAxisEnabled(false);
        // 数据点的高亮显示
        chart.setHighlightEnabled(true);
        // 设置能够触摸
        chart.setTouchEnabled(true);
        // 设置能否拖拽
        chart.setDragEnabled(true);
        // 能否允许缩放
        chart.setScaleEnabled(true);
        // 设置是否能扩大扩小
        chart.setPinchZoom(true);
        // 设置MarkerView
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        // The negative offsets move the marker left by half its measured width and up by its full
        // height, so it sits centred above the touched point.
        mv.setOffsets(-mv.getMeasuredWidth() / 2, -mv.getMeasuredHeight());
        chart.setMarkerView(mv);
        //不显示图表的平过点坐标线
        chart.setHighlightIndicatorEnabled(false);
        // 设置x轴的位置
        XLabels xl = chart.getXLabels();
        xl.setPosition(XLabels.XLabelPosition.BOTTOM);
        xl.setTextSize(10f);
        xl.setSpaceBetweenLabels(3);

        YLabels yl = chart.getYLabels();
        yl.setTextSize(10f);
        yl.setLabelCount(5);

        //设置数据
        setChartData();

        // 设置动画
        chart.animateX(4000);
        chart.animateY(3000);
        chart.animateXY(3000, 3000);

        // 设置可缩放的最小值
        chart.setScaleMinima(0.5f, 1f);

        // 设置样式
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        // 设置样式的大小
        l.setFormSize(15f);
        // 加一个颜色
        l.setTextColor(Color.rgb(104, 241, 175));
        // 样式之间的距离
        l.setXEntrySpace(30f);
        // Redraws once with the data, axis and legend settings applied above.
        chart.invalidate();
    }

    /**
     * No-op: this view shows nothing for an error or an empty result.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty() {

    }


    private void setChartData() {

        String[] xVals = null; //新建一个字符串数组作为X轴显示的坐标
        // Six values mean month labels and seven mean weekday labels; a list of any other length
        // leaves xVals null, so callers pass only those two sizes.
        int count = 6;
        if (getArguments().getIntegerArrayList("DATA_TYPE").size() == count) {
            xVals = DateUtil.getRecentMonths();
        } else if (getArguments().getIntegerArrayList("DATA_TYPE").size() == count + 1) {
            xVals = DateUtil.getRecentWeekdays();
        }

        ArrayList<Integer> chartDatas = getArguments().getIntegerArrayList("DATA_TYPE");
        //新建另一个数组yVals用来存放Y轴的数据
        String[] yVals = new String[chartDatas.size()];
        for (int i = 0; i < chartDatas.size(); i++) {
            yVals[i] = String.valueOf(chartDatas.get(i)); //为Y轴设置数据
        }

        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < xVals.length; i++) {
            xValues.add(xVals[i]);
        }

        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < yVals.length; i++) {
            float val = Float.parseFloat(yVals[i]);
            // The Entry's x index is the list position, so value i lines up with label
            // xValues.get(i); with seven values the indices run from 0 to 6.
            yValues.add(new Entry(val, i));
        }

        // create a dataset and give it a type
        // y轴的数据集合
        LineDataSet set1 = new LineDataSet(yValues, "");
        // 用y轴的集合来设置参数
        // 线条平滑
        set1.setDrawCubic(true);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(false);
        set1.setDrawCircles(true);
        set1.setLineWidth(3f);
        set1.setCircleSize(3f);
        set1.setHighLightColor(Color.rgb(255, 255, 0));
        set1.setColor(Color.rgb(244, 117, 117));
        set1.setCircleColor(Color.rgb(255, 165, 0));

        // 保存y轴数据集合
        LineData enjoyData = new LineData(xValues, set1);
        chart.setData(enjoyData);
    }

    @Override
    public void onPause() {
        // Logs each pause of the chart fragment, which happens, for example, when a tile click
        // replaces it with a new chart.
        Log.i(TAG, "Chart Fragment on Pause!");
        super.onPause();
    }
}
