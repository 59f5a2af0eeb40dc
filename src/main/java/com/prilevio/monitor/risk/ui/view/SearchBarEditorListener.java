/*
 * Adapts a SearchBar to TextView.OnEditorActionListener. Instances come only from create, and each
 * editor action goes to handleEditorAction, whose boolean result reports whether the action was
 * consumed.
 */
package com.prilevio.monitor.risk.ui.view;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchBarEditorListener implements TextView.OnEditorActionListener {
    private final SearchBar searchBar;

    private SearchBarEditorListener(SearchBar searchBar){
        this.searchBar=searchBar;
    }

    public static TextView.OnEditorActionListener create(SearchBar searchBar){
        return new SearchBarEditorListener(searchBar);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return searchBar.handleEditorAction(textView, i, keyEvent);
    }
}
