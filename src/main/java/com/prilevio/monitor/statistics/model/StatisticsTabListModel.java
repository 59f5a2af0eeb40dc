/*
 * Supplies four statistics tabs, titled in the same order as the four data requests and numbered
 * -1 to -4.
 */
package com.prilevio.monitor.statistics.model;

import com.prilevio.monitor.statistics.bean.StatisticsTabBean;
import com.prilevio.monitor.statistics.contract.StatisticsDataContract;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTabListModel implements StatisticsDataContract.StatisticsTabModel {
    @Override
    public List<StatisticsTabBean> getTabList() {
        // A new list is built on every call, so a caller changing it does not affect later calls.
        List<StatisticsTabBean> tabList = new ArrayList<>();
        tabList.add(new StatisticsTabBean("车辆统计", -1));
        tabList.add(new StatisticsTabBean("高危统计", -2));
        tabList.add(new StatisticsTabBean("告警统计", -3));
        tabList.add(new StatisticsTabBean("告警类型", -4));
        return tabList;
    }
}
