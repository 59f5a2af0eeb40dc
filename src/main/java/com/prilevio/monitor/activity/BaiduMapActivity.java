package com.prilevio.monitor.activity;

import android.os.Bundle;
import android.view.ViewGroup;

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
        return R.layout.fragment_group;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mapView = new MapView(this);
        ((ViewGroup) findViewById(android.R.id.content)).addView(mapView);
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
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
