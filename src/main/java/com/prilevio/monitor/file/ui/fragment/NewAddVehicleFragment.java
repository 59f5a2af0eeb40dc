/*
 * Shows a list of vehicles supplied by NewAddPresenter. initData opens the progress dialog pd and
 * sends a first-page request with the session key. The presenter answers through showList,
 * showEmpty or showError, and each of these closes pd. Each row shows the owner name, VIN, network
 * icon, run status and a new-vehicle badge, and has two buttons: one opens MapDataActivity for
 * that VIN and the other opens FileDetailActivity.
 */
package com.prilevio.monitor.file.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.util.LogUtil;
import com.prilevio.common.widget.common.ListEmptyView;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.file.bean.RespNewAddBean;
import com.prilevio.monitor.file.contract.VehicleFileContract;
import com.prilevio.monitor.file.model.NewAddListModel;
import com.prilevio.monitor.file.presenter.NewAddPresenter;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;
import com.prilevio.monitor.risk.bean.MapDataBean;
import com.prilevio.monitor.risk.ui.activity.MapDataActivity;

import java.util.HashMap;
import java.util.Map;

public class NewAddVehicleFragment extends CoreBaseFragment<NewAddPresenter, NewAddListModel>
        implements VehicleFileContract.NewAddView {

    CoreRecyclerView recyclerView;
    Map<String, String> params;
    /**
     * When true, showList replaces the adapter's rows; when false, it appends the page after the
     * rows already shown.
     */
    private boolean isRefresh;

    /**
     * Builds the fragment with the given title stored in its arguments under the key "title".
     */
    public static NewAddVehicleFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString("title", title);
        NewAddVehicleFragment fragment = new NewAddVehicleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_file;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The adapter binds each CarHomeInfo to an items_new_add row. The recycler view is created
        // in code and added to the root at the end of initUI, so the layout file holds no list of
        // its own.
        recyclerView = new CoreRecyclerView(mContext).init(new BaseRecyclerAdapter<RespNewAddBean.CarHomeInfo, RecyclerViewHolder>(R.layout.items_new_add) {
            @Override
            protected void convert(RecyclerViewHolder holder, final RespNewAddBean.CarHomeInfo item) {
                holder.setBackgroundRes(R.id.img_file_car, getCarIcon(item.getStatus()));
                holder.setText(R.id.tv_file_name, item.getOwnerName());
                holder.setText(R.id.tv_file_car_vin, String.format(getString(R.string.file_car_vin), item.getOwnerVIN()));
                holder.setText(R.id.tv_file_car_status, getRunStatusText(item.getRunStatus()));
                holder.setBackgroundRes(R.id.tv_file_car_status, getRunStatusIcon(item.getRunStatus()));
                holder.setBackgroundRes(R.id.img_file_new, getNewFlagIcon(item.getNewFlag()));
                // Listeners are set again on every bind, so a recycled row's buttons act on the
                // item the row currently shows, not on the one it was first bound to.
                Button monitorBtn = holder.getView(R.id.layout_vehicle_monitor);
                monitorBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MapDataActivity.class);
                        intent.putExtra("ownerName", item.getOwnerName());
                        // The map screen gets the owner name and a MapDataBean built with only the
                        // VIN set.
                        MapDataBean bean = new MapDataBean.Builder().setVin(item.getOwnerVIN()).build();
                        intent.putExtra("data", bean);
                        startActivity(intent);
                    }
                });
                Button fileBtn = holder.getView(R.id.layout_vehicle_file);
                fileBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FileDetailActivity.class);
                        intent.putExtra("ownerVIN", item.getOwnerVIN());
                        startActivity(intent);
                    }
                });
            }
        });

        ((ViewGroup) view).addView(recyclerView);
    }

    @Override
    public void initData() {
        pd.show();
        params = new HashMap<>();
        // Requests page 1 with 10 rows per page, keyed by the session's auth key.
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        mPresenter.getList(params);
    }

    @Override
    public void showList(RespNewAddBean rmBean) {
        pd.dismiss();
        LogUtil.log(TAG, "rmBean = " + rmBean);
        // An empty page installs the empty view, but the empty list still goes on to the adapter
        // below. getList() must not return null, or size() throws.
        if (rmBean.getList().size() == 0) {
            recyclerView.setEmptyView(new ListEmptyView(getActivity()));
        }
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(rmBean.getList());
        } else {
            recyclerView.getAdapter().addData(rmBean.getList());
        }
    }

    @Override
    public void showError(String errorMsg) {
        pd.dismiss();
    }

    @Override
    public void showEmpty() {
        pd.dismiss();
        recyclerView.setEmptyView(new ListEmptyView(getActivity()));
    }

    /**
     * 车辆在网状态图标
     */
    private int getCarIcon(int status) {
        // Status 1 gives the online icon; any other value, such as 0 or 2, gives the offline icon.
        switch (status) {
            case 1:
                return R.mipmap.online_car;
            default:
                return R.mipmap.offline_car;
        }
    }

    /**
     * 新增车辆标识
     */
    private int getNewFlagIcon(int flag) {
        // Flag 1 shows the badge. Any other flag sets a transparent colour resource as the
        // background, which hides the badge while its view stays in the row.
        switch (flag) {
            case 1:
                return R.mipmap.file_car_new;
            default:
                return R.color.transparent;
        }
    }

    /**
     * 车辆实时状态图标
     */
    private int getRunStatusIcon(int status) {
        // 0 maps to stopped, 1 to driving, and every other value, including negatives, to offline.
        // getRunStatusText uses the same mapping, so the label and background agree.
        switch (status) {
            case 0:
                return R.mipmap.file_car_status_stop;
            case 1:
                return R.mipmap.file_car_status_driving;
            default:
                return R.mipmap.file_car_status_offline;
        }
    }

    /**
     * 车辆实时状态文字
     */
    private String getRunStatusText(int status) {
        switch (status) {
            case 0:
                return getString(R.string.file_car_staus_stop);
            case 1:
                return getString(R.string.file_car_staus_driving);
            default:
                return getString(R.string.file_car_staus_offline);
        }
    }
}
