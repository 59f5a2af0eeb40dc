/*
 * Hosts the life-span lists as swipeable tabs: initUI asks the presenter for the tab list, and
 * setupTabs turns each entry's type into a LifeSpanLabelFragment page and each entry's text into
 * its tab title. The LifeSpanView callbacks are empty here; requests and their results are handled
 * inside each page fragment.
 */
package com.prilevio.monitor.lifeSpan.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.adapter.FragmentListPagerAdapter;
import com.prilevio.monitor.lifeSpan.bean.LifeSpanBean;
import com.prilevio.monitor.lifeSpan.bean.LifeSpanTabBean;
import com.prilevio.monitor.lifeSpan.bean.RenewBean;
import com.prilevio.monitor.lifeSpan.contract.LifeSpanContract;
import com.prilevio.monitor.lifeSpan.model.LifeSpanTabListModel;
import com.prilevio.monitor.lifeSpan.presenter.LifeSpanTabPresenter;

import java.util.ArrayList;
import java.util.List;

public class LifeSpanTabFragment extends CoreBaseFragment<LifeSpanTabPresenter,LifeSpanTabListModel>
                    implements LifeSpanContract.LifeSpanView{

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Holds one page per tab entry, in tab order; setupTabs clears it first, so calling it again
     * does not stack up pages.
     */
    protected List<LifeSpanLabelFragment> fragments = new ArrayList<LifeSpanLabelFragment>();

    public static LifeSpanTabFragment newInstance(){
        return new LifeSpanTabFragment();
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_life_span_tab;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        tabLayout = (TabLayout) view.findViewById(R.id.life_span_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.life_span_viewPager);

        setupTabs(mPresenter.getTabList(0));
    }

    public void setupTabs(List<LifeSpanTabBean> list){
        fragments.clear();

        for (int i=0;i<list.size();++i){
            fragments.add(LifeSpanLabelFragment.newInstance(list.get(i).type));
        }

        // Uses the child fragment manager because the pages are nested inside this fragment.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(),fragments);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // setupWithViewPager builds the tabs from the adapter, so the titles are set afterwards by
        // index, matching the page order in fragments.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVerticalScrollbarPosition(0);
        for (int i=0;i<list.size();++i){
            tabLayout.getTabAt(i).setText(list.get(i).text);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent(LifeSpanBean bean) {

    }

    @Override
    public void showRenewResult(RenewBean bean) {

    }
}
