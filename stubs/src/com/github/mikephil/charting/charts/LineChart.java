/* Stand-in for the chart library (1.x API), which no registry serves here: keeps the data and marker it is given. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.ChartInterface;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.List;

/** A line chart drawn as plain lines; a touch highlights the nearest value in the marker. */
public class LineChart extends BarLineChartBase implements ChartInterface {
    /**
     * Fixed 20-pixel margins on every side; the library works out its offsets from the labels and
     * legend it draws.
     */
    private static final float OFFSET = 20f;

    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView markerView;
    private boolean startAtZero;
    private boolean touchEnabled = true;
    private boolean highlightEnabled = true;
    private Entry highlighted;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /**
     * These six setters ignore their argument, so no values, description, border or inverted axis
     * appear, though the library draws them when asked.
     */
    public void setDrawYValues(boolean draw) {
    }

    public void setDrawBorder(boolean draw) {
    }

    public void setBorderPositions(BorderPosition[] positions) {
    }

    public void setDescription(String description) {
    }

    public void setBorderColor(int color) {
    }

    public void setInvertYAxisEnabled(boolean enabled) {
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Dragging, scaling, pinch zoom, the highlight line and scale minima are all ignored, so this
     * chart never pans or zooms as the library's does.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightIndicatorEnabled(boolean enabled) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Animates along x for the given milliseconds; the stand-in shows the end state at once. */
    public void animateX(int durationMillisX) {
        invalidate();
    }

    /** Animates along y. */
    public void animateY(int durationMillisY) {
        invalidate();
    }

    /** Animates along both axes. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !highlightEnabled || data == null || data.getDataSet().getEntries().isEmpty()) {
            return false;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        float step = getDeltaX() == 0 ? 0 : (getWidth() - 2 * OFFSET) / getDeltaX();
        int index = step == 0 ? 0 : Math.round((event.getX() - OFFSET) / step);
        highlighted = entries.get(Math.max(0, Math.min(entries.size() - 1, index)));
        if (markerView != null) {
            markerView.refreshContent(highlighted, 0);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet().getEntries().size() < 2) {
            return;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        paint.setColor(data.getDataSet().getColor());
        paint.setStrokeWidth(data.getDataSet().getLineWidth());
        RectF content = getContentRect();
        for (int i = 1; i < entries.size(); i++) {
            canvas.drawLine(xPixel(entries.get(i - 1), content), yPixel(entries.get(i - 1), content),
                    xPixel(entries.get(i), content), yPixel(entries.get(i), content), paint);
        }
    }

    private float xPixel(Entry e, RectF content) {
        return content.left + e.getXIndex() * content.width() / Math.max(1f, getDeltaX());
    }

    private float yPixel(Entry e, RectF content) {
        return content.bottom - (e.getVal() - getYChartMin()) * content.height() / Math.max(1f, getDeltaY());
    }

    private float yMax() {
        float max = 0;
        for (Entry e : data.getDataSet().getEntries()) {
            max = Math.max(max, e.getVal());
        }
        return max;
    }

    @Override
    public float getOffsetBottom() {
        return OFFSET;
    }

    @Override
    public float getOffsetTop() {
        return OFFSET;
    }

    @Override
    public float getOffsetLeft() {
        return OFFSET;
    }

    @Override
    public float getOffsetRight() {
        return OFFSET;
    }

    @Override
    public float getDeltaX() {
        return data == null ? 0 : data.getXVals().size() - 1;
    }

    @Override
    public float getDeltaY() {
        return data == null ? 0 : yMax() - getYChartMin();
    }

    @Override
    public float getYChartMin() {
        if (data == null || startAtZero) {
            return 0;
        }
        float min = Float.MAX_VALUE;
        for (Entry e : data.getDataSet().getEntries()) {
            min = Math.min(min, e.getVal());
        }
        return min;
    }

    @Override
    public RectF getContentRect() {
        return new RectF(OFFSET, OFFSET, getWidth() - OFFSET, getHeight() - OFFSET);
    }

    @Override
    public View getChartView() {
        return this;
    }
}
