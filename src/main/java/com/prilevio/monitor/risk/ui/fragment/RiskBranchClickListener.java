package com.prilevio.monitor.risk.ui.fragment;

import android.view.View;

import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;

/**
 * Binds one row holder and its section to a click, so onSectionClick knows which section was
 * tapped. The holder and section are fixed when the listener is created.
 */
final class RiskBranchClickListener implements View.OnClickListener {

    private final RiskBranchFragment.BranchAdapter listener;
    private final RecyclerViewHolder holder;
    private final RiskBranchFragment.BranchSectionWrapper callback;

    private RiskBranchClickListener(RiskBranchFragment.BranchAdapter listener, RecyclerViewHolder holder, RiskBranchFragment.BranchSectionWrapper callback) {
        this.listener = listener;
        this.holder = holder;
        this.callback = callback;
    }

    public static View.OnClickListener create(RiskBranchFragment.BranchAdapter listener,
                                              RecyclerViewHolder holder,
                                              RiskBranchFragment.BranchSectionWrapper callback) {
        return new RiskBranchClickListener(listener, holder, callback);
    }


    @Override
    public void onClick(View v) {
        listener.onSectionClick(holder, callback, v);
    }
}
