/*
 * Hosts two risk pages behind a two-segment switch, a warning page and a risk-level tab page, with
 * a header button that opens the home activity's drawer. It extends CoreBaseFragment, but it
 * inflates its own layout in onCreateView and reports layout id 0. Pages are looked up by tag in
 * the host's fragment manager and created lazily on first selection. They are added to the
 * container in this layout and then only hidden or shown.
 */
package com.prilevio.monitor.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.common.ui.activity.HomeActivity;
import com.prilevio.monitor.risk.model.RiskManagerTabModel;
import com.prilevio.monitor.risk.presenter.RiskTabPresenter;
import com.prilevio.monitor.risk.ui.fragment.RiskWarnTabFragment;

public class RiskManageFragment extends CoreBaseFragment<RiskTabPresenter, RiskManagerTabModel> implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private CoreBaseFragment riskWarnFragment;//预警管理
    private CoreBaseFragment riskTabFragment;//风险等级

    public static RiskManageFragment newInstance(String param1) {
        RiskManageFragment fragment = new RiskManageFragment();
        Bundle args = new Bundle();
        args.putString("title", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public RiskManageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_risk_manager, container, false);
        ImageButton leftMenu = (ImageButton) view.findViewById(R.id.left_menu);//打开菜单
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).openDrawer();
            }
        });
        // Pages that the fragment manager restored with a re-created host are taken up again.
        riskWarnFragment = (CoreBaseFragment) getFragmentManager().findFragmentByTag("riskWarn");
        riskTabFragment = (CoreBaseFragment) getFragmentManager().findFragmentByTag("riskTab");
        radioGroup = (RadioGroup) view.findViewById(R.id.segmented);
        radioGroup.setOnCheckedChangeListener(this);
        // Runs onCheckedChanged at once because the listener is already set, so the warning page
        // appears without a tap. The tag lookups above must come first, or a restored page would
        // be added a second time.
        radioGroup.check(R.id.btn_left);
        return view;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreateView above inflates its own layout.
        return 0;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Hides any page already created; with the show or add in onCheckedChanged, this leaves
     * exactly one page visible.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (riskWarnFragment != null) {
            transaction.hide(riskWarnFragment);
        }
        if (riskTabFragment != null) {
            transaction.hide(riskTabFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: the first tap on the right button hides the warning page and adds a new
        // RiskTabFragment under tag riskTab in the same transaction. Later taps reuse both stored
        // instances and only swap which one is visible.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        //hideFragments
        hideFragments(fragmentTransaction);
        switch (checkedId) {
            case R.id.btn_left:
                if (riskWarnFragment == null) {
                    riskWarnFragment = RiskWarnTabFragment.newInstance("第二个Fragment");
                    fragmentTransaction.add(R.id.fragment_father, riskWarnFragment, "riskWarn");
                } else {
                    fragmentTransaction.show(riskWarnFragment);
                }
                break;
            case R.id.btn_right:
                if (riskTabFragment == null) {
                    riskTabFragment = RiskTabFragment.newInstance("风控");
                    fragmentTransaction.add(R.id.fragment_father, riskTabFragment, "riskTab");
                } else {
                    fragmentTransaction.show(riskTabFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }
}
