/*
 * Shows one vehicle's data on a map screen with five radio tabs: current location, trace, frequent
 * places, warnings and fences. initData reads the intent's "data" bean and "type", asks the
 * presenter for car info by vin and for black dots, then checks a tab. Checking a tab fires
 * onCheckedChanged, which clears overlays, hides the other panels and sends that tab's requests.
 * Replies come back through the showContent overloads, which cache the latest beans in fields and
 * often draw only when the tab that needs them is still checked. The car info reply settles sn,
 * which the location, trace, fence and warn requests send; latLng keeps the last point drawn for
 * the locate button, the panorama screen and new fences.
 */
package com.prilevio.monitor.risk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.prilevio.common.utils.DateUtils;
import com.prilevio.common.util.DensityUtils;
import com.prilevio.common.util.LogUtil;
import com.prilevio.common.base.CoreBaseActivity;
import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;
import com.prilevio.monitor.risk.bean.BlackDotBean;
import com.prilevio.monitor.risk.bean.DataTimeBean;
import com.prilevio.monitor.risk.bean.MapDataBean;
import com.prilevio.monitor.risk.bean.RespAddFenceBean;
import com.prilevio.monitor.risk.bean.RespCarDataBean;
import com.prilevio.monitor.risk.bean.RespCarOneBean;
import com.prilevio.monitor.risk.bean.RespFenceDataBean;
import com.prilevio.monitor.risk.bean.RespLocationDataBean;
import com.prilevio.monitor.risk.bean.RespTraceDataBean;
import com.prilevio.monitor.risk.bean.RespUsuallyDataBean;
import com.prilevio.monitor.risk.bean.RespWarnBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.RiskMapDataModel;
import com.prilevio.monitor.risk.presenter.RiskMapDataPresenter;
import com.prilevio.monitor.risk.ui.dialog.DialogFragmentFence;
import com.prilevio.monitor.risk.ui.dialog.DialogFragmentLocation;
import com.prilevio.monitor.risk.ui.dialog.DialogFragmentTrace;
import com.prilevio.monitor.risk.ui.dialog.DialogFragmentUsually;
import com.prilevio.monitor.risk.ui.view.CarInfoPopup;
import com.prilevio.monitor.risk.ui.view.DateTimeView;
import com.prilevio.monitor.risk.ui.view.FenceListView;
import com.prilevio.monitor.risk.ui.view.LocationInfoPanel;
import com.prilevio.monitor.risk.ui.view.RiskMapManager;
import com.prilevio.monitor.risk.ui.view.RiskPeriodTabView;
import com.prilevio.monitor.risk.ui.view.RiskUsuallyView;
import com.prilevio.monitor.risk.ui.view.RiskWarnDetailView;
import com.prilevio.monitor.risk.ui.view.TrailPlaybackView;
import com.prilevio.monitor.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapDataActivity extends CoreBaseActivity<RiskMapDataPresenter, RiskMapDataModel>
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CoreBaseFragment.OnBackToFirstListener,
        RiskContract.RiskMapDataView, DialogFragmentFence.FenceChooseListener,
        CarInfoPopup.OnCarSelectListener, DateTimeView.OnDateTimeChangedListener,
        FenceListView.OnFenceActionListener, RiskUsuallyView.OnUsuallyItemListener,
        RiskPeriodTabView.OnPeriodSelectListener, RiskWarnDetailView.OnWarnItemSelectListener {

    /**
     * Placeholders for the lazily inflated panels; initView hands each one to its helper view.
     */
    private ViewStub locationStub;
    private ViewStub trackStub;
    private ViewStub usuallyTabStub;
    private ViewStub timeStub;
    private ViewStub usuallyStub;
    private ViewStub fenceStub;
    private ViewStub warnStub;

    private ImageButton panoramaButton;
    private ImageButton locButton;
    private ImageButton dunningButton;
    private ImageButton essentialButton;
    private RadioGroup tabGroup;

    private RadioButton warnRadio;
    private RadioButton infoRadio;

    /**
     * Helper views are built here but do nothing until initView binds them, which must happen
     * before onCheckedChanged calls their show or hide.
     */
    private LocationInfoPanel locationPanel = new LocationInfoPanel();
    private RiskUsuallyView usuallyView = new RiskUsuallyView();
    private RiskPeriodTabView periodTabView = new RiskPeriodTabView();
    private TrailPlaybackView trailView = new TrailPlaybackView();
    private FenceListView fenceListView = new FenceListView();
    private DateTimeView dateTimeView = new DateTimeView();
    private RiskWarnDetailView warnDetailView = new RiskWarnDetailView();
    private CarInfoPopup carInfoPopup = new CarInfoPopup();

    /**
     * Shared date range. Trace requests read its start and end dates, and the period callbacks
     * also store a day count in it.
     */
    private DataTimeBean.Builder timeBuilder = new DataTimeBean.Builder();
    /**
     * Owns the map's overlay layers; the activity forwards its own lifecycle and every drawing
     * call to it.
     */
    private RiskMapManager mapManager = new RiskMapManager();

    /**
     * Parcelable from the launching intent; when it is absent, sn and vin stay empty.
     */
    private MapDataBean mapDataBean;
    /**
     * Set from the intent only when type is 35; cleared when another equipment is picked.
     */
    private RespWarnBean.WarnItemBean warnItem;
    /**
     * Created on the first add-fence request and reused afterwards, so its listener is set only
     * once.
     */
    private DialogFragmentFence fenceDialog;

    MapView mapView = null;
    /**
     * Latest replies, cached so the details button and the car info popup can use them later;
     * onCarSelected sets the first three to null.
     */
    RespLocationDataBean locationData;
    RespTraceDataBean traceData;
    RespCarOneBean carOneData;
    RespCarDataBean carData;
    /**
     * Last point drawn by the locate and track helpers; null until the first location reply.
     */
    LatLng latLng;
    /**
     * Start tab code from the intent, 32 by default; initData maps 32 to 36 to a tab.
     */
    int type;
    private Toolbar toolbar;
    private ImageButton carInfoButton;
    /**
     * Set by onCarSelected so that the next location reply gets a marker and recentres the map
     * whatever tab is checked; that reply resets it, so it acts only once.
     */
    private boolean centerOnLocation = false;

    /**
     * Empty until set: vin comes from the intent bean, and sn from the bean or from the car info
     * reply.
     */
    String sn = "";
    String vin = "";

    /**
     * Each lifecycle callback calls super first and then the matching map manager method.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapManager.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapManager.resume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baidu_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.showScaleControl(true);
        // The map height is only known after layout, so the scale bar is placed in the first
        // global layout pass, after which the listener removes itself. If dp2px gives 120 and 50
        // px, a 1000 px map with a 40 px scale bar puts it at (120, 910).
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int mapHeight = mapView.getHeight();
                int x = DensityUtils.dp2px(getApplication(), 60.0F);
                int y = mapHeight - mapView.getScaleControlViewHeight() - DensityUtils.dp2px(getApplication(), 25.0F);
                mapView.setScaleControlPosition(new Point(x, y));
                mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Hides the map's second child view when it is an image or a zoom control; zoom buttons
        // are also turned off below.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);

        // Must run before any reply arrives, since every drawing call goes through the map
        // manager.
        mapManager.attachMap(mapView);

        locationStub = (ViewStub) findViewById(R.id.risk_location_item);
        trackStub = (ViewStub) findViewById(R.id.risk_track_item);
        usuallyTabStub = (ViewStub) findViewById(R.id.risk_usually_tab);
        timeStub = (ViewStub) findViewById(R.id.risk_time_info);
        usuallyStub = (ViewStub) findViewById(R.id.risk_usually_item);
        fenceStub = (ViewStub) findViewById(R.id.risk_fence_item);
        warnStub = (ViewStub) findViewById(R.id.risk_warn_item);

        // Each panel inflates from its stub, and its listener is set so that selections and
        // changes call back into this activity.
        locationPanel.bind(locationStub, getHost());
        trailView.bind(trackStub, getHost());
        periodTabView.bind(usuallyTabStub, getHost());
        periodTabView.setListener(this);
        usuallyView.bind(usuallyStub, getHost());
        usuallyView.setListener(this);
        // The listener is set before init so that changes made while the time view sets itself up
        // still reach onChanged.
        dateTimeView.setOnDateTimeChangedListener(this);
        dateTimeView.init(timeStub, getHost(), getSupportFragmentManager());
        fenceListView.init(fenceStub, getHost(), getSupportFragmentManager());
        fenceListView.setOnFenceActionListener(this);
        warnDetailView.attach(warnStub, getHost(), getSupportFragmentManager());
        warnDetailView.setWarnListener(this);

        panoramaButton = (ImageButton) findViewById(R.id.btn_panorama);
        locButton = (ImageButton) findViewById(R.id.btn_loc);
        dunningButton = (ImageButton) findViewById(R.id.btn_dunning);
        essentialButton = (ImageButton) findViewById(R.id.btn_essential);
        carInfoButton = (ImageButton) findViewById(R.id.toolbar_btn_car_info);
        tabGroup = (RadioGroup) findViewById(R.id.rd_group);
        tabGroup.setOnCheckedChangeListener(this);
        panoramaButton.setOnClickListener(this);
        carInfoButton.setOnClickListener(this);
        locButton.setOnClickListener(this);
        dunningButton.setOnClickListener(this);
        essentialButton.setOnClickListener(this);
        warnRadio = (RadioButton) findViewById(R.id.btn_warn);
        infoRadio = (RadioButton) findViewById(R.id.btn_info);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The equipment popup hangs from the toolbar; its selection arrives in onCarSelected.
        carInfoPopup.initialize(this, toolbar);
        carInfoPopup.setOnCarSelectListener(this);
    }

    /**
     * Draws a point and records it in latLng; the only difference from showTrackPointOnly is the
     * true flag passed to showTrackPoint.
     */
    private void showTrackPointAt(Context context, double latitude, double longitude, int drawable, String desc) {
        latLng = new LatLng(latitude, longitude);
        mapManager.showTrackPoint(context, latLng, drawable, desc, true);
    }

    private void showTrackPointOnly(Context context, double latitude, double longitude, int drawable, String desc) {
        latLng = new LatLng(latitude, longitude);
        mapManager.showTrackPoint(context, latLng, drawable, desc, false);
    }

    /**
     * Centres on the point and adds a frequent-place mark but leaves latLng alone, so the locate
     * button still goes to the car.
     */
    private void showLocationPlace(double latitude, double longitude, String desc) {
        LatLng point = new LatLng(latitude, longitude);
        mapManager.showLocation(point);
        mapManager.showFrequentPlace(mContext, point, desc);
    }

    /**
     * Records the point and centres the map on it without adding an overlay.
     */
    private void locate(double latitude, double longitude) {
        latLng = new LatLng(latitude, longitude);
        mapManager.showLocation(latLng);
    }

    /**
     * Adds a marker, records the point and centres on it; used only for the first location after a
     * car change.
     */
    private void showTrackMarkerAt(Context context, double latitude, double longitude, int drawable, String desc) {
        latLng = new LatLng(latitude, longitude);
        mapManager.showTrackMarker(context, latLng, drawable, desc);
        mapManager.showLocation(latLng);
    }

    @Override
    public void initData() {
        // The default range is set before a tab is checked, so a trace request made by initData
        // already has dates.
        timeBuilder.setStartDate(DateUtils.getDefaultStartDate()).setEndDate(DateUtils.getEndDate());
        mapDataBean = getIntent().getParcelableExtra("data");
        if (mapDataBean != null) {
            sn = mapDataBean.getSn();
            vin = mapDataBean.getVin();
        }
        Map<String, String> carParams = new HashMap<>();
        carParams.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        carParams.put("vin", vin);
        // The reply lands in showContent(RespCarDataBean), which picks sn when it is still empty
        // and then asks for the location.
        mPresenter.getCarInfoByVin(carParams);
        type = getIntent().getIntExtra("type", 32);
        requestBlackDots();
        // Checking a radio button fires onCheckedChanged, which sends that tab's requests; an
        // unknown type leaves no tab checked. For type 32, sn can still be empty here, so the info
        // tab skips its location request and the first location comes after the car info reply.
        switch (type) {
            case 32://风险数据
                infoRadio.setChecked(true);
                String ownerName = getIntent().getStringExtra("ownerName");
                // Only the info and warn starts set a toolbar title, taken from the intent extra
                // or from the warn item.
                setToolbar(toolbar, ownerName);
                break;
            case 33://常去地址

                tabGroup.check(R.id.btn_usually);
                break;
            case 34://车历轨迹
                tabGroup.check(R.id.btn_trace);
                break;
            case 35://告警位置
                warnItem = getIntent().getParcelableExtra("warn_data");
                warnRadio.setChecked(true);
                setToolbar(toolbar, warnItem.getOwnerName());
                break;
            case 36://围栏数据
                tabGroup.check(R.id.btn_fence);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapManager.pause();
    }

    /**
     * 按钮点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_car_info:
                // The popup opens only when the car list has at least one equipment and an sn has
                // been chosen.
                if (carData != null && carData.getEquipmentIds() != null && carData.getEquipmentIds().size() > 0 && sn != null && !TextUtils.isEmpty(sn)) {
                    carInfoPopup.showCarInfo(carData, sn);
                }
                break;
            case R.id.btn_loc:
                // Recentres on the last drawn point; nothing happens before the first point.
                if (latLng != null) {
                    locate(latLng.latitude, latLng.longitude);
                }
                break;
            case R.id.btn_dunning:
                Intent start = new Intent(this, FileDetailActivity.class);
                start.putExtra("ownerVIN", vin);
                startActivity(start);
                break;
            case R.id.btn_panorama:
                // Without a known point, the panorama screen is started with no lat and lon
                // extras.
                Intent intent = new Intent();
                intent.setClass(this, PanoramaMapActivity.class);
                if (latLng != null) {
                    intent.putExtra("lat", latLng.latitude);
                    intent.putExtra("lon", latLng.longitude);
                }
                startActivity(intent);
                break;
            case R.id.btn_essential:

                // Opens the detail dialog for the current tab, but only once that tab's data has
                // arrived, and for the trace only when it has points. The warn and fence tabs hide
                // this button, so they need no case.
                switch (tabGroup.getCheckedRadioButtonId()) {
                    case R.id.btn_info:
                        if (locationData != null) {
                            DialogFragmentLocation.newInstance(32, locationData).show(getFragmentManager(), "EditNameDialog");
                        }
                        break;
                    case R.id.btn_usually:
                        if (carOneData != null) {
                            DialogFragmentUsually.newInstance(33, carOneData).show(getFragmentManager(), "EditNameDialog");
                        }
                        break;
                    case R.id.btn_trace:
                        if (traceData != null && traceData.getTrailList() != null && !traceData.getTrailList().isEmpty()) {
                            DialogFragmentTrace.newInstance(34, traceData).show(getFragmentManager(), "EditNameDialog");
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * 位置信息回调
     */
    @Override
    public void showContent(RespLocationDataBean locationDataBean) {
        // Coordinates arrive as strings and are parsed with Double.parseDouble. An accStatus of
        // "1" picks the green car icon; any other value, null included, picks the grey one.
        LogUtil.debug(TAG, "locationDataBean = " + locationDataBean);
        if (locationDataBean != null) {
            locationData = locationDataBean;
            // Three cases: right after a car change the car gets a marker and the map centres on
            // it; on the warn tab a point is drawn with the false flag; on the info tab a point is
            // drawn with the true flag, the map centres and the panel fills. On any other tab the
            // reply is only cached.
            if (centerOnLocation) {
                centerOnLocation = false;
                if ("1".equals(locationDataBean.getAccStatus())) {
                    showTrackMarkerAt(mContext, Double.parseDouble(locationDataBean.getLatitude()), Double.parseDouble(locationDataBean.getLongitude()),
                            R.mipmap.icon_green_car, locationDataBean.getNowlocation());
                } else {
                    showTrackMarkerAt(mContext, Double.parseDouble(locationDataBean.getLatitude()), Double.parseDouble(locationDataBean.getLongitude()),
                            R.mipmap.icon_grey_car, locationDataBean.getNowlocation());
                }
            } else if (tabGroup.getCheckedRadioButtonId() == R.id.btn_warn) {
                if ("1".equals(locationDataBean.getAccStatus())) {
                    showTrackPointOnly(mContext, Double.parseDouble(locationDataBean.getLatitude()), Double.parseDouble(locationDataBean.getLongitude()),
                            R.mipmap.icon_green_car, locationDataBean.getNowlocation());
                } else {
                    showTrackPointOnly(mContext, Double.parseDouble(locationDataBean.getLatitude()), Double.parseDouble(locationDataBean.getLongitude()),
                            R.mipmap.icon_grey_car, locationDataBean.getNowlocation());
                }
            } else if (tabGroup.getCheckedRadioButtonId() == R.id.btn_info) {
                if ("1".equals(locationDataBean.getAccStatus())) {
                    showTrackPointAt(mContext, Double.parseDouble(locationDataBean.getLatitude()), Double.parseDouble(locationDataBean.getLongitude()),
                            R.mipmap.icon_green_car, locationDataBean.getNowlocation());
                } else {
                    showTrackPointAt(mContext, Double.parseDouble(locationDataBean.getLatitude()), Double.parseDouble(locationDataBean.getLongitude()),
                            R.mipmap.icon_grey_car, locationDataBean.getNowlocation());
                }
                locate(Double.parseDouble(locationDataBean.getLatitude()), Double.parseDouble(locationDataBean.getLongitude()));
                locationPanel.show(locationDataBean);
            }
        }
    }

    /**
     * 车历轨迹数据
     */
    @Override
    public void showContent(RespTraceDataBean traceData) {
        // Always cached so the details button can open it later, even when another tab is showing.
        this.traceData = traceData;
        if (tabGroup.getCheckedRadioButtonId() == R.id.btn_trace) {
            List<RespTraceDataBean.TrailDataItem> list = traceData == null ? null : traceData.getTrailList();
            if (traceData == null || list == null || list.size() == 0) {
                showMessage("\u6ca1\u6709\u67e5\u8be2\u5230\u8f68\u8ff9");
                mapManager.clearAllExceptTrack();
            } else {
                // Draws the path on the warn layer with the true flag and fills the panel with the
                // first point.
                trailView.showTrail(mapManager.getWarnLayer(), list, true);
                //默认展示第一条数据
                trailView.show(list.get(0));
            }
        } else if (tabGroup.getCheckedRadioButtonId() == R.id.btn_warn) {
            // On the warn tab the trail is the short window around a warning, drawn with the false
            // flag, and its trailC value feeds the warn progress view.
            warnDetailView.bindProgressValues(traceData.getTrailC());
            List<RespTraceDataBean.TrailDataItem> list = traceData.getTrailList();
            trailView.showTrail(mapManager.getWarnLayer(), list, false);
        }
    }

    /**
     * 常去地址数据
     */
    @Override
    public void showContent(RespUsuallyDataBean usuallyDataBean) {
        // The reply is dropped unless the frequent-places tab is still checked, and it is not
        // cached.
        if (tabGroup.getCheckedRadioButtonId() == R.id.btn_usually) {
            LogUtil.log(TAG, "usuallyDataBean = " + usuallyDataBean);
            if (usuallyDataBean == null || usuallyDataBean.getData().getList() == null || usuallyDataBean.getData().getList().size() == 0) {
                showMessage("\u6ca1\u6709\u67e5\u8be2\u5230\u5e38\u53bb\u5730\u5740");
                usuallyView.hide();
            } else {
                usuallyView.showData(mContext, usuallyDataBean);
            }
        }
    }

    /**
     * 重要地址信息回调
     */
    @Override
    public void showContent(RespCarOneBean carOneData) {
        // Cached for the details dialog. Markers go up for the live, work and local addresses,
        // then the map recentres on the last drawn car point rather than on these markers.
        this.carOneData = carOneData;
        mapManager.showPositionMarkers(mContext, new LatLng(Double.parseDouble(carOneData.getLiveLat()), Double.parseDouble(carOneData.getLiveLng())),
                carOneData.getLiveAddress(), new LatLng(Double.parseDouble(carOneData.getWorkLat()), Double.parseDouble(carOneData.getWorkLng())),
                carOneData.getWorkAddress(), new LatLng(Double.parseDouble(carOneData.getLocalLat()),
                        Double.parseDouble(carOneData.getLocalLng())), carOneData.getLocalAddress());
        mapManager.showLocation(latLng);
    }

    /**
     * 围栏信息回调
     */
    @Override
    public void showContent(RespFenceDataBean bean) {
        // Only zone type 1 fences are kept as overlays, and only the first of them is marked to
        // show. For zone types [0, 1, 1], two items are kept, the first with show true and the
        // second with show false. The list view still gets the whole bean. This reply is not
        // checked against the current tab.
        if (bean != null && bean.getList() != null) {
            List<RespFenceDataBean.FenceDataItem> data = new ArrayList<>();
            List<RespFenceDataBean.FenceDataItem> tmp = bean.getList();
            for (int i = 0; i < tmp.size(); i++) {
                RespFenceDataBean.FenceDataItem item = tmp.get(i);
                if (item.getZoneType() == 1) {
                    data.add(item);
                }
            }
            for (int i = 0; i < data.size(); i++) {
                RespFenceDataBean.FenceDataItem item = data.get(i);
                if (i == 0) {
                    item.setShow(true);
                } else {
                    item.setShow(false);
                }
            }
            fenceListView.showOverlays(data, mapManager.getPositionLayer());
            fenceListView.show(bean);
        }
    }

    /**
     * 告警信息回调
     */
    @Override
    public void showContent(RespWarnBean warnDataBean) {
        if (tabGroup.getCheckedRadioButtonId() == R.id.btn_warn) {
            List<RespWarnBean.WarnItemBean> data = warnDataBean.getList();
            //展示点
            warnDetailView.showWarnList(mContext, mapManager.getFrequentLayer(), data);
        }
    }

    @Override
    public void onAddSuccess(RespAddFenceBean bean) {
        // The dialog is dismissed only while it is attached, then the list is fetched again so the
        // new fence appears.
        if (fenceDialog != null && fenceDialog.isAdded()) {
            fenceDialog.dismiss();
        }
        requestFenceData();
    }

    @Override
    public void onDeleteSuccess(RespAddFenceBean bean) {
        //重新获取围栏列表
        requestFenceData();
    }

    /**
     * 查询所有车辆回调
     */
    @Override
    public void showContent(RespCarDataBean carData) {
        // Cached for the car info popup, even when it holds no equipment.
        this.carData = carData;
        if (carData != null && carData.getEquipmentIds().size() > 0) {
            // When sn is null or empty, the last equipment with typeId 1 wins, because the loop keeps
            // overwriting. If none matches, the first equipment's sn is used. A location request
            // follows whenever there is at least one equipment.
            if (TextUtils.isEmpty(sn)) {
                List<RespCarDataBean.EquipmentInfo> equips = carData.getEquipmentIds();
                for (RespCarDataBean.EquipmentInfo item : equips) {
                    if (item.getTypeId() == 1) {
                        sn = item.getSn();
                    }
                }
            }
            //默认取第一个sn作为查询条件
            if (TextUtils.isEmpty(sn)) {
                sn = carData.getEquipmentIds().get(0).getSn();
            }
            // When the intent gave no sn, this is the request that brings the first location
            // reply.
            requestLocationData();
        }
    }

    /**
     * 热点恶劣区域
     */
    @Override
    public void showBlackDots(BlackDotBean blackDots) {
        // Adds one text label per item. This reply is not checked against the tab, so the labels
        // go onto whatever the map shows.
        for (BlackDotBean.BlackDotItem item : blackDots.getList()) {
            LatLng point = new LatLng(Double.parseDouble(item.getBlackDotLatitute()), Double.parseDouble(item.getBlackDotLongitude()));
            mapManager.showLocationLabel(point, item.getBlackDotLocation());
        }
    }

    /**
     * tab页切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every tab change first clears every overlay except the track ones, then hides the other
        // panels and shows its own.
        mapManager.clearAllExceptTrack();
        switch (checkedId) {
            case R.id.btn_info:
                trailView.hide();
                periodTabView.hide();
                usuallyView.hide();
                dateTimeView.hide();
                warnDetailView.hide();
                fenceListView.hide();
                essentialButton.setVisibility(View.VISIBLE);
                if (latLng != null) {
                    locate(latLng.latitude, latLng.longitude);
                }
                // The info tab asks for a new location only once sn is known; until then it just
                // recentres on the cached point.
                if (sn != null && !TextUtils.isEmpty(sn)) {
                    requestLocationData();
                }
                break;
            case R.id.btn_trace:
                locationPanel.hide();
                trailView.hide();
                periodTabView.hide();
                usuallyView.hide();
                warnDetailView.hide();
                fenceListView.hide();
                essentialButton.setVisibility(View.VISIBLE);
                // Each switch to the trace tab resets the shared range to the default dates and
                // marks it as type 34 so that onChanged sends trace requests.
                dateTimeView.show(timeBuilder.setStartDate(DateUtils.getDefaultStartDate())
                        .setEndDate(DateUtils.getEndDate())
                        .setTimeRange("\u81ea\u5b9a\u4e497\u5929\u5185").setDateTimeType(34));
                requestTrailData();
                break;
            case R.id.btn_usually:
                locationPanel.hide();
                dateTimeView.hide();
                trailView.hide();
                fenceListView.hide();
                warnDetailView.hide();
                essentialButton.setVisibility(View.VISIBLE);
                // The frequent-places list itself is fetched by onPeriodSelected; this tab only
                // asks for the important addresses.
                periodTabView.show(null);
                if (latLng != null) {
                    locate(latLng.latitude, latLng.longitude);
                }
                requestCarOneData();
                break;
            case R.id.btn_warn:
                locationPanel.hide();
                dateTimeView.hide();
                trailView.hide();
                periodTabView.hide();
                usuallyView.hide();
                fenceListView.hide();
                essentialButton.setVisibility(View.GONE);
                // Shows the warning passed in the intent, or a null one after a car change, and
                // resets progress before the warn list, the trail around the warning and the
                // current location are requested.
                showWarnItem(warnItem);
                warnDetailView.bindProgressValues(null);
                requestWarnData();
                requestLocationData();
                break;
            case R.id.btn_fence:
                locationPanel.hide();
                dateTimeView.hide();
                trailView.hide();
                periodTabView.hide();
                usuallyView.hide();
                warnDetailView.hide();
                essentialButton.setVisibility(View.GONE);
                // The empty list view is shown at once and fills when the fence reply arrives.
                fenceListView.show(null);
                //查询围栏数据
                requestFenceData();
                break;
            default:
                break;
        }
    }

    //时间控件回调
    @Override
    public void onChanged(DataTimeBean.Builder builder) {
        Map<String, String> params = new HashMap<>();
        DataTimeBean dataTimeBean = builder.build();
        // Type 34 sends a trace request with dates read from the shared timeBuilder; type 33 sends
        // a frequent-places request with dates read from the builder passed in.
        switch (dataTimeBean.getDateTimeType()) {
            case 34:
                params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
                params.put("sin", sn);
                params.put("vin", vin);
                params.put("start", DateUtils.formatDate(timeBuilder.build().getStartDate()));
                params.put("end", DateUtils.formatDate(timeBuilder.build().getEndDate()));
                mPresenter.getTrailData(params);
                break;
            case 33:
                params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
                params.put("pageNum", "1");
                params.put("ownerVIN", vin);
                params.put("startTime", DateUtils.formatDate(builder.build().getStartDate()));
                params.put("endTime", DateUtils.formatDate(builder.build().getEndDate()));
                mPresenter.getUsuallyData(params);
                break;
            default:
                break;
        }
    }

    //常去地址列表选择某一项
    @Override
    public void onItemSelected(RespUsuallyDataBean.UsusallyData.UsuallyDataItem item) {
        // Centres on the chosen place and marks it; latLng keeps the car's last point.
        LatLng point = new LatLng(item.getLatitude(), item.getLongitude());
        mapManager.showLocation(point);
        mapManager.showFrequentMarker(mContext, point, item.getCqlocation());
    }

    //常去地址时间选择范围
    @Override
    public void onPeriodSelected(int days) {
        // -1 means a custom range: the date view opens at 30 days back with a day count of 30, and
        // the query sends explicit start and end times. Any other value goes as the index2
        // parameter without dates, so 7 days sends index2 "7", and the date view is hidden.
        if (days == -1) {
            dateTimeView.show(timeBuilder.setStartDate(DateUtils.getStartDateBefore(30))
                    .setEndDate(DateUtils.getEndDate())
                    .setTimeRange("\u81ea\u5b9a\u4e49\u4e09\u4e2a\u6708\u5185")
                    .setDateTimeType(33));
            timeBuilder.setDays(30);
            //查询常去数据
            Map<String, String> params = new HashMap<>();
            params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
            params.put("pageNum", "1");
            params.put("ownerVIN", vin);
            params.put("startTime", DateUtils.formatDate(timeBuilder.build().getStartDate()));
            params.put("endTime", DateUtils.formatDate(timeBuilder.build().getEndDate()));
            mPresenter.getUsuallyData(params);
        } else {
            timeBuilder.setDays(days);
            //查询常去数据
            Map<String, String> params = new HashMap<>();
            params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
            params.put("pageNum", "1");
            params.put("ownerVIN", vin);
            params.put("index2", String.valueOf(timeBuilder.build().getDays()));
            mPresenter.getUsuallyData(params);
            dateTimeView.hide();
        }
    }

    @Override
    public void onAddFence() {
        // The dialog is built on first use and reused; its selection arrives in onFenceChosen.
        if (fenceDialog == null) {
            fenceDialog = DialogFragmentFence.newInstance(36);
            fenceDialog.setListener(this);
        }
        fenceDialog.show(getSupportFragmentManager(), "DialogFragmentFence");
    }

    @Override
    public void onFenceRemove(long item) {
        // Deletes by zone id; on success onDeleteSuccess fetches the list again.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        params.put("zoneId", String.valueOf(item));
        mPresenter.deleteFenceData(params);
    }

    //增加围栏
    @Override
    public void onFenceChosen(RespFenceDataBean.FenceDataItem item) {
        // A new fence needs a centre, so nothing is sent before a point has been drawn. The centre
        // is latLng, the zone type is "1", and the radius is the chosen item's, so a radius of 500
        // is sent as "500". On success onAddSuccess closes the dialog.
        if (latLng != null) {
            Map<String, String> params = new HashMap<>();
            params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
            params.put("ownerVIN", vin);
            params.put("sn", sn);
            params.put("zoneType", "1");
            params.put("radius", item.getRadius() + "");
            params.put("zoneLatitute", latLng.latitude + "");
            params.put("zoneLongitude", latLng.longitude + "");
            mPresenter.addFenceData(params);
        }
    }

    /**
     * Uses whatever range the shared builder holds at the moment it is called.
     */
    private void requestTrailData() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        params.put("sin", sn);
        params.put("vin", vin);
        params.put("start", DateUtils.formatDate(timeBuilder.build().getStartDate()));
        params.put("end", DateUtils.formatDate(timeBuilder.build().getEndDate()));
        mPresenter.getTrailData(params);
    }

    private void requestFenceData() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        params.put("sn", sn);
        params.put("vin", vin);
        params.put("pageNum", "1");
        // The query asks with zone type "0", while showContent keeps only the type 1 items it gets
        // back.
        params.put("zoneType", "0");
        mPresenter.getFenceData(params);
    }

    private void requestWarnData() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        // A page size of 10000 fetches the warnings in one page.
        params.put("pageSize", "10000");
        params.put("pageNum", "1");
        params.put("ownerVIN", vin);
        params.put("SNnumber", sn);
        mPresenter.getWarnData(params);

        // When a warning is known, a trail request covers a window made from its time with offsets
        // -1 and 1; the reply is drawn by showContent(RespTraceDataBean) on the warn tab.
        if (warnItem != null) {
            Map<String, String> paramsTrail = new HashMap<>();
            paramsTrail.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
            paramsTrail.put("sin", sn);
            paramsTrail.put("vin", vin);
            paramsTrail.put("start", DateUtil.formatTime(warnItem.getWarTime(), -1));
            paramsTrail.put("end", DateUtil.formatTime(warnItem.getWarTime(), 1));
            mPresenter.getTrailData(paramsTrail);
        }
    }

    private void requestBlackDots() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        params.put("pageNum", "1");
        // Only the first page of 100 black dots is requested, and no sn or vin is sent.
        params.put("pageSize", "100");
        mPresenter.queryBlackDotBean(params);
    }

    private void requestLocationData() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        params.put("sin", sn);
        params.put("vin", vin);
        mPresenter.getLocationData(params);
    }

    private void requestCarOneData() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        // Unlike the other requests, this one sends only the vin, under the key carVin.
        params.put("carVin", vin);
        mPresenter.getCarOneData(params);
    }

    /**
     * weidu and jingdu are parsed as latitude and longitude. The place is shown through
     * showLocationPlace, so latLng does not change; with null, only the start time view is
     * updated.
     */
    public void showWarnItem(RespWarnBean.WarnItemBean warnItem) {
        if (warnItem != null) {
            showLocationPlace(Double.parseDouble(warnItem.getWeidu()), Double.parseDouble(warnItem.getJingdu()), warnItem.getPositionWarn());
            warnDetailView.showWarnStartTime(mContext, warnItem);
        } else {
            warnDetailView.showWarnStartTime(mContext, null);
        }
    }

    @Override
    public void onBackToFirstFragment() {
        LogUtil.debug(TAG, "onBackToFirstFragment");
    }

    @Override
    public void onCarSelected(RespCarDataBean.EquipmentInfo info) {
        // Switching equipment drops every cached reply, point and warning, clears all overlays
        // including the track, and sets centerOnLocation so the coming location reply centres the
        // map. Only the warn, trace and fence tabs send their own requests again; the info and
        // frequent-places tabs get just the location request.
        sn = info.getSn();
        locationData = null;
        traceData = null;
        carOneData = null;
        latLng = null;
        warnItem = null;
        trailView.hide();
        mapManager.clearAll();
        centerOnLocation = true;
        requestLocationData();
        switch (tabGroup.getCheckedRadioButtonId()) {
            case R.id.btn_warn:
                showWarnItem(null);
                warnDetailView.bindProgressValues(null);
                requestWarnData();
                break;
            case R.id.btn_trace:
                requestTrailData();
                break;
            case R.id.btn_fence:
                requestFenceData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onWarnItemSelected(RespWarnBean.WarnItemBean item) {
        // Requests the trail for a window built from the chosen warning's time with offsets -1 and
        // 1, using the same formatting as requestWarnData.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        params.put("sin", sn);
        params.put("vin", vin);
        params.put("start", DateUtil.formatTime(item.getWarTime(), -1));
        params.put("end", DateUtil.formatTime(item.getWarTime(), 1));
        mPresenter.getTrailData(params);
    }

}
