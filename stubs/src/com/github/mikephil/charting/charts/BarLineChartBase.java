/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BarLineChartBase extends View {

    /**
     * Only BOTTOM here; the library's enum also has LEFT, TOP and RIGHT.
     */
    public enum BorderPosition {
        BOTTOM
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
