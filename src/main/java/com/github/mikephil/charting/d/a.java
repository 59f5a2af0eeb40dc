package com.github.mikephil.charting.d;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.utils.f;

import java.util.ArrayList;

/**
 * Maps chart values to screen pixels through three matrices applied in a fixed order: value matrix
 * a, then touch matrix c, then offset matrix b.
 */
public class a {

    private Matrix a = new Matrix();
    private Matrix b = new Matrix();
    private final Matrix c = new Matrix();

    private boolean d = false;

    private float e = 1.0f;
    private float f_3 = 1.0f;

    private float g = 1.0f, h = 1.0f;
    private float i = 0, j = 0;

    public void a(com.github.mikephil.charting.b.a chart) {

        // Pixels per x unit over the content width. For example, width 500 with left and right
        // offsets of 50 each and deltaX 40 gives 10. A deltaX of 0 gives an infinite float.
        float scaleX = (chart.getWidth() - chart.getOffsetRight() - chart.getOffsetLeft()) / chart.getDeltaX();
        float scaleY = (chart.getHeight() - chart.getOffsetTop() - chart.getOffsetBottom()) / chart.getDeltaY();

        a.reset();
        // Shifting by the y minimum first puts that minimum at 0. The negative y scale then flips
        // the axis, because screen y grows downward.
        a.postTranslate(0, -chart.getYChartMin());
        a.postScale(scaleX, -scaleY);
    }

    public void b(com.github.mikephil.charting.b.a chart) {

        b.reset();
        // With d off, the origin is the bottom-left of the content area. With d on, it moves to
        // the top and the y axis is flipped again.
        if (!d)
            b.postTranslate(chart.getOffsetLeft(), chart.getHeight() - chart.getOffsetBottom());
        else {
            b.setTranslate(chart.getOffsetLeft(), -chart.getOffsetTop());
            b.postScale(1f, -1f);
        }
    }

    /**
     * Packs entries as x,y pairs and multiplies y by phaseY before mapping.
     */
    public float[] a(ArrayList<? extends l> entries, float phaseY) {
        float[] valuePoints = new float[entries.size() * 2];
        for (int i = 0; i < valuePoints.length; i += 2) {
            l e = entries.get(i / 2);
            valuePoints[i] = e.f();
            valuePoints[i + 1] = e.a() * phaseY;
        }
        a(valuePoints);
        return valuePoints;
    }

    public float[] a(ArrayList<? extends l> entries, int dataSetIndex, com.github.mikephil.charting.a.a data, float phaseY) {

        float[] valuePoints = new float[entries.size() * 2];

        int setCount = data.c();
        float space = data.a();

        for (int j = 0; j < valuePoints.length; j += 2) {
            l e = entries.get(j / 2);

            // Grouped bar position. For entry 2 with 3 sets, set index 1 and space 0.2, this adds
            // 2*2 + 1 + 0.5 + 0.4 + 0.1 = 6.0 to e.f().
            float x = e.f() + (j / 2) * (setCount - 1) + dataSetIndex + 0.5f + j / 2 * space + space / 2f;
            float y = e.a();

            valuePoints[j] = x;
            valuePoints[j + 1] = y * phaseY;
        }

        a(valuePoints);

        return valuePoints;
    }

    public void a(Path path) {

        // The order a, c, b must match a(float[]) and a(RectF, float), and b(float[]) must undo it
        // in reverse.
        path.transform(a);
        path.transform(c);
        path.transform(b);
    }

    public void a(float[] pts) {

        a.mapPoints(pts);
        c.mapPoints(pts);
        b.mapPoints(pts);
    }

    public void a(RectF rect, float amount) {

        // Only the edge away from zero is scaled by amount.
        if (rect.top > 0.f)
            rect.top *= amount;
        else
            rect.bottom *= amount;

        a.mapRect(rect);
        c.mapRect(rect);
        b.mapRect(rect);
    }

    /**
     * Pixel to value conversion, inverting b, then c, then a.
     */
    public void b(float[] pts) {
        Matrix tmp = new Matrix();

        b.invert(tmp);
        tmp.mapPoints(pts);

        c.invert(tmp);
        tmp.mapPoints(pts);

        a.invert(tmp);
        tmp.mapPoints(pts);
    }

    public Matrix a(float scaleX, float scaleY, float fcsX, float fcsY) {

        Matrix matrix = new Matrix();

        matrix.set(c);
        // Works on a copy, so c is left unchanged.
        matrix.postScale(scaleX, scaleY, fcsX, fcsY);

        return matrix;
    }

    /**
     * Copy of c with translation reset to 0 and scale reset to 1. Skew and perspective values are
     * kept.
     */
    public Matrix a() {
        Matrix matrix = new Matrix();
        matrix.set(c);
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MTRANS_X] = 0;
        values[Matrix.MTRANS_Y] = 0;
        values[Matrix.MSCALE_X] = 1;
        values[Matrix.MSCALE_Y] = 1;
        matrix.setValues(values);
        return matrix;

    }

    public void a(boolean enabled) {
        d = enabled;
    }

    public boolean b() {
        return d;
    }


    public Matrix a(Matrix newMatrix, com.github.mikephil.charting.b.a chart) {

        // c is clamped and then copied back into newMatrix, so the caller receives the clamped
        // result.
        c.set(newMatrix);

        a(c, chart.getContentRect());

        chart.getChartView().invalidate();

        newMatrix.set(c);

        return newMatrix;
    }

    // Clamps the scale to the minimum scale and the translation to the content bounds plus drag offsets.
    private void a(Matrix matrix, RectF contentRect) {

        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);

        float curTransX = matrixValues[Matrix.MTRANS_X];
        float curScaleX = matrixValues[Matrix.MSCALE_X];
        float curTransY = matrixValues[Matrix.MTRANS_Y];
        float curScaleY = matrixValues[Matrix.MSCALE_Y];

        // Scale never drops below the minimum scales f_3 and e.
        g = Math.max(f_3, curScaleX);
        h = Math.max(e, curScaleY);

        float width = 0;
        float height = 0;

        if (contentRect != null) {
            width = contentRect.width();
            height = contentRect.height();
        }

        // For example, width 400 at scale 2 gives -400. Translation x stays within [-400 - i, i].
        float minTransX = -width * (g - 1f);

        float newTransX = Math.min(Math.max(curTransX, minTransX - i), i);

        // Y uses the opposite sign, so translation y stays within [-j, height*(h-1) + j].
        float minTransY = height * (h - 1f);
        float newTransY = Math.max(Math.min(curTransY, minTransY + j), -j);

        matrixValues[Matrix.MTRANS_X] = newTransX;
        matrixValues[Matrix.MSCALE_X] = g;
        matrixValues[Matrix.MTRANS_Y] = newTransY;
        matrixValues[Matrix.MSCALE_Y] = h;

        matrix.setValues(matrixValues);

    }

    public void a(float scaleX, float scaleY, com.github.mikephil.charting.b.a chart) {

        // Minimum scales below 1 are raised to 1.
        if (scaleY < 1)
            scaleY = 1;

        this.f_3 = scaleX < 1 ? 1 : scaleX;
        this.e = scaleY;

        a(a(f_3, e, 0, 0), chart);
    }

    public Matrix c() {
        return c;
    }
    public Matrix d() {
        return a;
    }

    public Matrix e() {
        return b;
    }

    public float f() {
        return g;
    }

    public float g() {
        return h;
    }


    public boolean h() {
        return j() && i();
    }

    public boolean i() {
        // True when the y scale does not exceed its minimum and that minimum is at most 1.
        return !(h > e || e > 1f);
    }

    public boolean j() {
        return !(g > f_3 || f_3 > 1f);
    }

    public void a(float dragOffsetX) {
        this.i = f.a(dragOffsetX);
    }

    public void b(float dragOffsetY) {
        this.j = f.a(dragOffsetY);
    }

    public boolean k() {
        // True when neither drag offset is positive.
        return i <= 0 && j <= 0;
    }
}
