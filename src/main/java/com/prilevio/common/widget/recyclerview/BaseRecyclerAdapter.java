/*
 * mData feeds getItemCount and onBindViewHolder. When mData is empty and an empty view is set, the
 * count becomes 1 and that single row takes the EMPTY_VIEW type. onCreateViewHolder inflates
 * getLayoutId(viewType) for normal rows, and onBindViewHolder attaches the click listener and then
 * calls convert. Every data change ends in notifyDataSetChanged.
 */
package com.prilevio.common.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of one row layout: subclasses fill a row in convert. With no rows, the empty view, if
 * set, is the list's only row.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Subclass item types must not equal this value.
     */
    protected static final int EMPTY_VIEW = 0x10000111;

    private final int layoutResId;
    protected List<T> mData;
    private View emptyView;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // The passed list is kept as is, so the adapter and the caller share it. Null becomes a
        // new empty list.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(VH holder, T item);

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            // The list is appended to in place, and a null argument only triggers the notify.
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private boolean showsEmptyView() {
        return mData.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the empty view showing, position 0 always gets EMPTY_VIEW, so subclass types are
        // never asked for.
        return showsEmptyView() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            // A view can have only one parent, so the empty view is detached from any earlier list
            // before reuse.
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            // Matching the parent's width lets the empty view span the list.
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return (VH) new RecyclerViewHolder(emptyView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return (VH) new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            // The empty row has no item to bind and gets no click listener.
            return;
        }
        if (onItemClickListener != null) {
            // Attached only when a listener was set before binding. setOnItemClickListener does
            // not notify, so rows already bound get the listener only when they are rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the position stays correct even
                    // after rows are inserted above.
                    onItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }
        convert(holder, getItem(position));
    }
}
