/*
 * The returned number is the view-type key that picks each row's layout.
 */
package com.prilevio.common.widget.recyclerview.entity;

/**
 * A row that says which layout it takes
 */
public interface MultiTypeItem {

    int getItemType();
}
