/* Stand-in for the time picker library (under the shrunk names the app calls), which no registry serves here. */
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.a.b;

/** A wheel showing its adapter's items, the current one in the middle. */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setViewAdapter(b adapter) {
        String[] texts = new String[Math.max(1, adapter.b())];
        for (int i = 0; i < adapter.b(); i++) {
            texts[i] = String.valueOf(adapter.a(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }
}
