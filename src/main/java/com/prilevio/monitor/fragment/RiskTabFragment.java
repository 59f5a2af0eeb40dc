/*
 * Shows risk-level pages in a view pager with matching tabs. initUI finds the two views and builds
 * the tabs from the list the presenter returns for 17. setupTabs makes one RiskLevelFragment per
 * entry, passing the entry's level. It pages them through the child fragment manager so they live
 * inside this fragment, and labels each tab with the entry's text.
 */
package com.prilevio.monitor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.adapter.FragmentListPagerAdapter;
import com.prilevio.monitor.risk.bean.HighRiskTabBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.HighRiskTabModel;
import com.prilevio.monitor.risk.presenter.RiskTabPresenter;
import com.prilevio.monitor.risk.ui.fragment.RiskLevelFragment;

import java.util.ArrayList;
import java.util.List;

public class RiskTabFragment extends CoreBaseFragment<RiskTabPresenter, HighRiskTabModel> implements RiskContract.RiskManagerView {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Rebuilt by setupTabs and cleared first, so a second call does not keep the old pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static RiskTabFragment newInstance(String param1) {
        RiskTabFragment fragment = new RiskTabFragment();
        Bundle args = new Bundle();
        args.putString("title", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public RiskTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_risk;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        tabLayout = (TabLayout) rootView.findViewById(R.id.risk_tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.risk_viewPager);
        setupTabs(mPresenter.getTabList(17));
    }

    public void setupTabs(List<HighRiskTabBean> listBean) {
        fragmentList.clear();
        for (int i = 0; i < listBean.size(); i++) {
            fragmentList.add(RiskLevelFragment.newInstance(listBean.get(i).level));
        }
        // newInstance puts only a title, so position falls back to 0 unless the caller adds it to
        // the arguments.
        int currentItem = getArguments().getInt("position", 0);
        viewPager.setAdapter(new FragmentListPagerAdapter<Fragment>(getChildFragmentManager(), fragmentList));
        viewPager.setCurrentItem(currentItem);
        // setupWithViewPager recreates the tabs from the adapter, so the labels can only be set
        // after it. getTabAt(i) relies on the adapter giving one tab per list entry.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVerticalScrollbarPosition(currentItem);
        for (int i = 0; i < listBean.size(); i++) {
            tabLayout.getTabAt(i).setText(listBean.get(i).text);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showTabList(List<HighRiskTabBean> riskTabBeen) {

    }
}
