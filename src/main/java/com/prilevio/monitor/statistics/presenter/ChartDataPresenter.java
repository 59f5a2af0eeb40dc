/*
 * Chart presenter whose onStart is empty, so it issues no requests and makes no view calls.
 */
package com.prilevio.monitor.statistics.presenter;

import com.prilevio.monitor.statistics.contract.StatisticsDataContract;

public class ChartDataPresenter extends StatisticsDataContract.ChartDataPresenter {
    @Override
    public void onStart() {

    }
}
