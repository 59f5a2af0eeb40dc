/*
 * Tab host for warnings. Each tab from the presenter's list for 19 becomes a WarnListFragment for
 * its level. A search bar is added as the root's first child, and tapping it opens
 * SearchWarnActivity. The base initData decides from the "type" argument whether that bar is
 * visible.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.prilevio.common.util.TabLayoutUtils;
import com.prilevio.common.widget.searchview.SearchLayoutView;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.model.WarnTabModel;
import com.prilevio.monitor.risk.presenter.RiskTabPresenter;
import com.prilevio.monitor.risk.ui.activity.SearchWarnActivity;

import java.util.List;

/**
 * 告警TabFragment
 */

public class RiskWarnTabFragment extends RiskBaseTabFragment<RiskTabPresenter, WarnTabModel, Object> {
    @Override
    public Object getFragment(String text) {
        return createListFragment(text);
    }

    public static RiskWarnTabFragment newInstance(String title, int type) {
        RiskWarnTabFragment fragment = new RiskWarnTabFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public static RiskWarnTabFragment newInstance(String title) {
        // Type 81 is the value for which the base class shows the search bar.
        return newInstance(title, 81);
    }

    @Override
    public List<HighRiskTabBean> getTabList() {
        return mPresenter.getTabList(19);
    }

    public WarnListFragment createListFragment(String text) {
        return WarnListFragment.newInstance(text);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        super.initUI(view, savedInstanceState);
        TabLayoutUtils.setIndicatorMargin(tabs, 10, 10);
        // Created after super.initUI, so the bar exists when the base initData sets its
        // visibility; index 0 puts it before the layout's other children.
        searchLayoutView = new SearchLayoutView(getContext());
        searchLayoutView.setHint(R.string.risk_warn_hint);
        searchLayoutView.setOnSearchClickListener(context -> openSearch(context));
        ((ViewGroup) view).addView(searchLayoutView, 0);

    }

    void openSearch(Context context) {
        // The search runs in its own activity, and nothing from this fragment is passed to it.
        startActivity(new Intent(getActivity(), SearchWarnActivity.class));
    }
}
