/*
 * Turns the recycler's load-more callback into a call to the level fragment's loadPage with the
 * page number it receives; each instance is built only through create and serves one fragment.
 */
package com.prilevio.monitor.risk.ui.fragment;

import com.prilevio.common.widget.recyclerview.CoreRecyclerView;

final class RiskLevelPageListener implements CoreRecyclerView.OnLoadMoreListener {

    private final RiskLevelFragment fragment;

    private RiskLevelPageListener(RiskLevelFragment fragment) {
        this.fragment = fragment;
    }


    public static CoreRecyclerView.OnLoadMoreListener create(RiskLevelFragment fragment){
        return new RiskLevelPageListener(fragment);
    }

    @Override
    public void onLoadMore(int page) {
        fragment.loadPage(page);
    }
}
