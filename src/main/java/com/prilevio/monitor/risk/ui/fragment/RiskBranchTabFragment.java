/*
 * Tab host for branch data. Tabs come from the presenter's list for 19; each tab's level is parsed
 * as an integer and becomes the type of a RiskBranchFragment. The tabs use fixed mode with
 * indicator margins.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.prilevio.common.util.TabLayoutUtils;
import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.model.BranchTabModel;
import com.prilevio.monitor.risk.presenter.RiskTabPresenter;

import java.util.List;

/**
 *
 * 网点数据tab项
 *
 */

public class RiskBranchTabFragment extends RiskBaseTabFragment<RiskTabPresenter, BranchTabModel, Object> {
    @Override
    public Object getFragment(String text) {
        return createBranchFragment(text);
    }

    @Override
    public List<HighRiskTabBean> getTabList() {
        return mPresenter.getTabList(19);
    }

    public RiskBranchFragment createBranchFragment(String text) {
        // Integer.parseInt throws NumberFormatException when a level is not a whole number.
        return RiskBranchFragment.newInstance(Integer.parseInt(text));
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // super.initUI must run first because it assigns tabs.
        super.initUI(view, savedInstanceState);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutUtils.setIndicatorMargin(tabs, 10, 10);
    }
}
