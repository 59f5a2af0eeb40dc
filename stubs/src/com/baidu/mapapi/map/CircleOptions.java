/* Stand-in for the Baidu map SDK, which no registry serves here: keeps what the app puts on the map so that a screen and a test can read it. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {

    /**
     * Dropped here; the SDK draws the circle with these.
     */
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(int radius) {
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Circle();
    }
}
