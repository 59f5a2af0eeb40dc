/* Stand-in for the Baidu geocoding service, which cannot be had here: answers a reverse geocode from the coordinates it is given. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Only getAddress is offered; Baidu's result also gives getLocation.
 */
public class ReverseGeoCodeResult {
    private final LatLng location;

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
    }

    /** The point itself, as no address database is at hand. */
    public String getAddress() {
        return String.format(java.util.Locale.US, "北纬%.5f 东经%.5f", location.latitude, location.longitude);
    }
}
