/*
 * Shows each whole number from minValue to maxValue as a wheel row, optionally passed through a
 * format string and followed by a label.
 */
package com.jzxiang.pickerview.adapters;

import android.content.Context;
import android.text.TextUtils;

/**
 * 数字滚轮适配器
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * Both bounds are inclusive. If maxValue is below minValue, the count is 0 or less, so every
     * index is out of range and getItemText returns null. For example, min 5 and max 3 give a
     * count of -1.
     */
    private int minValue;
    private int maxValue;
    private String format;
    private String label;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String label) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.label = label;
    }

    @Override
    public CharSequence getItemText(int index) {
        // The count is inclusive. Min 1 and max 12 give 12 items, and index 0 shows 1.
        if (index >= 0 && index < getItemsCount()) {
            // Index 0 maps to minValue. With min 2000, index 3 shows 2003.
            int value = minValue + index;
            String text;
            if (!TextUtils.isEmpty(format)) {
                // Format receives the int value, so "%02d" shows 5 as "05". The label is appended
                // after formatting.
                text = String.format(format, value);
            } else {
                text = Integer.toString(value);
            }
            if (!TextUtils.isEmpty(label)) {
                text = text + label;
            }
            return text;
        } else {
            return null;
        }
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
