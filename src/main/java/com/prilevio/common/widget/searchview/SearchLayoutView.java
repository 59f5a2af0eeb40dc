/*
 * Inflates a search layout into itself and starts with its field unfocusable, so a tap cannot
 * start typing. A search listener makes the field focusable and fires on the search key, Done or
 * Enter. A click listener routes taps on the field and on the bar to one handler. Which mode the
 * box is in depends only on which setter the caller uses.
 */
package com.prilevio.common.widget.searchview;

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
 * A search box. With a search listener it takes text and searches on the keyboard's search key;
 * with a click listener it is a button that opens a search screen.
 */
public class SearchLayoutView extends LinearLayout {

    private final EditText editText;

    public interface OnSearchListener {
        void onSearch(EditText editText);
    }

    public interface OnSearchClickListener {
        void onSearchClick(Context context);
    }

    public SearchLayoutView(Context context) {
        this(context, null);
    }

    public SearchLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_search_view, this, true);
        editText = (EditText) findViewById(R.id.edit_search_view);
        // Stays off until setOnSearchListener turns it on, so in button mode the keyboard never
        // opens.
        editText.setFocusable(false);
    }

    public void setHint(int resId) {
        editText.setHint(resId);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setOnSearchListener(final OnSearchListener listener) {
        editText.setFocusable(true);
        // Touch focus needs this besides setFocusable, or a tap would not place the cursor.
        editText.setFocusableInTouchMode(true);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions arrive with a null event, so the null check guards the key-code read
                // for a hardware Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    listener.onSearch(editText);
                    // Consuming the action keeps the keyboard's default handling from running as
                    // well.
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchClickListener(final OnSearchClickListener listener) {
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSearchClick(getContext());
            }
        };
        // The field takes its own taps, so a listener on the bar alone would miss taps on it; both
        // get the same listener.
        editText.setOnClickListener(click);
        setOnClickListener(click);
    }
}
