/*
 * Shows the map layout and forwards the activity's resume, pause and destroy to the MapView, which
 * needs these calls.
 */
package com.prilevio.monitor.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.prilevio.common.base.CoreBaseNoneActivity;
import com.prilevio.monitor.R;

/**
 * A plain map screen
 */
public class BaiduMapActivity extends CoreBaseNoneActivity {

    private MapView mapView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map_view);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the map before the activity's own steps; mapView is set only in
        // initView, so these forwards rely on that having run.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
