/*
 * Builds a full-size frame holding a RecyclerView with a linear layout manager, and drives paging
 * from its scroll callback. Callers call init with the adapter, openLoadMore with the page size
 * and listener, and build to reset the counter. Each scroll compares the loaded row count with the
 * known total or with the page size. When the last data row is in view, it asks for the next page
 * and blocks further requests until the adapter reports a full change, setTotal runs or build
 * resets.
 */
package com.prilevio.common.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;

/**
 * A vertical list with an adapter, row taps, an empty view and paging: once the last row shows
 * and fewer rows than the total are loaded, it asks its listener for the next page.
 */
public class CoreRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private int pageSize = 10;
    private int page = 1;
    /**
     * -1 means unknown, and paging then judges by whether the last page came back full.
     */
    private int total = -1;
    private boolean loading;

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    public CoreRecyclerView(Context context) {
        this(context, null);
    }

    public CoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                loadMoreIfAtEnd();
            }
        });
    }

    public CoreRecyclerView init(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
            // Only onChanged, the full data-set notice, clears loading; range notices such as
            // inserts leave it set.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loading = false;
                }
            });
        }
        recyclerView.setAdapter(adapter);
        return this;
    }

    public CoreRecyclerView addOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
        return this;
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setEmptyView(View emptyView) {
        // init must have run with an adapter first, as this calls it directly.
        adapter.setEmptyView(emptyView);
    }

    /**
     * The number of rows the server holds; paging stops once that many are loaded.
     */
    public void setTotal(int total) {
        this.total = total;
        this.loading = false;
    }

    public CoreRecyclerView openLoadMore(int pageSize, OnLoadMoreListener listener) {
        this.pageSize = pageSize;
        this.loadMoreListener = listener;
        return this;
    }

    /**
     * Arms paging from the first page: the next page asked for is page 2 again.
     */
    public CoreRecyclerView build() {
        page = 1;
        loading = false;
        return this;
    }

    /**
     * Starts the list over at its top.
     */
    public void openRefresh() {
        build();
        recyclerView.scrollToPosition(0);
    }

    private void loadMoreIfAtEnd() {
        if (loadMoreListener == null || adapter == null || loading) {
            return;
        }
        int loaded = adapter.getData().size();
        // With a known total, 30 of 45 loaded means there are more. With an unknown total and
        // pageSize 10, 20 loaded means more, while 23 means a short last page and paging stops.
        // pageSize must not be zero on this path, as it is a divisor.
        boolean more = total >= 0 ? loaded < total : loaded > 0 && loaded % pageSize == 0;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Compares against the data size, not the item count: with 20 rows, position 19 in view
        // triggers the request.
        if (more && loaded > 0 && manager.findLastVisibleItemPosition() >= loaded - 1) {
            loading = true;
            // The counter is raised before the call and stays raised even if that load fails.
            loadMoreListener.onLoadMore(++page);
        }
    }
}
