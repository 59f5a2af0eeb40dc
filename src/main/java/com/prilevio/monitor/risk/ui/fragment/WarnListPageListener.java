package com.prilevio.monitor.risk.ui.fragment;

import com.prilevio.common.widget.recyclerview.CoreRecyclerView;

/**
 * Routes load-more page numbers to WarnListFragment.loadPage, which sets pageNum on the existing
 * query.
 */
final class WarnListPageListener implements CoreRecyclerView.OnLoadMoreListener {

    private final WarnListFragment fragment;

    private WarnListPageListener(WarnListFragment fragment) {
        this.fragment = fragment;
    }


    public static CoreRecyclerView.OnLoadMoreListener create(WarnListFragment fragment) {
        return new WarnListPageListener(fragment);
    }

    @Override
    public void onLoadMore(int page) {
        fragment.loadPage(page);
    }
}
