/*
 * Hosts the main screen: a navigation drawer whose header and first three menu items show user
 * details and the current address, above a container that holds HomeFragment. initView wires the
 * views and a main-thread handler, and initData starts a Baidu location client once permissions
 * allow and asks the presenter for user info, which comes back in showContent. The first location
 * fix is posted to the handler, which writes the address into menu item 2, and then the client is
 * stopped. Logging out goes through a confirmation dialog to the presenter, and a "200" reply in
 * showInfo clears the file selection state and returns to LoginActivity.
 */
package com.prilevio.monitor.common.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prilevio.common.base.CoreBaseActivity;
import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.common.bean.RespLoginBean;
import com.prilevio.monitor.common.bean.RespUserInfoBean;
import com.prilevio.monitor.common.contract.CommonContract;
import com.prilevio.monitor.common.model.PersonalInfoModel;
import com.prilevio.monitor.common.presenter.PersonalInfoPresenter;
import com.prilevio.monitor.common.ui.fragment.HomeFragment;
import com.prilevio.monitor.dialog.DialogFragmentContact;
import com.prilevio.monitor.file.selection.SelectionState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeActivity extends CoreBaseActivity<PersonalInfoPresenter, PersonalInfoModel> implements
        NavigationView.OnNavigationItemSelectedListener, CoreBaseFragment.OnBackToHomeListener,
        CommonContract.PersonalInfoView, HomeFragment.HomeCallback {
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    Button logoutButton;
    TextView userNameView;


    //定位直接调用百度sdk，没有使用定位管理器
    public LocationClient locationClient = null;
    /**
     * The same listener instance is registered in initData and unregistered both after the first
     * fix and in onStop.
     */
    public BDLocationListener locationListener = new LocationReceiver();
    /**
     * Carries the address text from the location callback to the UI thread; it is built in
     * initView, so it must exist before the first location arrives.
     */
    private Handler locationHandler;
    /**
     * Request code 0x7f (127) that onRequestPermissionsResult matches to recognise the reply to
     * requestLocationPermissions; replies with any other code go to the superclass.
     */
    private final static int permissionRequestCode = 0x7f;
    private String permissionMessage;
    /**
     * Created on the first tap and kept, so later taps show the same dialog fragment again.
     */
    private DialogFragmentContact contactDialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean isDrawerEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        logoutButton = (Button)findViewById(R.id.btn_logout);
        // The click goes through LogoutClickListener to showLogoutDialog, which asks for
        // confirmation first.
        logoutButton.setOnClickListener(LogoutClickListener.create(this));

        Button btnContact = (Button)this.findViewById(R.id.btn_contact);
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(contactDialog == null)
                    contactDialog = DialogFragmentContact.newInstance();
                contactDialog.show(getSupportFragmentManager(), "DialogFragmentContact");
            }
        });
        navigationView = (NavigationView) this.findViewById(R.id.nav_view);
        drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);

        navigationView.setNavigationItemSelectedListener(this);
        // Only on a fresh start, so a re-created activity does not load a second HomeFragment over
        // the one the fragment manager brings back.
        if (savedInstanceState == null) {
            loadFragment(R.id.fl_container, HomeFragment.newInstance(0));
        }
        View headerView = navigationView.getHeaderView(0);
        userNameView = (TextView) headerView.findViewById(R.id.tv_name);

        //获取位置更新之后，在主线程更新主界面
        locationHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Menu item index 2 holds the address; msg.obj is always the String built in
                // LocationReceiver, and it is empty when the fix was neither GPS nor network.
                navigationView.getMenu().getItem(2).setTitle(msg.obj.toString());
            }
        };
    }

    void showLogoutDialog(View view){
        AlertDialog dialog = new AlertDialog.Builder(HomeActivity.this)
                .setTitle(R.string.confirm_exit_app)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button logs out; the presenter's result comes back
                        // through showInfo.
                        mPresenter.loginOut();

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
        // The dialog's buttons exist only after show(), so their colours are set afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    @Override
    public void initData() {
        // The application context keeps the location client from holding a reference to this
        // activity.
        this.locationClient = new LocationClient(this.getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        initLocationOption();

        // From API 23 location needs a runtime permission; earlier versions grant it at install
        // time, so the client starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startLocationIfGranted();
        }
        else {
            locationClient.start();
        }
        Map<String, String> params = new HashMap<>();
        // The presenter's user-info request is keyed by the auth key held in the application
        // singleton.
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        mPresenter.getUserInfo(params);
    }

    @Override
    public void handleBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does the base class handle
        // it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.handleBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // No menu item has its own action, so any selection just closes the drawer, and returning
        // true marks the item as selected.
        switch (item.getItemId()) {
            default:
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public void openDrawer() {
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackToHome() {
        // Loads a new HomeFragment with position 1 into the same container used at startup.
        loadFragment(R.id.fl_container, HomeFragment.newInstance(1));
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent(RespUserInfoBean respUserInfoBean) {
        // The header shows the real name, and menu items 0 and 1 show the operator name and
        // mobile, so the menu needs at least three items, index 2 being used for the address.
        userNameView.setText(respUserInfoBean.getReaName());
        navigationView.getMenu().getItem(0).setTitle(respUserInfoBean.getOpeName());
        navigationView.getMenu().getItem(1).setTitle(respUserInfoBean.getMobile());

    }
    @Override
    public void showInfo(RespLoginBean resp) {
        // The body is compared as text: "200" logs out, "500" shows the failure message, and any
        // other value leaves the screen as it is.
        if("200".equals(resp.getBody())){
            // Resets the static file selection so the next login starts with nothing selected.
            SelectionState.selectedItem = null;
            SelectionState.selectedPosition = 0;
            Intent intent1 = new Intent();
            intent1.setClass(HomeActivity.this, LoginActivity.class);
            // CLEAR_TOP removes activities above an existing LoginActivity in the task, and
            // finish() then removes this one.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
            finish();
        }else if("500".equals(resp.getBody())){
            showMessage(getString(R.string.exit_fail));
        }
    }

    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            StringBuffer sb = new StringBuffer();
            // Only GPS and network fixes add an address; any other type leaves the text empty, and
            // the empty text is still sent.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果
                sb.append(bdLocation.getAddrStr());
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                sb.append(bdLocation.getAddrStr());
            }
            Log.i("BaiduLocation", sb.toString());
            Message msg = locationHandler.obtainMessage();
            msg.obj = sb.toString();
            locationHandler.sendMessage(msg);
            // Unregistering and stopping after the first callback means only one fix is used, even
            // though the scan span asks for one per second.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        // Without this the fix would carry no address, and getAddrStr in LocationReceiver would
        // have nothing to show.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    @Override
    protected void onStop() {
        // Stopping here as well as after the first fix covers the case where no fix arrived before
        // the activity left the screen.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        super.onStop();
    }

    @TargetApi(23)
    private void requestLocationPermissions() {
        // Keeps the API 23 calls below from running on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // Storage and phone permissions go through addIfNeedRequest; when it returns true the
        // permission is not requested, and a line is appended to permissionMessage instead.
        if (addIfNeedRequest(arrayList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionMessage = permissionMessage +
                    "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
        }
        if (addIfNeedRequest(arrayList, Manifest.permission.READ_PHONE_STATE)) {
            permissionMessage = permissionMessage +
                    "Manifest.permission.READ_PHONE_STATE Deny \n";
        }
        // The system dialog is shown only when at least one permission was listed.
        if (arrayList.size() > 0) {
            requestPermissions(arrayList.toArray(new String[arrayList.size()]), permissionRequestCode);
        }
    }

    @TargetApi(23)
    private boolean addIfNeedRequest(ArrayList<String> requestlist, String permission) {
        // Returns false only when the permission was added: e.g. already granted gives true, and
        // not granted with a rationale due also gives true without adding it.
        boolean showTip = true;
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(permission)) {
            requestlist.add(permission);
            showTip = false;
        }
        return showTip;
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Re-checks both location permissions instead of reading grantResults, so location
            // starts only when coarse and fine are both granted; coarse alone does nothing.
            if (hasLocationPermission()) {
                locationClient.start();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    private void startLocationIfGranted() {
        if (!hasLocationPermission()) {
            requestLocationPermissions();
        } else {
            locationClient.start();
        }
    }

    /**
     * True only when both coarse and fine location are granted; a missing coarse permission
     * returns false without checking fine.
     */
    private boolean hasLocationPermission() {
        int coarseLocationPermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            return false;

        } else {
            int fineLocationPermission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            return fineLocationPermission == PackageManager.PERMISSION_GRANTED;

        }
    }
}
