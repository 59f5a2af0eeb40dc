/*
 * A centered gray text view for empty lists, padded 48 dp above and below.
 */
package com.prilevio.common.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * What a list shows when it has no rows
 */
public class ListEmptyView extends TextView {

    public ListEmptyView(Context context) {
        super(context);
        setText("暂无数据");
        setTextColor(Color.GRAY);
        setGravity(Gravity.CENTER);
        // At density 2 this gives 96 px, and the cast truncates any fraction.
        int padding = (int) (48 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
