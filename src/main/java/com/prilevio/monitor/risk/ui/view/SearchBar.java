/*
 * Inflates the bar, hooks the field's editor actions through SearchBarEditorListener built with
 * this bar, and lets callers attach a search listener and a cancel action. The only constructor
 * takes attributes, so the bar is built from layout XML or with an explicit AttributeSet.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevio.monitor.R;

/**
 * A search screen's bar: a text field that searches on the keyboard's search key, and a button
 * that leaves
 */
public class SearchBar extends LinearLayout {

    private final EditText editText;
    private OnSearchListener onSearchListener;

    public interface OnSearchListener {
        void onSearch(EditText editText);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_search_bar, this, true);
        editText = (EditText) findViewById(R.id.edit_search_bar);
        editText.setOnEditorActionListener(SearchBarEditorListener.create(this));
    }

    public EditText getEditTextSearch() {
        return editText;
    }

    public void setOnButton(final Runnable action) {
        // Each call replaces the earlier listener, and the Runnable runs on the main thread with
        // the click.
        findViewById(R.id.tv_search_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.onSearchListener = listener;
    }

    boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done is not accepted here: only the search action or an Enter key event counts, and the
        // null check covers IME actions that come without an event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (onSearchListener != null) {
                onSearchListener.onSearch(editText);
            }
            // Returns true even with no listener set, so the key is consumed either way.
            return true;
        }
        return false;
    }
}
