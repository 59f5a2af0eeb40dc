package com.prilevio.monitor.risk.ui.fragment;

import android.content.Context;

import com.prilevio.common.widget.searchview.SearchLayoutView;

/**
 * Forwards the search layout's open-search request, with its context, to the fragment's
 * openSearch.
 */
final class RiskWarnTabSearchListener implements SearchLayoutView.OnOpenSearchListener {
    private final RiskWarnTabFragment fragment;

    private RiskWarnTabSearchListener(RiskWarnTabFragment fragment) {
        this.fragment = fragment;
    }

    public static SearchLayoutView.OnOpenSearchListener create(RiskWarnTabFragment fragment) {
        return new RiskWarnTabSearchListener(fragment);
    }

    @Override
    public void onOpenSearch(Context context) {
        fragment.openSearch(context);
    }
}
