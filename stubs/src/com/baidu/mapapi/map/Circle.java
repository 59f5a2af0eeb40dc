/* Stand-in for the Baidu map SDK, which no registry serves here: keeps what the app puts on the map so that a screen and a test can read it. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Circle extends Overlay {
    private final LatLng center;
    private final int radius;
    private final int fillColor;

    Circle(LatLng center, int radius, int fillColor) {
        this.center = center;
        this.radius = radius;
        this.fillColor = fillColor;
    }

    public int getRadius() {
        return radius;
    }

}
