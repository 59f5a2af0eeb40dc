/*
 * Draws a recorded route on a Baidu map and moves a car marker along it during playback.
 * `drawTrail` converts the items' latitude and longitude strings to points and clears what the
 * previous call drew. Depending on how many points there are, it then draws start and end markers,
 * a polyline and optionally a car marker, and `fitBounds` zooms to the whole route. `moveCarTo`
 * and `rotateCar` act on that car marker. They only have an effect after `drawTrail` has run with
 * at least two points and flag set, and until `clearOverlays` removes the marker.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespTraceDataBean;
import com.prilevio.monitor.util.geo.GeoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹视图绘制类
 *
 */
public class TrailOverlay extends BaseMapController {
    private Overlay routeOverlay;
    private Context trailContext;
    /**
     * Loads the start, end and car icons once; the car bitmap is scaled per `drawTrail` call
     * rather than here.
     */
    public TrailOverlay(MapView mapView) {

        super( mapView );
        startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
        endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end );
        bitmapIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_green_car);
    }

    public BitmapDescriptor startIcon = null;
    public BitmapDescriptor endIcon = null;


    /**
     * 绘制轨迹
     */
    public void drawTrail(Context context, List<RespTraceDataBean.TrailDataItem> trailDataBeanList,
                          boolean flag) {
        this.trailContext = context;
        List<LatLng> latLngs = new ArrayList<>();

        for(int i = 0; i < trailDataBeanList.size(); i++){
            RespTraceDataBean.TrailDataItem dataItem = trailDataBeanList.get( i );
            // `Double.valueOf` throws NumberFormatException for a non-numeric coordinate string,
            // which ends the call before anything is cleared.
            double lt = Double.valueOf( dataItem.getLatitude() );
            double lg = Double.valueOf( dataItem.getLongitude() );
            LatLng ll = new LatLng(lt, lg);
            latLngs.add( ll );
        }
        // Clearing happens after parsing but before drawing, so each call replaces the previous
        // trail; with an empty list the map is left without a trail.
        clearOverlays();

        if(latLngs == null || latLngs.size()   == 0){
            if(routeOverlay != null){
                routeOverlay.remove();
                routeOverlay = null;
            }
        }else if(latLngs.size()  == 1){
            // With one point there is no line or end marker: only the start marker is added, and
            // `animateTo` is called with that point and 18.
            LatLng latLng = latLngs.get(0);
            MarkerOptions option1 = new MarkerOptions().position(latLng)
                    .icon(startIcon).zIndex( 9 ).draggable(true);
            alertMarkerB = (Marker) baiduMap.addOverlay(option1);
            alertMarkerB.setTitle(context.getString(R.string.map_start_position)+ "," + trailDataBeanList.get(0).getNowlocation());
            animateTo(latLngs.get(0), 18);
        }else{
            LatLng st = latLngs.get(0);
            LatLng en = latLngs.get(latLngs.size() -1 );
            MarkerOptions option1 = new MarkerOptions().position(st)
                    .icon(startIcon).zIndex( 9 ).draggable(true);
            MarkerOptions option2 = new MarkerOptions().position(en)
                    .icon(endIcon).zIndex( 9 ).draggable(true);
            BitmapDescriptor custom = BitmapDescriptorFactory.fromResource(R.mipmap.icon_trail);
            PolylineOptions ooPolyline = new PolylineOptions().points(latLngs).width(10)
                    .color(Color.argb( 180, 25, 25, 180)).zIndex(0 );

            // Markers use zIndex 9 and the line zIndex 0, so the start and end icons draw above
            // the route. Each title joins a localized label and the item's location text with a
            // comma.
            alertMarkerB = (Marker) baiduMap.addOverlay(option1);
            alertMarkerB.setTitle(context.getString(R.string.map_start_position) + "," + trailDataBeanList.get(0).getNowlocation());

            alertMarkerC = (Marker) baiduMap.addOverlay(option2);
            alertMarkerC.setTitle(context.getString(R.string.map_end_position) + "," + trailDataBeanList.get(trailDataBeanList.size() - 1).getNowlocation());

            // 添加轨迹
            routeOverlay = baiduMap.addOverlay(ooPolyline);
            // The car starts on the first point, drawn flat and centred, and turned by
            // `GeoUtils.getAngle` from the first to the second point. This branch guarantees that
            // a second point exists. Its icon is the car bitmap scaled to 80%.
            if (flag) {
                Bitmap bitmapCar = bitmapIcon.getBitmap();
                Matrix matrix = new Matrix();
                float scaleW = 0.8f;
                float scaleH = 0.8f;
                matrix.postScale(scaleW, scaleH);
                bitmapCar = Bitmap.createBitmap(bitmapCar, 0, 0, bitmapCar.getWidth(), bitmapCar.getHeight(), matrix, true);
                BitmapDescriptor carIcon = BitmapDescriptorFactory.fromBitmap(bitmapCar);
                MarkerOptions option = new MarkerOptions()
                        .flat(true)
                        .anchor(0.5f, 0.5f).icon(carIcon)
                        .position(latLngs.get(0))
                        .rotate((float) GeoUtils.getAngle(latLngs.get(0), latLngs.get(1)));
                alertMarkerI = (Marker) baiduMap.addOverlay(option);
            }
            // Only the multi-point case zooms to fit; the single-point case uses the `animateTo`
            // call above instead.
            fitBounds(latLngs);
        }
    }

    /**
     * 缩放至合适的范围
     *
     * @param points LatLng列表
     */
    public void fitBounds(List<LatLng> points) {
        // A null or empty list leaves the camera unchanged.
        if (points == null || points.isEmpty()) {
            return;
        }
        // 构造一个经纬度范围区域
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLngBounds(builder.build());
        // 以动画的方式更新
        baiduMap.animateMapStatus(u);

    }

    /**
     * 更新车辆位置
     */
    public void moveCarTo(LatLng latLng) {
        // Does nothing until a map view exists and a car marker has been drawn; `rotateCar`
        // follows the same rule.
        if (mapView != null) {
            if (alertMarkerI != null) {
                alertMarkerI.setPosition(latLng);
            }
        }
    }

    public void rotateCar(int angle) {
        if (mapView != null) {
            if (alertMarkerI != null) {
                alertMarkerI.setRotate(angle);
            }
        }
    }

    @Override
    public void clearOverlays() {
        // Removes the car, start and end markers and the route line, nulling each field so a
        // second call does nothing. Only these fields are handled here, not the overlays map.
        if (alertMarkerI != null) {
            alertMarkerI.remove();
            alertMarkerI = null;
        }
        if (alertMarkerB != null) {
            alertMarkerB.remove();
            alertMarkerB = null;
        }
        if (alertMarkerC != null) {
            alertMarkerC.remove();
            alertMarkerC = null;
        }
        if (routeOverlay != null) {
            routeOverlay.remove();
            routeOverlay = null;
        }


    }
}
