/*
 * prepareMatrixValuePx and prepareMatrixOffset build the fixed mappings from the chart's size,
 * offsets and value range. refresh installs a gesture matrix as the touch matrix after
 * limitTransAndScale clamps it. Every value-to-pixel method then maps through all three matrices,
 * and pixelsToValue runs their inverses. Both prepare methods must run again whenever the chart's
 * size, offsets or data range change, since those values are read only there. The clamped scales
 * and the drag offsets are shared state that the zoom queries read.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.ChartInterface;

import java.util.ArrayList;

/**
 * Maps chart values to screen pixels through three matrices applied in a fixed order: value matrix,
 * then touch matrix, then offset matrix.
 */
public class Transformer {

    /**
     * Built only by prepareMatrixValuePx. It maps an x index and a y value to pixels relative to
     * the content's bottom-left corner, with y above that corner as negative numbers.
     */
    private Matrix matrixValueToPx = new Matrix();
    /**
     * Built only by prepareMatrixOffset. It moves the result into the view and is applied last.
     */
    private Matrix matrixOffset = new Matrix();
    /**
     * Final and changed only through set calls, so references handed out by getTouchMatrix stay
     * current.
     */
    private final Matrix matrixTouch = new Matrix();

    /**
     * Read only in prepareMatrixOffset, so a change takes effect once that method runs again.
     */
    private boolean invertYAxis = false;

    /**
     * Lower bounds for the touch scale. They start at 1 and stay at least 1 after setScaleMinima.
     */
    private float minScaleY = 1.0f;
    private float minScaleX = 1.0f;

    /**
     * Written only by limitTransAndScale, and 1 until the first refresh.
     */
    private float currentScaleX = 1.0f, currentScaleY = 1.0f;
    /**
     * Pixels by which the content may be dragged past its edges, set from dp.
     */
    private float transOffsetX = 0, transOffsetY = 0;

    public void prepareMatrixValuePx(ChartInterface chart) {

        // Pixels per x unit over the content width. For example, width 500 with left and right
        // offsets of 50 each and deltaX 40 gives 10. A deltaX of 0 gives an infinite float.
        float scaleX = (chart.getWidth() - chart.getOffsetRight() - chart.getOffsetLeft()) / chart.getDeltaX();
        // Height 300 with top offset 20 and bottom offset 30, over deltaY 50, gives 5 pixels per y
        // unit.
        float scaleY = (chart.getHeight() - chart.getOffsetTop() - chart.getOffsetBottom()) / chart.getDeltaY();

        matrixValueToPx.reset();
        // Shifting by the y minimum first puts that minimum at 0. The negative y scale then flips
        // the axis, because screen y grows downward.
        matrixValueToPx.postTranslate(0, -chart.getYChartMin());
        // With y minimum 10 and scaleY 5, value 20 becomes (20 - 10) * -5 = -50. With scaleX 10, x
        // index 3 becomes 30.
        matrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset(ChartInterface chart) {

        // Continuing the example with left offset 50, height 300 and bottom offset 30, the normal
        // branch moves (30, -50) to (80, 220), which is 50 pixels above the content bottom.
        matrixOffset.reset();
        // With the y axis not inverted, the origin is the bottom-left of the content area.
        // Inverted, it moves to the top and the y axis is flipped again.
        if (!invertYAxis)
            matrixOffset.postTranslate(chart.getOffsetLeft(), chart.getHeight() - chart.getOffsetBottom());
        else {
            // Inverted, y becomes top - y. With top offset 20, -50 maps to 70, so the y minimum
            // sits at the top edge and larger values go down.
            matrixOffset.setTranslate(chart.getOffsetLeft(), -chart.getOffsetTop());
            matrixOffset.postScale(1f, -1f);
        }
    }

    /**
     * Packs entries as x,y pairs and multiplies y by phaseY before mapping.
     */
    public float[] generateTransformedValuesLine(ArrayList<? extends Entry> entries, float phaseY) {
        // Pairs are packed as x0, y0, x1, y1 and mapped in place. An empty list gives an empty
        // array.
        float[] valuePoints = new float[entries.size() * 2];
        for (int i = 0; i < valuePoints.length; i += 2) {
            Entry e = entries.get(i / 2);
            valuePoints[i] = e.getXIndex();
            // phaseY 0.5 turns value 80 into 40, so animating phaseY from 0 to 1 raises the line
            // from value 0.
            valuePoints[i + 1] = e.getVal() * phaseY;
        }
        pointValuesToPixel(valuePoints);
        return valuePoints;
    }

    public float[] generateTransformedValuesBarChart(ArrayList<? extends Entry> entries, int dataSetIndex, BarData data, float phaseY) {

        float[] valuePoints = new float[entries.size() * 2];

        int setCount = data.getDataSetCount();
        float space = data.getGroupSpace();

        for (int j = 0; j < valuePoints.length; j += 2) {
            Entry e = entries.get(j / 2);

            // Grouped bar position. For entry 2 with 3 sets, set index 1 and space 0.2, this adds
            // 2*2 + 1 + 0.5 + 0.4 + 0.1 = 6.0 to the x index.
            float x = e.getXIndex() + (j / 2) * (setCount - 1) + dataSetIndex + 0.5f + j / 2 * space + space / 2f;
            float y = e.getVal();

            valuePoints[j] = x;
            valuePoints[j + 1] = y * phaseY;
        }

        pointValuesToPixel(valuePoints);

        return valuePoints;
    }

    public void pathValueToPixel(Path path) {

        // The order value, touch, offset must match pointValuesToPixel and rectValueToPixel, and
        // pixelsToValue must undo it in reverse.
        path.transform(matrixValueToPx);
        path.transform(matrixTouch);
        path.transform(matrixOffset);
    }

    /**
     * pts must hold x, y pairs, and they are overwritten with pixels.
     */
    public void pointValuesToPixel(float[] pts) {

        matrixValueToPx.mapPoints(pts);
        matrixTouch.mapPoints(pts);
        matrixOffset.mapPoints(pts);
    }

    /**
     * For a bar from 0 to 80 and amount 0.5, top becomes 40. A bar from -30 to 0 has top 0, so its
     * bottom becomes -15 instead.
     */
    public void rectValueToPixel(RectF rect, float amount) {

        // Only the edge away from zero is scaled by amount.
        if (rect.top > 0.f)
            rect.top *= amount;
        else
            rect.bottom *= amount;

        // mapRect stores the bounds of the mapped corners, so after the y flip the rect is sorted
        // again with top above bottom.
        matrixValueToPx.mapRect(rect);
        matrixTouch.mapRect(rect);
        matrixOffset.mapRect(rect);
    }

    /**
     * Pixel to value conversion, inverting the offset, then the touch, then the value matrix.
     */
    public void pixelsToValue(float[] pts) {
        // One scratch matrix holds each inverse in turn. Because the offset is undone first, the
        // earlier example's (80, 220) comes back as (3, 20).
        Matrix tmp = new Matrix();

        matrixOffset.invert(tmp);
        tmp.mapPoints(pts);

        matrixTouch.invert(tmp);
        tmp.mapPoints(pts);

        matrixValueToPx.invert(tmp);
        tmp.mapPoints(pts);
    }

    public Matrix zoom(float scaleX, float scaleY, float fcsX, float fcsY) {

        // The scale pivots on the pixel point (fcsX, fcsY). Pass the result to refresh to apply
        // it.
        Matrix matrix = new Matrix();

        matrix.set(matrixTouch);
        // Works on a copy, so the touch matrix is left unchanged.
        matrix.postScale(scaleX, scaleY, fcsX, fcsY);

        return matrix;
    }

    /**
     * Copy of the touch matrix with translation reset to 0 and scale reset to 1. Skew and
     * perspective values are kept.
     */
    public Matrix getTouchMatrixWithoutScaleAndTranslation() {
        Matrix matrix = new Matrix();
        matrix.set(matrixTouch);
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MTRANS_X] = 0;
        values[Matrix.MTRANS_Y] = 0;
        values[Matrix.MSCALE_X] = 1;
        values[Matrix.MSCALE_Y] = 1;
        matrix.setValues(values);
        return matrix;

    }

    /**
     * Does not rebuild the offset matrix, so call prepareMatrixOffset afterwards.
     */
    public void setInvertYAxis(boolean enabled) {
        invertYAxis = enabled;
    }

    public boolean isInvertYAxis() {
        return invertYAxis;
    }


    public Matrix refresh(Matrix newMatrix, ChartInterface chart) {

        // The touch matrix is clamped and then copied back into newMatrix, so the caller receives
        // the clamped result.
        matrixTouch.set(newMatrix);

        // Also updates currentScaleX and currentScaleY as a side effect.
        limitTransAndScale(matrixTouch, chart.getContentRect());

        // Redraws the chart with the new touch matrix.
        chart.getChartView().invalidate();

        newMatrix.set(matrixTouch);

        return newMatrix;
    }

    // Clamps the scale to the minimum scale and the translation to the content bounds plus drag offsets.
    private void limitTransAndScale(Matrix matrix, RectF contentRect) {

        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);

        // Only the translation and scale entries are rewritten. Skew and perspective entries pass
        // through unchanged.
        float curTransX = matrixValues[Matrix.MTRANS_X];
        float curScaleX = matrixValues[Matrix.MSCALE_X];
        float curTransY = matrixValues[Matrix.MTRANS_Y];
        float curScaleY = matrixValues[Matrix.MSCALE_Y];

        // Scale never drops below the minimum scales.
        currentScaleX = Math.max(minScaleX, curScaleX);
        currentScaleY = Math.max(minScaleY, curScaleY);

        // A null content rect leaves width and height at 0, so x translation is limited to
        // [-transOffsetX, transOffsetX].
        float width = 0;
        float height = 0;

        if (contentRect != null) {
            width = contentRect.width();
            height = contentRect.height();
        }

        // For example, width 400 at scale 2 gives -400. Translation x stays within
        // [-400 - transOffsetX, transOffsetX].
        float minTransX = -width * (currentScaleX - 1f);

        float newTransX = Math.min(Math.max(curTransX, minTransX - transOffsetX), transOffsetX);

        // Y uses the opposite sign, so translation y stays within
        // [-transOffsetY, height*(currentScaleY-1) + transOffsetY].
        float minTransY = height * (currentScaleY - 1f);
        // Height 300 at scale 2 gives 300, so with no drag offset the y translation stays in [0,
        // 300].
        float newTransY = Math.max(Math.min(curTransY, minTransY + transOffsetY), -transOffsetY);

        matrixValues[Matrix.MTRANS_X] = newTransX;
        matrixValues[Matrix.MSCALE_X] = currentScaleX;
        matrixValues[Matrix.MTRANS_Y] = newTransY;
        matrixValues[Matrix.MSCALE_Y] = currentScaleY;

        matrix.setValues(matrixValues);

    }

    public void setScaleMinima(float scaleX, float scaleY, ChartInterface chart) {

        // Minimum scales below 1 are raised to 1.
        if (scaleY < 1)
            scaleY = 1;

        this.minScaleX = scaleX < 1 ? 1 : scaleX;
        this.minScaleY = scaleY;

        // zoom post-scales the current touch matrix. At scale 1 the result is exactly the minimum,
        // but at scale 2 a minimum of 2 yields scale 4.
        refresh(zoom(minScaleX, minScaleY, 0, 0), chart);
    }

    /**
     * Returns the live matrix, not a copy, so edits made through it skip the limits that refresh
     * applies.
     */
    public Matrix getTouchMatrix() {
        return matrixTouch;
    }
    public Matrix getValueMatrix() {
        return matrixValueToPx;
    }

    public Matrix getOffsetMatrix() {
        return matrixOffset;
    }

    public float getScaleX() {
        return currentScaleX;
    }

    public float getScaleY() {
        return currentScaleY;
    }


    public boolean isFullyZoomedOut() {
        return isFullyZoomedOutX() && isFullyZoomedOutY();
    }

    public boolean isFullyZoomedOutY() {
        // True when the y scale does not exceed its minimum and that minimum is at most 1.
        return !(currentScaleY > minScaleY || minScaleY > 1f);
    }

    public boolean isFullyZoomedOutX() {
        // A minimum above 1 means x is never reported as fully zoomed out, even at that minimum.
        return !(currentScaleX > minScaleX || minScaleX > 1f);
    }

    public void setDragOffsetX(float dragOffsetX) {
        // Stored in pixels, because limitTransAndScale compares it with matrix translations.
        this.transOffsetX = Utils.convertDpToPixel(dragOffsetX);
    }

    public void setDragOffsetY(float dragOffsetY) {
        this.transOffsetY = Utils.convertDpToPixel(dragOffsetY);
    }

    public boolean hasNoDragOffset() {
        // True when neither drag offset is positive.
        return transOffsetX <= 0 && transOffsetY <= 0;
    }
}
