/*
 * Draws one movable location marker on a Baidu map, plus black-dot markers, using the map, marker
 * fields and overlay map inherited from BaseMapController. `showLocationMarker` creates the marker
 * on first use and afterwards updates it in place. `replaceLocationMarker` removes any existing
 * marker and always adds a fresh one. Both store the marker in overlays under key -1 and give it a
 * title made of a localized label, a comma and the address. A tap on the map closes the open info
 * window.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.prilevio.monitor.R;

/**
 * 实时点位覆盖物
 *
 */
public class LocationOverlay extends BaseMapController implements BaiduMap.OnMapClickListener {
    public LocationOverlay(MapView mapView) {
        super( mapView );
    }

    /**
     * Builds the location marker once. Later calls move it to the new position, icon and address,
     * and reopen its info window when show is true.
     */
    public void showLocationMarker(Context context, LatLng ll, int drawable,
                                   String address, boolean show) {
        // Decodes the drawable and scales it to 80% in both directions, so a 100x100 icon becomes
        // 80x80, before wrapping it as the marker icon.
        Bitmap mapIcon = BitmapFactory.decodeResource(
                context.getResources(), drawable);
        Matrix matrix = new Matrix();
        float scaleW = 0.8f;
        float scaleH = 0.8f;
        matrix.postScale(scaleW, scaleH);
        mapIcon = Bitmap.createBitmap(mapIcon, 0, 0, mapIcon.getWidth(),
                mapIcon.getHeight(), matrix, true);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(mapIcon);
        if (alertMarkerA == null) {
            // The marker is anchored at the icon centre, so the point sits in the middle of the
            // image rather than at its bottom edge.
            //build MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions().anchor(0.5f, 0.5f).position(ll)
                    .icon(icon);

            // The map click listener is registered only when the marker is first created. Later
            // calls reuse the same marker object, so key -1 keeps pointing at it.
            alertMarkerA = (Marker) baiduMap.addOverlay(option);

            alertMarkerA.setTitle(context.getString(R.string.map_locate_location) + "," + address);

            overlays.put(-1l, alertMarkerA);

            baiduMap.setOnMapClickListener( this );
        } else {
            alertMarkerA.setPosition(ll);
            alertMarkerA.setIcon(icon);
            alertMarkerA.setTitle(context.getString(R.string.map_locate_location) + "," + address);
        }
        if (show) {
            showMarkerInfoWindow( alertMarkerA );
        }
    }

    /**
     * Unlike `showLocationMarker`, this discards any existing marker and its -1 entry before
     * adding a new one. It also registers this object as marker click listener and always opens
     * the info window.
     */
    public void replaceLocationMarker(Context context, LatLng ll,
                                      int drawable, String address) {
        if (alertMarkerA != null) {
            alertMarkerA.remove();
        }
        if (overlays != null) {
            overlays.remove( -1l );
        }
        Bitmap mapIcon = BitmapFactory.decodeResource(context.getResources(),
                drawable);
        Matrix matrix = new Matrix();
        float scaleW = 0.8f;
        float scaleH = 0.8f;
        matrix.postScale(scaleW, scaleH);
        mapIcon = Bitmap.createBitmap(mapIcon, 0, 0, mapIcon.getWidth(),
                mapIcon.getHeight(), matrix, true);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(mapIcon);
        //build MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().anchor(0.5f, 0.5f).position(ll)
                .icon(icon);

        alertMarkerA = (Marker) baiduMap.addOverlay(option);

        alertMarkerA.setTitle(context.getString(R.string.map_locate_location) + "," + address);

        overlays.put(-1l, alertMarkerA);
        baiduMap.setOnMarkerClickListener( this );
        baiduMap.setOnMapClickListener( this );
        showMarkerInfoWindow( alertMarkerA );
    }

    /**
     * Adds a marker with the unscaled black dot icon and the default anchor. `alertMarkerD` holds
     * only the latest dot, while each dot is also stored in overlays under the map's current size,
     * e.g. key 1 when only the -1 entry exists.
     */
    public void addBlackDot(LatLng ll, String address) {

            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.black_dot);
            MarkerOptions option = new MarkerOptions().position(ll).icon(icon);

        alertMarkerD = (Marker) baiduMap.addOverlay(option);

            overlays.put((long) overlays.size(), alertMarkerD);
        alertMarkerD.setTitle(context.getString(R.string.map_black_dot) + "," + address);
    }

    @Override
    public void onMapClick(LatLng point) {
        // A tap on the map closes whichever info window is open.
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Returning false leaves POI taps unhandled here.
        return false;
    }
}
