/* Stand-in for the time picker library (under the shrunk names the app calls), which no registry serves here. */
package com.jzxiang.pickerview.a;

import android.content.Context;

/** A wheel's text adapter: its items' texts and their count. */
public abstract class b {
    protected b(Context context) {
    }

    /** The text of the item at the index. */
    public abstract CharSequence a(int index);

    /** The number of items. */
    public abstract int b();
}
