/* Stand-in for the chart library (1.x API, under the shrunk names the app calls), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.b;

import android.graphics.RectF;
import android.view.View;

/** What a transformer reads of a chart. */
public interface a {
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
