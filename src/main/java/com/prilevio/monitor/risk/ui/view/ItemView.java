/*
 * Base for a view section bound to an activity. `bind` stores the root view and the activity.
 * `show` records a non-null item and makes the root visible, and `hide` sets it GONE. Before
 * `bind`, neither changes visibility.
 */
package com.prilevio.monitor.risk.ui.view;

import android.view.View;

public class ItemView<T> {

    protected android.support.v7.app.AppCompatActivity viewFinder;
    protected View rootView;
    protected T item;

    public void bind(View rootView, android.support.v7.app.AppCompatActivity viewFinder) {
        this.rootView = rootView;
        this.viewFinder = viewFinder;
    }

    public void show(T t) {
        if (t != null) {
            this.item = t;
        }
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

}
