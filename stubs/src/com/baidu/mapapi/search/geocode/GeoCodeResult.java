/* Stand-in for the Baidu geocoding service, which cannot be had here: answers a reverse geocode from the coordinates it is given. */
package com.baidu.mapapi.search.geocode;

/**
 * Empty in this stub; Baidu's result carries location and address.
 */
public class GeoCodeResult {
}
