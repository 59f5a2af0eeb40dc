/*
 * Hands the model's fixed tab list straight back to the caller; onStart is empty.
 */
package com.prilevio.monitor.statistics.presenter;

import com.prilevio.monitor.statistics.bean.StatisticsTabBean;
import com.prilevio.monitor.statistics.contract.StatisticsDataContract;

import java.util.List;

public class StatisticsTabPresenter extends StatisticsDataContract.StatisticsTabPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public List<StatisticsTabBean> getTabList(int i) {
        // The switch has only a default branch, so every i gives the same four tabs.
        switch (i) {
            default:
                return mModel.getTabList();
        }
    }
}
