/*
 * Subclasses register one layout per item type with addItemType. getDefItemViewType reads each
 * item's type, and getLayoutId maps it to the registered layout. expand inserts an expandable
 * item's sub-items into the shared data list right after it, and collapse removes that many rows
 * again.
 */
package com.prilevio.common.widget.recyclerview;

import android.util.SparseIntArray;

import com.prilevio.common.widget.recyclerview.entity.ExpandableItem;
import com.prilevio.common.widget.recyclerview.entity.MultiTypeItem;

import java.util.List;

/**
 * Adapter whose rows take their layout from their item type; an expandable row shows its
 * sub-items below it while expanded.
 */
public abstract class BaseMultiItemAdapter<T extends MultiTypeItem, VH extends RecyclerViewHolder>
        extends BaseRecyclerAdapter<T, VH> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(List<T> data) {
        // Layout 0 is passed up because getLayoutId is overridden here and never returns the
        // single layout.
        super(0, data);
    }

    protected void addItemType(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // SparseIntArray returns 0 for a type that was never registered.
        return layouts.get(viewType);
    }

    @SuppressWarnings("unchecked")
    public void expand(int position) {
        ExpandableItem item = (ExpandableItem) getItem(position);
        if (!item.isExpanded()) {
            item.setExpanded(true);
            // A row at position 2 with 3 sub-items puts them at positions 3, 4 and 5. The item at
            // that position must be an ExpandableItem.
            mData.addAll(position + 1, (List<T>) (List<?>) item.getSubItems());
        }
        notifyDataSetChanged();
    }

    public void collapse(int position) {
        ExpandableItem item = (ExpandableItem) getItem(position);
        if (item.isExpanded()) {
            item.setExpanded(false);
            // Removes positions 3 to 5 in that example, so the rows right after the item must
            // still be exactly its sub-items.
            mData.subList(position + 1, position + 1 + item.getSubItems().size()).clear();
        }
        notifyDataSetChanged();
    }
}
