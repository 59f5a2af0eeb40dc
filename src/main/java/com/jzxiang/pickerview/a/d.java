package com.jzxiang.pickerview.a;

import android.content.Context;
import android.text.TextUtils;

/**
 * 数字滚轮适配器
 */
public class d extends b {

    private int f;
    private int g;
    private String h;
    private String i;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public d(Context context, int minValue, int maxValue, String format, String label) {
        super(context);
        this.f = minValue;
        this.g = maxValue;
        this.h = format;
        this.i = label;
    }

    @Override
    public CharSequence a(int index) {
        // The count is inclusive. Min 1 and max 12 give 12 items, and index 0 shows 1.
        if (index >= 0 && index < b()) {
            int value = f + index;
            String text;
            if (!TextUtils.isEmpty(h)) {
                // Format receives the int value, so "%02d" shows 5 as "05". The label is appended
                // after formatting.
                text = String.format(h, value);
            } else {
                text = Integer.toString(value);
            }
            if (!TextUtils.isEmpty(i)) {
                text = text + i;
            }
            return text;
        } else {
            return null;
        }
    }

    @Override
    public int b() {
        return g - f + 1;
    }
}
