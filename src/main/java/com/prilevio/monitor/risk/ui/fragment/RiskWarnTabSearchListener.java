/*
 * Passes a click on the search entry of a search layout view to the warning tab fragment's
 * openSearch, along with the Context the callback supplies; create is the only factory, and each
 * instance is bound to one fragment.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.content.Context;

import com.prilevio.common.widget.searchview.SearchLayoutView;

final class RiskWarnTabSearchListener implements SearchLayoutView.OnSearchClickListener {
    private final RiskWarnTabFragment fragment;

    private RiskWarnTabSearchListener(RiskWarnTabFragment fragment) {
        this.fragment = fragment;
    }

    public static SearchLayoutView.OnSearchClickListener create(RiskWarnTabFragment fragment) {
        return new RiskWarnTabSearchListener(fragment);
    }

    @Override
    public void onSearchClick(Context context) {
        fragment.openSearch(context);
    }
}
