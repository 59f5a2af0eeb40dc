/*
 * Static helpers that treat longitude and latitude as flat x and y; the slope feeds both the
 * intercept and the per-step latitude change.
 */
package com.prilevio.monitor.util.geo;

import com.baidu.mapapi.model.LatLng;

/**
 * Geometry of a straight line between two points, with latitude as y and longitude as x, for
 * moving a marker along a trail
 */
public class GeoUtils {

    /** Length of one step along the line, in degrees. */
    private static final double STEP = 0.001;

    /**
     * The line's slope; Double.MAX_VALUE when it runs north-south.
     */
    public static double getSlope(LatLng from, LatLng to) {
        if (to.longitude == from.longitude) {
            return Double.MAX_VALUE;
        }
        // From (lat 30, lng 120) to (lat 31, lng 122), the slope is 1 / 2 = 0.5.
        return (to.latitude - from.latitude) / (to.longitude - from.longitude);
    }

    /**
     * The latitude where the line crosses longitude 0.
     */
    public static double getInterception(double slope, LatLng point) {
        return point.latitude - slope * point.longitude;
    }

    /**
     * How far latitude changes in one step along the line. An east-west line changes none, so
     * it takes one whole step and ends at once.
     */
    public static double getMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return STEP;
        }
        // Scales the step by the line's sine: slope 1 gives 0.001 / √2 ≈ 0.000707.
        return Math.abs(STEP * slope / Math.sqrt(1 + slope * slope));
    }

    /**
     * The marker rotation, counter-clockwise from north in degrees, that points from one point to
     * the next.
     */
    public static double getAngle(LatLng from, LatLng to) {
        double bearing = Math.toDegrees(Math.atan2(to.longitude - from.longitude, to.latitude - from.latitude));
        // atan2 gives the clockwise bearing from north in (-180, 180]. Subtracting it from 360
        // turns it counter-clockwise, and % keeps the result in [0, 360): east at 90 becomes 270,
        // and west at -90 becomes 90.
        return (360 - bearing) % 360;
    }
}
