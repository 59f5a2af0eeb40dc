/*
 * Forwards a click on a branch row to the adapter's section handler, passing along the view holder
 * and section wrapper given when the listener was built. The constructor is private, so create is
 * the only way to get one, and each instance keeps the same three references for its whole life.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.view.View;

import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;

final class RiskBranchClickListener implements View.OnClickListener {

    private final RiskBranchFragment.BranchAdapter adapter;
    private final RecyclerViewHolder holder;
    private final RiskBranchFragment.BranchSectionWrapper section;

    private RiskBranchClickListener(RiskBranchFragment.BranchAdapter adapter, RecyclerViewHolder holder, RiskBranchFragment.BranchSectionWrapper section) {
        this.adapter = adapter;
        this.holder = holder;
        this.section = section;
    }

    public static View.OnClickListener create(RiskBranchFragment.BranchAdapter adapter,
                                              RecyclerViewHolder holder,
                                              RiskBranchFragment.BranchSectionWrapper section) {
        return new RiskBranchClickListener(adapter, holder, section);
    }


    @Override
    public void onClick(View v) {
        adapter.onSectionClick(holder, section, v);
    }
}
