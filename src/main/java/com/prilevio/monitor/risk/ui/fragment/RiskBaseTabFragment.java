/*
 * Hosts a ViewPager of child pages under a TabLayout, with one page per tab bean. initUI finds the
 * two views and at once builds the pages from getTabList, calling getFragment with each bean's
 * level and then labelling each tab with that bean's text. The "position" argument picks the
 * starting page. The "type" argument decides in initData whether a search bar is shown, if a
 * subclass created one.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilevio.common.base.BaseModel;
import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.widget.searchview.SearchLayoutView;
import com.prilevio.monitor.R;
import com.prilevio.monitor.adapter.FragmentListPagerAdapter;
import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.contract.RiskContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 风控中心列表页
 */

public abstract class RiskBaseTabFragment<K extends RiskContract.RiskManagerPresenter, B extends BaseModel, F> extends CoreBaseFragment<K, B> implements RiskContract.RiskManagerView {
    protected SearchLayoutView searchLayoutView; //风控预警搜索栏
    protected TabLayout tabs;
    protected ViewPager viewPager;
    protected List<F> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tab;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        tabs = (TabLayout) view.findViewById(R.id.warn_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.warn_viewPager);
        //刷新tab列表
        updateTabList(getTabList());
    }

    public abstract List<HighRiskTabBean> getTabList();

    public abstract F getFragment(String text);

    @Override
    public void initData() {
        super.initData();
        if (searchLayoutView != null) {
            //有搜索时
            int type = getArguments().getInt("type", 81);
            if (type != 81) {
                searchLayoutView.setVisibility(View.GONE);
            } else {
                searchLayoutView.setVisibility(View.VISIBLE);
            }
        }

    }

    public void updateTabList(List<HighRiskTabBean> beanList) {
        // Clearing first lets this be called again with a new list without keeping pages from the
        // previous one.
        fragments.clear();
        for (int i = 0; i < beanList.size(); i++) {
            fragments.add(getFragment(beanList.get(i).level));
        }
        int currentItem = getArguments().getInt("position", 0);
        viewPager.setAdapter(new FragmentListPagerAdapter<F>(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(currentItem);
        tabs.setupWithViewPager(viewPager);
        tabs.setVerticalScrollbarPosition(currentItem);
        // Labels are set after setupWithViewPager, since that call builds the tabs from the pager
        // adapter; tab i gets the text of bean i.
        for (int i = 0; i < beanList.size(); i++) {
            tabs.getTabAt(i).setText(beanList.get(i).text);
        }
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showTabList(List<HighRiskTabBean> beanList) {
    }

    @Override
    public void showEmpty() {

    }

}
