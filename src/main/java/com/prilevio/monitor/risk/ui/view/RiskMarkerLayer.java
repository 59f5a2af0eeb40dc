/*
 * Draws labelled markers for a home, work and origin position and for a frequently visited place
 * on the Baidu map, using the map, overlay registry and marker fields it inherits from its base
 * class. Each marker is stored in the overlays registry so clearOverlays can take all of them off
 * the map at once. A tap on the map itself hides whatever info window is open.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.prilevio.monitor.R;

import java.util.Map;

/**
 * 风控中心图层,绘制home,company,origin markers
 * 用于绘制图层覆盖物
 */

public class RiskMarkerLayer extends BaseMapController implements
        BaiduMap.OnMapClickListener {

    public RiskMarkerLayer(MapView mapView) {
        super(mapView);
    }

    //绘制home,company,origin
    public void addPositionMarkers(Context context, LatLng latLngHome, String titleHome,
                                   LatLng latLngCompany, String titleCompany,
                                   LatLng latLngOrigin, String titleOrigin) {
        //绘制home
        BitmapDescriptor bdHome = BitmapDescriptorFactory.fromResource(R.mipmap.icon_position_home);
        MarkerOptions overlayOptionsHome = new MarkerOptions().position(latLngHome).icon(bdHome);
        alertMarkerE = (Marker) baiduMap.addOverlay(overlayOptionsHome);
        // Marker titles are the localized label, a comma, then the caller's text, e.g. the home
        // label followed by titleHome.
        alertMarkerE.setTitle(context.getString(R.string.map_home_location)+","+titleHome);
        // Keys come from the registry size before insertion, so on an empty registry home, company
        // and origin get 0, 1 and 2, and a following addFrequentMarker gets 3.
        overlays.put((long) overlays.size(), alertMarkerE);
        //绘制company
        BitmapDescriptor bdCompany = BitmapDescriptorFactory.fromResource(R.mipmap.icon_position_company);
        MarkerOptions overlayOptionsCompany = new MarkerOptions().position(latLngCompany).icon(bdCompany);
        alertMarkerF = (Marker) baiduMap.addOverlay(overlayOptionsCompany);
        alertMarkerF.setTitle(context.getString(R.string.map_work_location)+","+titleCompany);
        overlays.put((long) overlays.size(), alertMarkerF);
        //绘制origin
        BitmapDescriptor bdOrigin = BitmapDescriptorFactory.fromResource(R.mipmap.icon_position_origin);
        MarkerOptions overlayOptionsOrigin = new MarkerOptions().position(latLngOrigin).icon(bdOrigin);
        alertMarkerG = (Marker) baiduMap.addOverlay(overlayOptionsOrigin);
        alertMarkerG.setTitle(context.getString(R.string.map_local_location)+","+titleOrigin);
        overlays.put((long) overlays.size(), alertMarkerG);
        // Only map clicks are routed here; marker clicks are registered by addFrequentMarker.
        baiduMap.setOnMapClickListener(this);
    }

    //绘制更频繁地地址
    public void addFrequentMarker(Context context, LatLng latLngFrequentlyVisitedPlace,
                                  String locationLong){
        BitmapDescriptor bdFrequentlyVisitedPlace = BitmapDescriptorFactory.fromResource(R.mipmap.frequently_visited_place_icon);
        MarkerOptions overlayOptionsFrequentlyVisitedPlace = new MarkerOptions().position(latLngFrequentlyVisitedPlace).icon(bdFrequentlyVisitedPlace);
        alertMarkerH = (Marker) baiduMap.addOverlay(overlayOptionsFrequentlyVisitedPlace);
        alertMarkerH.setTitle(context.getString(R.string.map_fv_location) + "," + locationLong);
        overlays.put((long) overlays.size(), alertMarkerH);
        // This object also handles marker taps, and the new marker's info window is opened
        // straight away.
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        showMarkerInfoWindow(alertMarkerH);
    }

    @Override
    public void clearOverlays() {
        // Removes each recorded overlay from the map, then empties the registry so the next key
        // starts again at 0.
        for (Map.Entry<Long, Overlay> entry : overlays.entrySet()) {
            Overlay overlay = entry.getValue();
            overlay.remove();
        }
        overlays.clear();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }
}
