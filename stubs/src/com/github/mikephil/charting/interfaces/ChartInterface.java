/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.interfaces;

import android.graphics.RectF;
import android.view.View;

/** What a transformer reads of a chart. */
public interface ChartInterface {
    float getOffsetBottom();

    float getOffsetTop();

    float getOffsetLeft();

    float getOffsetRight();

    float getDeltaX();

    float getDeltaY();

    float getYChartMin();

    int getWidth();

    int getHeight();

    RectF getContentRect();

    View getChartView();
}
