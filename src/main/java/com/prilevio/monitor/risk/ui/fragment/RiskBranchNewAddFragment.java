/*
 * Branch list fixed to type 96, so no search bar is added.
 */
package com.prilevio.monitor.risk.ui.fragment;

/**
 *
 * 二级表页-新增未到店
 */

public class RiskBranchNewAddFragment extends RiskBranchFragment {
    @Override
    public int getType() {
        return 96;
    }
}
