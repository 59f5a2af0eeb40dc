/*
 * Shows a panorama for a coordinate passed in the launching intent. initView titles the toolbar
 * and finds the PanoramaView in the layout. initData uses that view, so it must run after
 * initView; it attaches a listener that only logs load start, end and error, then requests the
 * panorama. onDestroy releases the view before the base class tears the activity down.
 */
package com.prilevio.monitor.risk.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.prilevio.common.base.CoreBaseNoneActivity;
import com.prilevio.monitor.R;

public class PanoramaMapActivity extends CoreBaseNoneActivity {
    private Toolbar toolbar;
    private PanoramaView panoramaView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_panorama_map;
    }

    @Override
    public void initView(Bundle bundle) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar, "全景地图");
        panoramaView = (PanoramaView) findViewById(R.id.panorama_view);
    }

    @Override
    public void initData() {
        panoramaView.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {
                Log.i(TAG, "onLoadPanoramaStart...");
            }

            @Override
            public void onLoadPanoramaEnd(String s) {
                Log.i(TAG, "onLoadPanoramaEnd : " + s);
            }

            @Override
            public void onLoadPanoramaError(String s) {
                Log.i(TAG, "onLoadPanoramaError : " + s);
            }

            @Override
            public void onMessage(String s, int i) {

            }

            @Override
            public void onCustomMarkerClick(String s) {

            }

            @Override
            public void onDescriptionLoadEnd(String s) {

            }
        });
        // If the extras are missing, both values fall back to -1.0 and are still passed on;
        // setPanorama receives longitude before latitude.
        double latitude = getIntent().getDoubleExtra("lat", -1.0);
        double longitude = getIntent().getDoubleExtra("lon", -1.0);
        panoramaView.setPanorama(longitude, latitude);
    }

    @Override
    protected void onDestroy() {
        panoramaView.destroy();
        super.onDestroy();
    }

}
