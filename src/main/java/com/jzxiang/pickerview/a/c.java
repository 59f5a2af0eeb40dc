package com.jzxiang.pickerview.a;

import android.content.Context;

/**
 * The simple Array wheel adapter
 *
 * @param <T> the element type
 */
public class c<T> extends b {

    // items
    private T[] f;

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public c(Context context, T[] items) {
        super(context);

        this.f = items;
    }

    @Override
    public CharSequence a(int index) {
        // Out-of-range indexes return null instead of throwing. Items that are not CharSequence
        // are shown with toString().
        if (index >= 0 && index < f.length) {
            T item = f[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int b() {
        return f.length;
    }
}
