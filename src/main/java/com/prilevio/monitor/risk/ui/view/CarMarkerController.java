/*
 * Puts a single scaled car marker on the Baidu map with its address popup open, and can clear it
 * again. showCarMarker removes earlier overlays, adds the marker, records it in the inherited
 * overlays map and opens the popup through the base showMarkerInfoWindow. It then listens for map
 * clicks, and a map click closes the popup.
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
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.prilevio.monitor.R;

import java.util.Map;

/**
 * 车辆图标处理
 */

public class CarMarkerController extends BaseMapController implements BaiduMap.OnMapClickListener {

    private Context markerContext;

    public CarMarkerController(MapView mapView) {
        super(mapView);
    }


    /**
     * 车辆图标位置
     * @param context
     * @param latLng 经纬度坐标
     * @param msg 地址
     */
    public void showCarMarker(Context context, LatLng latLng, String msg) {
        this.markerContext = context;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_red_car);
        Matrix matrix = new Matrix();
        // Scales to 80% on both axes, so a 100x100 px icon becomes 80x80.
        matrix.postScale(0.8f, 0.8f);
        BitmapDescriptor centerMarkerIcon = BitmapDescriptorFactory
                .fromBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));

        // Runs before the new marker is added, so only the newest car marker stays on the map; the
        // map is empty afterwards, so the key used below is 0.
        clearOverlays();
        MarkerOptions carMarkerOp = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .icon(centerMarkerIcon);
        carMarker = (Marker) baiduMap.addOverlay(carMarkerOp);
        // The title is the label, a comma, then msg, the form that showMarkerInfoWindow splits at
        // the first comma; any commas inside msg stay in the location line.
        carMarker.setTitle(context.getString(R.string.map_warn_location) + "," + msg);
        overlays.put((long) overlays.size(), carMarker);
        showMarkerInfoWindow(carMarker);

        // add map click listener
        baiduMap.setOnMapClickListener(this);

    }

    @Override
    public void clearOverlays() {
        // Removes each recorded overlay from the map before the map entries themselves are
        // cleared.
        for (Map.Entry<Long, Overlay> entry : overlays.entrySet()) {
            entry.getValue().remove();
        }
        overlays.clear();

        // Also hides any open popup.
        baiduMap.hideInfoWindow();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map outside a marker closes the popup.
        baiduMap.hideInfoWindow();

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

}
