/*
 * Fronts one Baidu MapView with five overlay helpers and forwards each show or clear call to one
 * of them. attachMap has to run first: it caches the BaiduMap and builds every helper, and the
 * show and clear methods use the helpers without null checks. pause and resume pass the host
 * lifecycle to the MapView, and destroy clears every layer before releasing the map.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

public class RiskMapManager {
    protected MapView mapView;
    protected BaiduMap baiduMap;
    private LocationOverlay trackLayer;
    private FenceOverlayManager positionLayer;
    private CarMarkerController frequentLayer;
    private TrailOverlay warnLayer;
    private RiskMarkerLayer markerLayer;

    /**
     * Each helper is built on the same MapView; a repeat call swaps in new helpers without
     * clearing anything the previous ones drew.
     */
    public void attachMap(MapView mapView) {
        this.mapView = mapView;
        this.baiduMap = mapView.getMap();
        trackLayer = new LocationOverlay(mapView);
        positionLayer = new FenceOverlayManager(mapView);
        frequentLayer = new CarMarkerController(mapView);
        warnLayer = new TrailOverlay(mapView);
        markerLayer = new RiskMarkerLayer(mapView);
    }

    /**
     * Four of the show methods go to the track layer: this one, showTrackPoint, showLocationLabel
     * and showTrackMarker.
     */
    public void showLocation(LatLng position) {
        trackLayer.showMyLocation(position);
    }

    public void showTrackPoint(Context context, LatLng position, int drawable, String address, boolean show) {
        trackLayer.showLocationMarker(context, position, drawable, address, show);
    }

    /**
     * Goes to the CarMarkerController in frequentLayer, not to markerLayer as showFrequentMarker
     * does, so clearFrequentPlaces and clearMarkerLayer remove different markers.
     */
    public void showFrequentPlace(Context context, LatLng point, String address) {
        frequentLayer.showCarMarker(context,point,address);
    }

    public void showLocationLabel(LatLng point, String address) {
        trackLayer.addBlackDot(point, address);
    }

    public void showPositionMarkers(Context context, LatLng latLngHome, String titleHome,
                                    LatLng latLngCompany, String titleCompany,
                                    LatLng latLngOrigin, String titleOrigin) {
        markerLayer.addPositionMarkers(context, latLngHome, titleHome,
                latLngCompany, titleCompany, latLngOrigin, titleOrigin);
    }

    public void showFrequentMarker(Context context, LatLng latLngFrequentlyVisitedPlace,
                                   String locationLong) {
        markerLayer.addFrequentMarker(context, latLngFrequentlyVisitedPlace, locationLong);
    }

    /**
     * Uses replaceLocationMarker where showTrackPoint uses showLocationMarker, and takes no show
     * flag.
     */
    public void showTrackMarker(Context context, LatLng point, int drawable, String address) {
        trackLayer.replaceLocationMarker(context, point, drawable, address);
    }

    public void clearFrequentPlaces() {
        frequentLayer.clearOverlays();
    }

    public void clearWarnLayer() {
        warnLayer.clearOverlays();
    }

    public void clearTrackLayer() {
        trackLayer.clearOverlays();
    }

    public void clearPositionLayer() {
        positionLayer.clearOverlays();
    }

    public void clearMarkerLayer() {
        markerLayer.clearOverlays();
    }

    /**
     * Clears four of the five layers, leaving the track layer's overlays on the map.
     */
    public void clearAllExceptTrack() {
        clearWarnLayer();
        clearPositionLayer();
        clearFrequentPlaces();
        clearMarkerLayer();
    }

    public void clearAll() {
        clearTrackLayer();
        clearWarnLayer();
        clearPositionLayer();
        clearFrequentPlaces();
        clearMarkerLayer();
    }

    public void pause() {
        // mapView is null before attachMap and after destroy, so pause and resume do nothing then.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void resume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * Layers are cleared while baiduMap is still set, then the map is cleared and both references
     * are dropped, so a later pause or resume is a no-op.
     */
    public void destroy() {
        clearAll();
        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * Three of the five helpers are exposed for callers that draw on them directly.
     */
    public FenceOverlayManager getPositionLayer() {
        return positionLayer;
    }

    public CarMarkerController getFrequentLayer() {
        return frequentLayer;
    }

    public TrailOverlay getWarnLayer() {
        return warnLayer;
    }
}
