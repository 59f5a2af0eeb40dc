/*
 * Searches vehicles by keyword and lists them page by page. The search bar reports a submit to
 * onSearch, which trims the text and calls search. search builds one request map, arms load-more
 * with a callback that reuses that map through loadPage, and asks the presenter for the first
 * page. The presenter answers through showList, showEmpty or showError, and the searching field
 * decides how showList applies the rows. Each row opens a map screen or a file detail screen for
 * its VIN.
 */
package com.prilevio.monitor.risk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.common.util.DensityUtils;
import com.prilevio.common.util.LogUtil;
import com.prilevio.common.base.CoreBaseActivity;
import com.prilevio.common.widget.common.ListEmptyView;
import com.prilevio.common.widget.decoration.divider.RecyclerDividerBuilder;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.file.contract.VehicleFileContract;
import com.prilevio.monitor.file.model.VehicleByKeyWordListModel;
import com.prilevio.monitor.file.presenter.VehicleByKeyWordPresenter;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;
import com.prilevio.monitor.risk.bean.MapDataBean;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;
import com.prilevio.monitor.risk.ui.view.SearchBar;

import java.util.HashMap;
import java.util.Map;

public class SearchVehicleActivity extends CoreBaseActivity<VehicleByKeyWordPresenter, VehicleByKeyWordListModel> implements VehicleFileContract.VehicleByKeyWordView, SearchBar.OnSearchListener {

    SearchBar searchBar;
    CoreRecyclerView recyclerView;

    /**
     * Never reassigned here, so every new search asks for page 1; later page numbers come from the
     * load-more callback.
     */
    private int pageNum = 1;
    /**
     * Sent as the request's page size and also given to openLoadMore, so the request and the list
     * both count 10 rows per page.
     */
    private int pageSize = 10;
    private BaseRecyclerAdapter<RespBranchDataBean.BranchDataItem, RecyclerViewHolder> adapter;
    private InputMethodManager inputMethodManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle bundle) {
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchBar = (SearchBar) findViewById(R.id.layout_search_bar);
        searchBar.getEditTextSearch().setHint(R.string.file_car_hint);

        searchBar.setOnButton(new Runnable() {
            @Override
            public void run() {
                goBack();
                inputMethodManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
            }
        });
        searchBar.setOnSearchListener(this);

        // Each row is filled from one item: status 1 gives the online car icon, newFlag 1 the new
        // badge, the VIN is formatted into the file_car_vin string, and runStatus goes to
        // bindStatus.
        adapter = new BaseRecyclerAdapter<RespBranchDataBean.BranchDataItem, RecyclerViewHolder>(R.layout.items_new_add) {
            @Override
            protected void convert(RecyclerViewHolder holder, final RespBranchDataBean.BranchDataItem item) {
                holder.setImageResource(R.id.img_file_car, getCarIcon(item.getStatus()));
                holder.setText(R.id.tv_file_name, item.getOwnerName());
                holder.setText(R.id.tv_file_car_vin, String.format(getString(R.string.file_car_vin), item.getOwnerVIN()));
                holder.setImageResource(R.id.img_file_new, getNewFlagIcon(item.getNewFlag()));
                bindStatus(holder.getView(R.id.tv_file_car_status), item.getRunStatus());

                // The monitor area opens MapDataActivity with a MapDataBean holding only the VIN,
                // plus the owner name as a separate extra; item is final so these click listeners
                // read the row's own item.
                holder.getView(R.id.layout_vehicle_monitor)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SearchVehicleActivity.this, MapDataActivity.class);
                                MapDataBean mapDataBean = new MapDataBean.Builder()
                                        .setVin(item.getOwnerVIN())
                                        .build();
                                intent.putExtra("ownerName", item.getOwnerName());
                                intent.putExtra("data", mapDataBean);
                                startActivity(intent);
                            }
                        });

                holder.getView(R.id.layout_vehicle_file)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SearchVehicleActivity.this, FileDetailActivity.class);
                                intent.putExtra("ownerVIN", item.getOwnerVIN());
                                startActivity(intent);
                            }
                        });
            }
        };
        recyclerView = (CoreRecyclerView) findViewById(R.id.warn_list);
        recyclerView.init(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.getRecyclerView()
                .addItemDecoration(new RecyclerDividerBuilder(this)
                        .setHeight(1)
                        .setMargin(DensityUtils.dp2px(this, 15.0F), 0)
                        .build()
                );
        recyclerView.openRefresh();
    }

    // true：新搜索，结果替换列表；false：加载更多，结果追加到列表
    private boolean searching;

    /**
     * The map is final because the load-more listener captures it, and loadPage writes new page
     * numbers into that same map, so the keyword and session key carry over. Example: searching
     * "abc" sends pageNum 1 and pageSize 10; a load-more for page 2 sends the same map with
     * pageNum 2.
     */
    public void search(final String keyWord) {
        loadingDialog.show();
        this.searching = true;
        final Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        map.put("keyWord", keyWord);
        recyclerView.openLoadMore(pageSize, new CoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadPage(map, page);
            }
        }).build();
        mPresenter.getList(map);
    }

    /**
     * Clears searching so the next showList appends; unlike search, it shows no loading dialog.
     */
    private void loadPage(Map map, int page) {
        this.searching = false;
        map.put("pageNum", String.valueOf(page));
        mPresenter.getList(map);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Trimming drops surrounding spaces, and an empty keyword is still sent as a search; the
     * keyboard is toggled after the request is issued.
     */
    @Override
    public void onSearch(EditText editText) {
        String keyWord = editText.getText().toString().trim();
        search(keyWord);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Only the dialog is dismissed; the list keeps the rows it already shows, and msg is not
     * displayed.
     */
    @Override
    public void showError(String msg) {
        loadingDialog.dismiss();
    }


    @Override
    public void showEmpty() {
        loadingDialog.dismiss();
        adapter.setEmptyView(new ListEmptyView(this));
    }

    /**
     * Status 1 is driving, 0 is stopped and every other value is offline. Each branch sets
     * background, text and colour together, so a reused row view never keeps part of a previous
     * item's state.
     */
    private void bindStatus(TextView view, int status) {
        switch (status) {
            case 1:
                view.setBackgroundResource(R.mipmap.file_car_status_driving);
                view.setText(R.string.file_car_staus_driving);
                view.setTextColor(getResources().getColor(R.color.file_car_status_driving));
                break;
            case 0:
                view.setBackgroundResource(R.mipmap.file_car_status_stop);
                view.setText(R.string.file_car_staus_stop);
                view.setTextColor(getResources().getColor(R.color.file_car_status_stop));
                break;

            default:
                view.setBackgroundResource(R.mipmap.file_car_status_offline);
                view.setText(R.string.file_car_staus_offline);
                view.setTextColor(getResources().getColor(R.color.file_car_status_offline));
                break;
        }
    }

    /**
     * Only status 1 gets the online icon; every other value, including 0, gets the offline icon.
     */
    private int getCarIcon(int status) {
        switch (status) {
            case 1:
                return R.mipmap.online_car;
            default:
                return R.mipmap.offline_car;
        }
    }

    /**
     * Flag 1 shows the new badge; other values pass the transparent colour resource, so the badge
     * slot is set on every bind.
     */
    private int getNewFlagIcon(int flag) {
        switch (flag) {
            case 1:
                return R.mipmap.file_car_new;
            default:
                return R.color.transparent;
        }
    }

    @Override
    public void showList(RespBranchDataBean rmBean) {
        loadingDialog.dismiss();
        LogUtil.debug(TAG, "rmBean = " + rmBean);
        // An empty page sets the list's empty view but does not return, so the total and the
        // replace-or-append step below still run.
        if (rmBean.getList().size() == 0) {
            recyclerView.setEmptyView(new ListEmptyView(this));
        }
        recyclerView.setTotal(rmBean.getTotal());
        // Example: a search returning 10 rows replaces the list with those 10; a following
        // load-more returning 10 more appends them, giving 20.
        if (searching) {
            recyclerView.getAdapter().setNewData(rmBean.getList());
        } else {
            recyclerView.getAdapter().addData(rmBean.getList());

        }
    }
}
