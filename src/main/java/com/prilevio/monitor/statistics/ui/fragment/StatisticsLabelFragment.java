/*
 * Shows one statistics category as a horizontal row of count tiles, with a line chart below for
 * the tapped tile. The "title" argument, -1 to -4, selects the car, risk, warn or warn-type
 * request in initData. Each showList overload keeps its bean, appends tiles and refreshes the
 * adapter. A tile click stores its position in chartTabIndex and calls the matching chart method,
 * which builds a ChartFragment from the list at that position and swaps it into
 * R.id.fragment_chart, so tile order in each showList must match the index order in its chart
 * method.
 */
package com.prilevio.monitor.statistics.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prilevio.common.util.LogUtil;
import com.prilevio.monitor.R;
import com.prilevio.monitor.statistics.adapter.ItemCheckAdapter;
import com.prilevio.monitor.statistics.bean.ChartDataBean;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;
import com.prilevio.monitor.statistics.bean.RiskDataBean;
import com.prilevio.monitor.statistics.bean.WarnDataBean;
import com.prilevio.monitor.statistics.bean.WarnTypeDataBean;
import com.prilevio.monitor.statistics.contract.StatisticsDataContract;
import com.prilevio.monitor.statistics.model.StatisticsDataListModel;
import com.prilevio.monitor.statistics.presenter.StatisticsDataPresenter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsLabelFragment
        extends StatisticsBaseFragment<StatisticsDataPresenter, StatisticsDataListModel>
        implements StatisticsDataContract.StatisticsDataView {
    private static final String TAG = StatisticsLabelFragment.class.getSimpleName();
    /**
     * Category code read from the "title" argument: -1 cars, -2 risk, -3 warn, -4 warn type.
     */
    private int title;
    /**
     * The latest response of each category, kept by showList so that later tile clicks can build
     * charts from it.
     */
    private ChartDataBean chartBean;
    private RiskDataBean riskBean;
    private WarnDataBean warnBean;
    private WarnTypeDataBean warnTypeBean;
    /**
     * Each field holds the last ChartFragment made for its tile; every click builds a new one and
     * overwrites it.
     */
    ChartFragment carsMonthChart;
    ChartFragment carsWeekChart;
    ChartFragment riskAllChart;
    ChartFragment riskOneChart;
    ChartFragment riskTwoChart;
    ChartFragment riskThreeChart;
    ChartFragment riskFourChart;
    ChartFragment riskFiveChart;
    ChartFragment warnUndisposedChart;
    ChartFragment warnDisposedChart;
    ChartFragment warnTypeAllChart;
    ChartFragment warnTypeCutChart;
    ChartFragment warnTypeLightChart;
    ChartFragment warnTypeAntennaChart;
    ChartFragment warnTypeOverspeedChart;
    ChartFragment warnTypeInZoneChart;
    ChartFragment warnTypeOutZoneChart;
    ChartFragment warnTypeCrossProvinceChart;
    ChartFragment warnTypeCrossCityChart;
    ChartFragment warnTypeBlackDotChart;
    ChartFragment warnTypeOffline3DaysChart;
    ChartFragment warnTypeOffline7DaysChart;
    /**
     * Tile models handed to the adapter in initUI; each showList appends to this list and then
     * calls notifyDataSetChanged.
     */
    List<RespStatisticsDataBean.ItemCheck> itemChecks = new ArrayList<>();
    /**
     * Position of the last tapped tile, 0 for the first; each chart method maps it to one data
     * list.
     */
    private int chartTabIndex;

    /**
     * The int is stored as the "title" argument, which initData and the click handler read back.
     */
    public static StatisticsLabelFragment newInstance(int title) {
        StatisticsLabelFragment f = new StatisticsLabelFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        super.initUI(view, savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        // This horizontal manager is the one left in place when the adapter is attached, so the
        // tiles form one sideways-scrolling row.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mContext);
        // 设置RecyclerView 的横纵向
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        // The adapter is built on itemChecks, which is empty until a showList call fills it.
        adapter = new ItemCheckAdapter(getContext(), itemChecks);
        recyclerView.setAdapter(adapter);
        // The listener is set once here and serves every later tile row, since only the list
        // contents change.
        adapter.setOnItemClickListener(new ItemCheckAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, String text, int position) {
                // The position is stored before dispatch because the chart methods read
                // chartTabIndex rather than taking it as a parameter.
                chartTabIndex = position;
                // title is re-read from the arguments on every tap instead of relying on the
                // field.
                title = getArguments().getInt("title");
                // Each showList stores its bean before adding tiles, so a tap finds the bean of
                // the category that built the row; a title outside -1 to -4 matches no case and
                // the tap does nothing.
                switch (title) {
                    case -1:
                        showCarChart(chartBean);
                        break;
                    case -2:
                        showRiskChart(riskBean);
                        break;
                    case -3:
                        showWarnChart(warnBean);
                        break;
                    case -4:
                        showWarnTypeChart(warnTypeBean);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // pd is shown before the request and dismissed in every showList, showError and showEmpty
        // callback.
        pd.show();
        // super.initData must run first, since it creates params with the session key that the
        // request below sends.
        super.initData();
        // showList only appends tiles, so the list is emptied before each new request to avoid
        // repeating them.
        itemChecks.clear();
        title = getArguments().getInt("title");
        // Each title value picks one presenter request with the same params; any other value sends
        // no request.
        if (title == -1) {
            mPresenter.getCarStatisticsData(params);
        } else if (title == -2) {
            mPresenter.getRiskStatisticsData(params);
        } else if (title == -3) {
            mPresenter.getWarnStatisticsData(params);
        } else if (title == -4) {
            mPresenter.getWarnTypeStatisticsData(params);
        }
    }

    @Override
    public void showContent(RespStatisticsDataBean rsdBean) {
        // Only logs the bean; the tiles come from the showList overloads instead.
        LogUtil.log(TAG, "rsdBean = " + rsdBean);
    }

    @Override
    public void showList(ChartDataBean chartDataBean) {
        pd.dismiss();
        // The bean is kept for showCarChart; tile 0 carries getCarsNumsYear and tile 1
        // getYesterdayDataNums, and showCarChart maps index 0 to the monthly list and index 1 to
        // the weekly list.
        chartBean = chartDataBean;
        RespStatisticsDataBean.ItemCheck temp0 = new RespStatisticsDataBean.ItemCheck();
        temp0.setData(chartDataBean.getData().getCarsNumsYear());
        temp0.setTitle(getString(R.string.business_statistics_data_file_total));
        itemChecks.add(temp0);
        RespStatisticsDataBean.ItemCheck temp01 = new RespStatisticsDataBean.ItemCheck();
        temp01.setData(chartDataBean.getData().getYesterdayDataNums());
        temp01.setTitle(getString(R.string.business_statistics_data_yesterday_add));
        itemChecks.add(temp01);
        // Refreshes the adapter after the appends above so that the new tiles appear.
        adapter.notifyDataSetChanged();
    }

    public void showCarChart(ChartDataBean carDataBean) {
        // A new transaction is made per tap; replace swaps out whichever chart is in
        // R.id.fragment_chart for the new one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        title = getArguments().getInt("title");
        if (chartTabIndex == 0) {
            // ChartFragment labels a six-value list with recent months and a seven-value list with
            // weekdays, so the monthly and weekly lists must have those lengths.
            carsMonthChart = ChartFragment.newInstance(carDataBean.getData().getCarNumsMonth());
            transaction.replace(R.id.fragment_chart, carsMonthChart);
        } else if (chartTabIndex == 1) {
            // Index 1 is the second tile; any other index leaves the transaction empty.
            carsWeekChart = ChartFragment.newInstance(carDataBean.getData().getCarNumsWeek());
            transaction.replace(R.id.fragment_chart, carsWeekChart);
        }
        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void showList(RiskDataBean riskDataBean) {
        pd.dismiss();
        riskBean = riskDataBean;
        // Six tiles are added in this order, the total first and then levels one to five, so tile
        // position n picks the nth list in showRiskChart.
        RespStatisticsDataBean.ItemCheck temp0 = new RespStatisticsDataBean.ItemCheck();
        temp0.setData(riskDataBean.getData().getRiskAllNums());
        temp0.setTitle(getString(R.string.business_statistics_data_risk_total));
        itemChecks.add(temp0);
        RespStatisticsDataBean.ItemCheck temp01 = new RespStatisticsDataBean.ItemCheck();
        temp01.setData(riskDataBean.getData().getRiskOneNums());
        temp01.setTitle(getString(R.string.business_statistics_data_risk_level_one));
        itemChecks.add(temp01);
        RespStatisticsDataBean.ItemCheck temp02 = new RespStatisticsDataBean.ItemCheck();
        temp02.setData(riskDataBean.getData().getRiskTwoNums());
        temp02.setTitle(getString(R.string.business_statistics_data_risk_level_two));
        itemChecks.add(temp02);
        RespStatisticsDataBean.ItemCheck temp03 = new RespStatisticsDataBean.ItemCheck();
        temp03.setData(riskDataBean.getData().getRiskThreeNums());
        temp03.setTitle(getString(R.string.business_statistics_data_risk_level_three));
        itemChecks.add(temp03);
        RespStatisticsDataBean.ItemCheck temp04 = new RespStatisticsDataBean.ItemCheck();
        temp04.setData(riskDataBean.getData().getRiskFourNums());
        temp04.setTitle(getString(R.string.business_statistics_data_risk_level_four));
        itemChecks.add(temp04);
        RespStatisticsDataBean.ItemCheck temp05 = new RespStatisticsDataBean.ItemCheck();
        temp05.setData(riskDataBean.getData().getRiskFiveNums());
        temp05.setTitle(getString(R.string.business_statistics_data_risk_level_five));
        itemChecks.add(temp05);
        adapter.notifyDataSetChanged();
    }

    /**
     * Index 0 is the total list and 1 to 5 are the level lists, matching the tile order from
     * showList; an index above 5 commits an empty transaction and the current chart stays.
     */
    public void showRiskChart(RiskDataBean riskDataBean) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (chartTabIndex == 0) {
            // Each branch also keeps the new fragment in its field, overwriting any earlier one
            // for that tile.
            riskAllChart = ChartFragment.newInstance(riskDataBean.getData().getRiskAllList());
            transaction.replace(R.id.fragment_chart, riskAllChart);
        } else if (chartTabIndex == 1) {
            riskOneChart = ChartFragment.newInstance(riskDataBean.getData().getRiskOneList());
            transaction.replace(R.id.fragment_chart, riskOneChart);
        } else if (chartTabIndex == 2) {
            riskTwoChart = ChartFragment.newInstance(riskDataBean.getData().getRiskTwoList());
            transaction.replace(R.id.fragment_chart, riskTwoChart);
        } else if (chartTabIndex == 3) {
            riskThreeChart = ChartFragment.newInstance(riskDataBean.getData().getRiskThreeList());
            transaction.replace(R.id.fragment_chart, riskThreeChart);
        } else if (chartTabIndex == 4) {
            riskFourChart = ChartFragment.newInstance(riskDataBean.getData().getRiskFourList());
            transaction.replace(R.id.fragment_chart, riskFourChart);
        } else if (chartTabIndex == 5) {
            riskFiveChart = ChartFragment.newInstance(riskDataBean.getData().getRiskFiveList());
            transaction.replace(R.id.fragment_chart, riskFiveChart);
        }
        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void showList(WarnDataBean warnDataBean) {
        pd.dismiss();
        warnBean = warnDataBean;
        // Tile 0 holds the N count and tile 1 the Y count, mirroring showWarnChart, where index 0
        // uses getWarnNumsNList and index 1 uses getWarnNumsYList.
        RespStatisticsDataBean.ItemCheck temp0 = new RespStatisticsDataBean.ItemCheck();
        temp0.setData(warnDataBean.getData().getWarnNumsN());
        temp0.setTitle(getString(R.string.business_statistics_data_warn_undisposed));
        itemChecks.add(temp0);
        RespStatisticsDataBean.ItemCheck temp01 = new RespStatisticsDataBean.ItemCheck();
        temp01.setData(warnDataBean.getData().getWarnNumsY());
        temp01.setTitle(getString(R.string.business_statistics_data_warn_disposed));
        itemChecks.add(temp01);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only indices 0 and 1 exist here, because the warn row has two tiles.
     */
    public void showWarnChart(WarnDataBean warnDataBean) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (chartTabIndex == 0) {
            warnUndisposedChart = ChartFragment.newInstance(warnDataBean.getData().getWarnNumsNList());
            transaction.replace(R.id.fragment_chart, warnUndisposedChart);
        } else if (chartTabIndex == 1) {
            warnDisposedChart = ChartFragment.newInstance(warnDataBean.getData().getWarnNumsYList());
            transaction.replace(R.id.fragment_chart, warnDisposedChart);
        }
        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void showList(WarnTypeDataBean warnTypeDataBean) {
        pd.dismiss();
        warnTypeBean = warnTypeDataBean;
        // Twelve tiles are added in a fixed order, the total first; position k must pick the same
        // code in showWarnTypeChart, for example tile 3 carries getWarnNums00F and index 3 charts
        // getWarnNums00FList.
        RespStatisticsDataBean.ItemCheck temp0 = new RespStatisticsDataBean.ItemCheck();
        temp0.setData(warnTypeDataBean.getData().getWarnNumsAll());
        temp0.setTitle(getString(R.string.business_statistics_data_warn_total));
        itemChecks.add(temp0);
        RespStatisticsDataBean.ItemCheck temp01 = new RespStatisticsDataBean.ItemCheck();
        temp01.setData(warnTypeDataBean.getData().getWarnNums00I());
        temp01.setTitle(getString(R.string.business_statistics_data_cut));
        itemChecks.add(temp01);
        RespStatisticsDataBean.ItemCheck temp02 = new RespStatisticsDataBean.ItemCheck();
        temp02.setData(warnTypeDataBean.getData().getWarnNums0GG());
        temp02.setTitle(getString(R.string.business_statistics_data_light));
        itemChecks.add(temp02);
        RespStatisticsDataBean.ItemCheck temp03 = new RespStatisticsDataBean.ItemCheck();
        temp03.setData(warnTypeDataBean.getData().getWarnNums00F());
        temp03.setTitle(getString(R.string.business_statistics_data_antenna));
        itemChecks.add(temp03);
        RespStatisticsDataBean.ItemCheck temp04 = new RespStatisticsDataBean.ItemCheck();
        temp04.setData(warnTypeDataBean.getData().getWarnNums00B());
        temp04.setTitle(getString(R.string.business_statistics_data_overspeed));
        itemChecks.add(temp04);
        RespStatisticsDataBean.ItemCheck temp05 = new RespStatisticsDataBean.ItemCheck();
        temp05.setData(warnTypeDataBean.getData().getWarnNums0OO());
        temp05.setTitle(getString(R.string.business_statistics_data_in_zone));
        itemChecks.add(temp05);
        RespStatisticsDataBean.ItemCheck temp06 = new RespStatisticsDataBean.ItemCheck();
        temp06.setData(warnTypeDataBean.getData().getWarnNums0PP());
        temp06.setTitle(getString(R.string.business_statistics_data_out_zone));
        itemChecks.add(temp06);
        RespStatisticsDataBean.ItemCheck temp07 = new RespStatisticsDataBean.ItemCheck();
        temp07.setData(warnTypeDataBean.getData().getWarnNums0HH());
        temp07.setTitle(getString(R.string.risk_cross_province));
        itemChecks.add(temp07);
        RespStatisticsDataBean.ItemCheck temp08 = new RespStatisticsDataBean.ItemCheck();
        temp08.setData(warnTypeDataBean.getData().getWarnNums0II());
        temp08.setTitle(getString(R.string.risk_cross_city));
        itemChecks.add(temp08);
        RespStatisticsDataBean.ItemCheck temp09 = new RespStatisticsDataBean.ItemCheck();
        temp09.setData(warnTypeDataBean.getData().getWarnNums0JJ());
        temp09.setTitle(getString(R.string.business_statistics_black_dot));
        itemChecks.add(temp09);
        RespStatisticsDataBean.ItemCheck temp10 = new RespStatisticsDataBean.ItemCheck();
        temp10.setData(warnTypeDataBean.getData().getWarnNums0KK());
        temp10.setTitle(getString(R.string.business_statistics_data_3_days_offline));
        itemChecks.add(temp10);
        RespStatisticsDataBean.ItemCheck temp11 = new RespStatisticsDataBean.ItemCheck();
        temp11.setData(warnTypeDataBean.getData().getWarnNums0LL());
        temp11.setTitle(getString(R.string.business_statistics_data_7_days_offline));
        itemChecks.add(temp11);
        adapter.notifyDataSetChanged();
    }

    /**
     * Indices 0 to 11 follow the twelve tiles built in showList; inserting or reordering a tile
     * there means changing the same branch here.
     */
    public void showWarnTypeChart(WarnTypeDataBean warnTypeDataBean) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (chartTabIndex == 0) {
            warnTypeAllChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNumsAllList());
            transaction.replace(R.id.fragment_chart, warnTypeAllChart);
        } else if (chartTabIndex == 1) {
            // Example: tapping the second tile sets chartTabIndex to 1, which charts
            // getWarnNums00IList, the list behind tile temp01.
            warnTypeCutChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums00IList());
            transaction.replace(R.id.fragment_chart, warnTypeCutChart);
        } else if (chartTabIndex == 2) {
            warnTypeLightChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums0GGList());
            transaction.replace(R.id.fragment_chart, warnTypeLightChart);
        } else if (chartTabIndex == 3) {
            warnTypeAntennaChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums00FList());
            transaction.replace(R.id.fragment_chart, warnTypeAntennaChart);
        } else if (chartTabIndex == 4) {
            warnTypeOverspeedChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums00BList());
            transaction.replace(R.id.fragment_chart, warnTypeOverspeedChart);
        } else if (chartTabIndex == 5) {
            warnTypeInZoneChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums0OOList());
            transaction.replace(R.id.fragment_chart, warnTypeInZoneChart);
        } else if (chartTabIndex == 6) {
            warnTypeOutZoneChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums0PPList());
            transaction.replace(R.id.fragment_chart, warnTypeOutZoneChart);
        } else if (chartTabIndex == 7) {
            warnTypeCrossProvinceChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums0HHList());
            transaction.replace(R.id.fragment_chart, warnTypeCrossProvinceChart);
        } else if (chartTabIndex == 8) {
            warnTypeCrossCityChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums0IIList());
            transaction.replace(R.id.fragment_chart, warnTypeCrossCityChart);
        } else if (chartTabIndex == 9) {
            warnTypeBlackDotChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums0JJList());
            transaction.replace(R.id.fragment_chart, warnTypeBlackDotChart);
        } else if (chartTabIndex == 10) {
            warnTypeOffline3DaysChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums0KKList());
            transaction.replace(R.id.fragment_chart, warnTypeOffline3DaysChart);
        } else if (chartTabIndex == 11) {
            warnTypeOffline7DaysChart = ChartFragment.newInstance(warnTypeDataBean.getData().getWarnNums0LLList());
            transaction.replace(R.id.fragment_chart, warnTypeOffline7DaysChart);
        }
        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void showError(String msg) {
        // Dismissing the dialog on error keeps the spinner from staying up; no message is shown.
        pd.dismiss();
    }

    @Override
    public void showEmpty() {
        // An empty result also ends the loading dialog and adds no tiles.
        pd.dismiss();
    }
}
