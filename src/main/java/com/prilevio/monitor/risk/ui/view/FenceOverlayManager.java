/*
 * Draws fence circles on a Baidu map, keyed by zone id in the overlays map inherited from
 * BaseMapController, and moves the camera to a point. radius holds the radius of the most recent
 * addFence and is the only input showMyLocation uses to pick a zoom level, so callers draw a fence
 * before centring on it.
 */
package com.prilevio.monitor.risk.ui.view;

import android.graphics.Color;

import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.prilevio.monitor.risk.ui.dialog.DialogFragmentFence;

import java.util.Iterator;
import java.util.Map;

public class FenceOverlayManager extends BaseMapController {

    private int radius;

    public FenceOverlayManager(MapView mapView) {
        super(mapView);
    }

    public void addFence(long zoneId, LatLng point, int radius) {
        // A zone drawn before loses its old circle, so each shown fence has one.
        removeFence(zoneId);
        this.radius = radius;
        CircleOptions ooCircle = new CircleOptions();
        ooCircle.center(point);
        ooCircle.radius(radius);
        ooCircle.stroke(new Stroke(4, Color.parseColor("#FF8C00")));
        ooCircle.fillColor(Color.parseColor("#11FFA500"));
        Overlay overlay = baiduMap.addOverlay(ooCircle);

        // Stores the overlay under its zone id so removeFence and clearOverlays can find it.
        overlays.put(zoneId, overlay);
    }

    /**
     * Scans every entry and removes from the map each overlay whose key equals zoneId.
     */
    public void removeFence(long zoneId) {
        Iterator iterator = overlays.entrySet().iterator();
        //迭代遍历 overlays
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
                if ((long) entry.getKey() == zoneId) {
                    Overlay overlay = (Overlay) entry.getValue();
                    overlay.remove();
                }

        }
    }

    /**
     * Removes every overlay from the map, then empties the map so later lookups start fresh.
     */
    @Override
    public void clearOverlays() {
        Iterator iterator = overlays.entrySet().iterator();
        //迭代遍历 overlays
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Overlay overlay = (Overlay) entry.getValue();
            overlay.remove();
        }
        overlays.clear();

    }

    @Override
    public void showMyLocation(LatLng point) {
        // Places the location marker at point with fixed accuracy and direction values.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(10)
                .direction(100)
                .latitude(point.latitude)
                .longitude(point.longitude)
                .build();
        baiduMap.setMyLocationData(locData);

        //设定中心点坐标
        MapStatus.Builder builder = new MapStatus.Builder();
        float zoom = 0;

        // Picks a zoom from the radiusOptions entry that matches the last radius: entry 0 gives
        // 17, entry 4 gives 13 and entry 5 gives 11. A radius that matches no entry leaves zoom at
        // 0.
        if (this.radius == DialogFragmentFence.radiusOptions[0].radius) {
            zoom = 17;
        } else if (this.radius == DialogFragmentFence.radiusOptions[1].radius) {
            zoom = 16;
        } else if (this.radius == DialogFragmentFence.radiusOptions[2].radius) {
            zoom = 15;
        } else if (this.radius == DialogFragmentFence.radiusOptions[3].radius) {
            zoom = 14;
        } else if (this.radius == DialogFragmentFence.radiusOptions[4].radius) {
            zoom = 13;
        } else if (this.radius == DialogFragmentFence.radiusOptions[5].radius) {
            zoom = 11;
        }


        //定义地图状态
        builder.target(point).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
