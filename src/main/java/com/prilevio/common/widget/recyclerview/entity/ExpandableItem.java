/*
 * Holds an open/closed flag, false at first, and a list of sub-items of any type that callers add
 * to or clear.
 */
package com.prilevio.common.widget.recyclerview.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that can open to show its sub-items
 */
public abstract class ExpandableItem {

    private boolean expanded;
    private final List<Object> subItems = new ArrayList<>();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<Object> getSubItems() {
        // Returns the live list, so changes made through it change this item.
        return subItems;
    }

    public void addSubItem(Object item) {
        subItems.add(item);
    }

    public void clearSubItems() {
        subItems.clear();
    }
}
