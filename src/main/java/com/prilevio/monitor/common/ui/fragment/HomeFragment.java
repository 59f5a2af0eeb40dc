/*
 * Shows a bottom bar of three radio buttons, each switching the child container to one of three
 * tab fragments. A tab fragment is created on its first selection, added under a fixed tag, and
 * afterwards only hidden or shown, so its state survives switching tabs. After re-creation initUI
 * finds the tabs again by those tags, and checking the first button then selects its tab.
 */
package com.prilevio.monitor.common.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.base.CoreBaseNoneFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.fragment.BusinessFragment;
import com.prilevio.monitor.fragment.ResourceManageFragment;
import com.prilevio.monitor.fragment.RiskManageFragment;

public class HomeFragment extends CoreBaseNoneFragment implements RadioGroup.OnCheckedChangeListener,
        CoreBaseFragment.OnBackToHomeListener {
    /**
     * Set only when the host implements HomeCallback, and null otherwise and after onDetach; the
     * interface declares no methods.
     */
    protected HomeCallback callback;
    private RadioGroup radioGroup;
    private RadioButton dealButton;
    private RadioButton poiButton;
    private RadioButton moreButton;

    public interface HomeCallback {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeCallback) {
            callback = (HomeCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Tabs that the fragment manager restored with a re-created host are taken up again.
        riskManageFragment = (RiskManageFragment) getChildFragmentManager().findFragmentByTag("deal");
        // These tags must match the ones used when adding in onCheckedChanged: "deal", "poi" and
        // "more".
        resourceManageFragment = (ResourceManageFragment) getChildFragmentManager().findFragmentByTag("poi");
        businessFragment = (BusinessFragment) getChildFragmentManager().findFragmentByTag("more");
        radioGroup = (RadioGroup) view.findViewById(R.id.rd_group);
        radioGroup.setOnCheckedChangeListener(this);
        dealButton = (RadioButton) view.findViewById(R.id.rd_menu_deal);
        poiButton = (RadioButton) view.findViewById(R.id.rd_menu_poi);
        moreButton = (RadioButton) view.findViewById(R.id.rd_menu_more);
        // Checking the button fires onCheckedChanged, which adds or shows the first tab; the
        // listener is set before this, so the change is not missed.
        dealButton.setChecked(true);
    }

    /**
     * Null until the tab is first chosen or found by tag, and never cleared after that, so later
     * selections show this instance instead of creating a new one.
     */
    private RiskManageFragment riskManageFragment;
    private ResourceManageFragment resourceManageFragment;
    private BusinessFragment businessFragment;

    /**
     * Hides every tab created so far; null ones were never added and are skipped.
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        if (riskManageFragment != null) {
            transaction.hide(riskManageFragment);
        }
        if (resourceManageFragment != null) {
            transaction.hide(resourceManageFragment);
        }
        if (businessFragment != null) {
            transaction.hide(businessFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction per change: every tab is hidden, then the chosen one is added or shown,
        // and all of it is committed together.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        switch (checkedId) {
            case R.id.rd_menu_deal:
                if (riskManageFragment == null) {
                    riskManageFragment = RiskManageFragment.newInstance("第一个Fragment");
                    transaction.add(R.id.fragment_container, riskManageFragment, "deal");
                } else {
                    transaction.show(riskManageFragment);
                }
                break;
            case R.id.rd_menu_poi:
                if (resourceManageFragment == null) {
                    resourceManageFragment = ResourceManageFragment.newInstance("");
                    transaction.add(R.id.fragment_container, resourceManageFragment, "poi");
                } else {
                    transaction.show(resourceManageFragment);
                }
                break;
            case R.id.rd_menu_more:
                if (businessFragment == null) {
                    businessFragment = new BusinessFragment();
                    transaction.add(R.id.fragment_container, businessFragment, "more");
                } else {
                    transaction.show(businessFragment);
                }
                break;

        }
        // For an id that matches no case the commit only hides every tab.
        transaction.commit();
    }

    @Override
    public void onBackToHome() {
        // Back-to-home is passed on to the base class's back handling.
        super.onBackPressedSupport();
    }

    public static HomeFragment newInstance(int position) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        // The position is stored under "pos"; HomeActivity passes 0 on first load and 1 from
        // onBackToHome.
        args.putInt("pos", position);
        homeFragment.setArguments(args);
        return homeFragment;
    }
}
