/*
 * Empty implementation of the chart model interface, which declares no methods.
 */
package com.prilevio.monitor.statistics.model;

import com.prilevio.monitor.statistics.contract.StatisticsDataContract;

public class ChartDataListModel implements StatisticsDataContract.ChartDataModel {
}
