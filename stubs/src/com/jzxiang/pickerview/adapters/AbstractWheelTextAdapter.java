/* Stand-in for the time picker library, which no registry serves here. */
package com.jzxiang.pickerview.adapters;

import android.content.Context;

/** A wheel's text adapter: its items' texts and their count. */
public abstract class AbstractWheelTextAdapter {
    /**
     * The context is dropped; the library keeps it.
     */
    protected AbstractWheelTextAdapter(Context context) {
    }

    /** The text of the item at the index. */
    public abstract CharSequence getItemText(int index);

    /** The number of items. */
    public abstract int getItemsCount();
}
