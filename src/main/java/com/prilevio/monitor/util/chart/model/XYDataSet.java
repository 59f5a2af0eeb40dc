/*
 * Keeps the caller's point list by reference and never sorts it, so the caller must supply the
 * points in x order.
 */
package com.prilevio.monitor.util.chart.model;

import android.graphics.PointF;

import java.util.List;

/**
 * The x/y points of one series, in x order
 */
public class XYDataSet {

    private final List<PointF> points;

    public XYDataSet(List<PointF> points) {
        this.points = points;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
