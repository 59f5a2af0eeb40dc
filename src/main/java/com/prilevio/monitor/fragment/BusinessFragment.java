/*
 * Shows a two-segment switch under a header whose menu button opens the home activity's drawer,
 * and swaps between a statistics page and a usage-term page in the container of its own layout.
 * Each page is created lazily, at most once, and kept in the host's fragment manager under a fixed
 * tag; switching only hides one page and shows the other. The pages are looked up by tag before
 * the left button is checked, because that check already runs onCheckedChanged.
 */
package com.prilevio.monitor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.common.ui.activity.HomeActivity;
import com.prilevio.monitor.lifeSpan.ui.fragment.LifeSpanTabFragment;
import com.prilevio.monitor.statistics.ui.fragment.StatisticsTabFragment;

/**
 * 业务管理
 */

public class BusinessFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private RadioButton leftButton, rightButton;
    /**
     * Null until first selected or found by tag; once set, the same instance is reused, so each
     * page keeps its state across switches.
     */
    private CoreBaseFragment statisticsFragment, lifeSpanFragment;

    public BusinessFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        // Pages that the fragment manager restored with a re-created host are taken up again.
        statisticsFragment = (CoreBaseFragment) getFragmentManager().findFragmentByTag("statistics");
        lifeSpanFragment = (CoreBaseFragment) getFragmentManager().findFragmentByTag("lifeSpan");
        radioGroup = (RadioGroup) view.findViewById(R.id.segmented);
        // The listener is attached before the left button is checked, so the setChecked call below
        // fires onCheckedChanged and puts the first page on screen.
        radioGroup.setOnCheckedChangeListener(this);
        leftButton = (RadioButton) view.findViewById(R.id.btn_left);
        leftButton.setText("统计数据");
        rightButton = (RadioButton) view.findViewById(R.id.btn_right);
        rightButton.setText("使用期限");
        leftButton.setChecked(true);
        ImageButton leftMenu = (ImageButton) view.findViewById(R.id.left_menu);//打开菜单
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).openDrawer();
            }
        });
        return view;
    }

    /**
     * Hides whichever pages already exist so that exactly one is visible after the caller shows or
     * adds the chosen one; a page never created is skipped.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (statisticsFragment != null) {
            transaction.hide(statisticsFragment);
        }
        if (lifeSpanFragment != null) {
            transaction.hide(lifeSpanFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction per switch, so hiding the old page and showing or adding the new one
        // commit together. Example: the first tap on the right button hides the statistics page,
        // creates the usage-term page and adds it under tag lifeSpan; tapping left again hides
        // both and shows the stored statistics page.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        //hideFragments
        hideFragments(fragmentTransaction);
        switch (checkedId) {
            case R.id.btn_left:
                if (statisticsFragment == null) {
                    statisticsFragment = StatisticsTabFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_business, statisticsFragment, "statistics");
                } else {
                    fragmentTransaction.show(statisticsFragment);
                }
                break;
            case R.id.btn_right:
                if (lifeSpanFragment == null) {
                    lifeSpanFragment = LifeSpanTabFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_business, lifeSpanFragment, "lifeSpan");
                } else {
                    fragmentTransaction.show(lifeSpanFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }
}
