/*
 * Wraps a Baidu MapView to move the camera, show the user's location and open a popup for a
 * clicked marker. The constructor gets the map from the view and registers itself as the marker
 * click listener, so every marker click goes through showMarkerInfoWindow. CarMarkerController, a
 * subclass, adds the markers, records them in overlays and overrides clearOverlays.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.prilevio.common.util.DensityUtils;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础地图，显示标注operlay
 */
public abstract class BaseMapController implements BaiduMap.OnMarkerClickListener {
    protected com.baidu.mapapi.map.MapView mapView;
    protected BaiduMap baiduMap;
    /**
     * Holds overlays added by subclasses, keyed by a Long; CarMarkerController removes all of them
     * from the map in clearOverlays.
     */
    protected Map<Long, Overlay> overlays = new HashMap<>();
    protected BitmapDescriptor bitmapIcon;
    protected MapStatus mapStatus;
    protected Context context;

    protected Marker carMarker, alertMarkerA, alertMarkerB, alertMarkerC, alertMarkerD,
            alertMarkerE, alertMarkerF, alertMarkerG, alertMarkerH, alertMarkerI;

    public BaseMapController(MapView mapView) {
        this.mapView = mapView;
        this.baiduMap = mapView.getMap();
        // Because this is registered here, a subclass only has to add a marker with a title to get
        // the popup when it is clicked.
        this.baiduMap.setOnMarkerClickListener(this);
        this.context = mapView.getContext();
    }

    /**
     * clear all the makers
     */
    public void clearOverlays() {

    }

    // animate the map to a new coordinate with zoom level
    public void animateTo(LatLng latlng, float zoomLevel) {
        // Only the target and zoom are set, and the built status is kept in mapStatus.
        mapStatus = new MapStatus.Builder().target(latlng).zoom(zoomLevel).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    // 更新我的位置
    public void showMyLocation(LatLng latlng) {
        // Accuracy 10 and direction 100 are fixed and only the position comes from the argument;
        // the camera then moves there at zoom 15.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(10)
                // 方向，顺时针0-360
                .direction(100)
                .latitude(latlng.latitude)
                .longitude(latlng.longitude).build();

        baiduMap.setMyLocationData(locData);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latlng).zoom(15.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }


    /**
     * 显示弹出窗显示的内容
     */
    protected void showMarkerInfoWindow(Marker marker) {
        // The title must have the form label, comma, text: the part before the first comma becomes
        // the popup title and the rest becomes the location line, so "A,B,C" shows "A" and "B,C".
        if (marker.getTitle() != null) {
            String title = null;
            String positionStr = null;
            try {
                // With no comma, indexOf returns -1 and substring(0, -1) throws; the catch leaves
                // title null, and the method returns without a popup.
                title = marker.getTitle().substring(0, marker.getTitle().indexOf(","));
                positionStr = marker.getTitle().substring(marker.getTitle().indexOf(",") + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (title == null || positionStr == null)
                return;
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(mapView.getContext())
                    .inflate(R.layout.layout_marker_pop, null);

            TextView position = (TextView) contentView.findViewById(R.id.tv_pop_location);

            TextView popTitle = (TextView) contentView.findViewById(R.id.pop_title_msg);

            popTitle.setText(title);
            position.setText(positionStr);
            popTitle.setTextColor(mapView.getContext().getResources().getColor(R.color.base_tab_selected));

            // 信息窗口相对标注位置的纵向偏移
            InfoWindow infoWindow = new InfoWindow(contentView, marker.getPosition(),
                    -DensityUtils.dp2px(PanoDemoApplication.getInstance(), 30.0F));
            // The window's vertical offset is minus 30dp, converted to pixels with the
            // application's density.
            baiduMap.showInfoWindow(infoWindow);
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        showMarkerInfoWindow(marker);
        return false;
    }

}
