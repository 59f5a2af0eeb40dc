/*
 * Branch list fixed to type 97, which also adds the search bar.
 */
package com.prilevio.monitor.risk.ui.fragment;

/**
 *
 * 二级表页-业务数据
 */

public class RiskBranchDataListFragment extends RiskBranchFragment {
    @Override
    public int getType() {
        return 97;
    }
}
