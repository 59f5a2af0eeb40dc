/*
 * Shows statistics as swipeable tabs. Once the layout is inflated, initUI binds the TabLayout and
 * ViewPager, gets the tab list from the presenter and passes it to setupTabs. setupTabs builds one
 * StatisticsLabelFragment page per entry from its msg and labels each tab with the entry's text.
 * The pages live in the fragments list, which is cleared and refilled on each setupTabs call.
 */
package com.prilevio.monitor.statistics.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.adapter.FragmentListPagerAdapter;
import com.prilevio.monitor.statistics.bean.StatisticsTabBean;
import com.prilevio.monitor.statistics.contract.StatisticsDataContract;
import com.prilevio.monitor.statistics.model.StatisticsTabListModel;
import com.prilevio.monitor.statistics.presenter.StatisticsTabPresenter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTabFragment extends CoreBaseFragment<StatisticsTabPresenter, StatisticsTabListModel>
        implements StatisticsDataContract.StatisticsTabView {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    public static StatisticsTabFragment newInstance() {
        return new StatisticsTabFragment();
    }


    @Override
    public void showTabList(List<StatisticsTabBean> list) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Must run after initUI has bound tabLayout and viewPager. An empty list gives an adapter with
     * no pages and no tabs.
     */
    public void setupTabs(List<StatisticsTabBean> list) {
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            fragments.add(StatisticsLabelFragment.newInstance(list.get(i).msg));
        }
        // The pages are nested in this fragment, so they need the child fragment manager rather
        // than the activity's.
        viewPager.setAdapter(new FragmentListPagerAdapter<Fragment>(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below only finds a
        // tab for indexes under the list size after this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVerticalScrollbarPosition(0);
        for (int i = 0; i < list.size(); i++) {
            tabLayout.getTabAt(i).setText(list.get(i).text);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics_tab;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        tabLayout = (TabLayout) view.findViewById(R.id.statistics_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.statistics_viewPager);

        // The -1 goes to the presenter as it is, and the returned list sets both the page count
        // and the tab count.
        setupTabs(mPresenter.getTabList(-1));
    }
}
