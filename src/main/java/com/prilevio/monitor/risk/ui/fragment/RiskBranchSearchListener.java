/*
 * Relays a search event from a search layout view to the branch fragment's searchGroups, handing
 * over the EditText that raised it; create is the only way to build one, bound to a single
 * fragment.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.widget.EditText;

import com.prilevio.common.widget.searchview.SearchLayoutView;

final class RiskBranchSearchListener implements SearchLayoutView.OnSearchListener{

    private final RiskBranchFragment fragment;

    private RiskBranchSearchListener(RiskBranchFragment fragment) {
        this.fragment = fragment;
    }

    public static SearchLayoutView.OnSearchListener create(RiskBranchFragment fragment){
        return new RiskBranchSearchListener(fragment);
    }

    @Override
    public void onSearch(EditText editText) {
        fragment.searchGroups(editText);
    }
}
