/*
 * Shows one vehicle's file details in four tabs. initData reads "ownerVIN" from the launching
 * Intent, adds the session key and asks the presenter for the detail. When showContent receives
 * the response, it stores it in the static sharedDetail, titles the toolbar with the owner name
 * and only then builds the pager. Each tab fragment copies sharedDetail when it attaches, so the
 * tabs must be set up after that field is written. The tab titles filled in initView are matched
 * to the fragments by index.
 */
package com.prilevio.monitor.file.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.prilevio.common.base.CoreBaseActivity;
import com.prilevio.monitor.R;
import com.prilevio.monitor.adapter.FragmentListPagerAdapter;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.contract.VehicleFileContract;
import com.prilevio.monitor.file.model.FileDetailListModel;
import com.prilevio.monitor.file.presenter.FileDetailPresenter;
import com.prilevio.monitor.file.ui.fragment.BasicInfoFragment;
import com.prilevio.monitor.file.ui.fragment.DeviceInfoFragment;
import com.prilevio.monitor.file.ui.fragment.DriveInfoFragment;
import com.prilevio.monitor.file.ui.fragment.WarnInfoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileDetailActivity extends CoreBaseActivity<FileDetailPresenter, FileDetailListModel>
        implements VehicleFileContract.FileDetailView {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<String>();

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Toolbar toolbar;
    private String ownerName;


    /**
     * Static so that each tab fragment can read it in onAttach without arguments. Only showContent
     * writes it, so it holds the latest response and lives on after this activity is gone.
     */
    public static RespFileDetailBean sharedDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabLayout = (TabLayout) findViewById(R.id.file_detail_tabs);
        viewPager = (ViewPager) findViewById(R.id.file_detail_viewPager);


        // Title order must follow fragment order in setupTabs: index 0 is basic info, 1 device, 2
        // driving, 3 alarms.
        tabTitles.add("基础信息");
        tabTitles.add("设备信息");
        tabTitles.add("驾驶信息");
        tabTitles.add("报警信息");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String ownerVIN = intent.getStringExtra("ownerVIN");
        System.out.println("-----------------" + ownerVIN);
        // The presenter receives the VIN and session key as plain string parameters.
        Map<String, String> params = new HashMap<>();
        params.put("ownerVIN", ownerVIN);
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        mPresenter.getList(params);
    }


    /**
     * Clearing first keeps a repeated showContent from growing the list past four pages. Titles
     * are written after setupWithViewPager because that call builds the tabs from the adapter, and
     * getTabAt(i) needs a tab for every title (four titles, four fragments).
     */
    public void setupTabs() {

        fragments.clear();

        //添加碎片
        fragments.add(new BasicInfoFragment());
        fragments.add(new DeviceInfoFragment());
        fragments.add(new DriveInfoFragment());
        fragments.add(new WarnInfoFragment());

        viewPager.setAdapter(new FragmentListPagerAdapter<>(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVerticalScrollbarPosition(0);

        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.getTabAt(i).setText(tabTitles.get(i));
        }

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent(RespFileDetailBean bean) {
        // Must come before setupTabs, since the fragments created there read this field when they
        // attach.
        sharedDetail = bean;
        ownerName = bean.getCarOrderdetail().getOwnerName();
        setToolbar(toolbar, ownerName);
        setupTabs();
    }

    @Override
    public void showResult(RespFileDetailBean bean) {

    }
}
