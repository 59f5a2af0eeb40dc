/*
 * Lists the vehicles of one branch group with paging, and lets the user switch group or open a
 * search. On each resume that does not follow an activity result, one of two paths runs. If
 * SelectionState holds no chosen group, it asks the presenter for the group list and showGroupList
 * then loads the first group. Otherwise it loads the group already chosen. loadBranchData sets up
 * load-more paging and requests the first page, and showDataList replaces the rows with that first
 * page and appends later pages. The type read from the arguments goes with every presenter
 * request.
 */
package com.prilevio.monitor.file.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.widget.common.ListEmptyView;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.searchview.SearchLayoutView;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.file.selection.SelectionState;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;
import com.prilevio.monitor.file.ui.activity.GroupSwitchActivity;
import com.prilevio.monitor.risk.bean.MapDataBean;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;
import com.prilevio.monitor.risk.bean.RespBranchGroupBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.RiskBranchModel;
import com.prilevio.monitor.risk.presenter.RiskBranchPresenter;
import com.prilevio.monitor.risk.ui.activity.MapDataActivity;
import com.prilevio.monitor.risk.ui.activity.SearchVehicleActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleGroupFragment extends CoreBaseFragment<RiskBranchPresenter, RiskBranchModel>
        implements RiskContract.RiskBranchView {

    protected CoreRecyclerView recyclerView;
    /**
     * Static, so every instance shares it; showGroupList stores here the first group of the latest
     * group list.
     */
    public static RespBranchGroupBean.BranchItem selectedGroup;
    private TextView groupNameView;
    /**
     * Set by onResume before each reload so that the next page delivered replaces the old rows;
     * showDataList clears it after applying that page.
     */
    private boolean isFirstLoad;
    /**
     * Holds the request code of the last activity result until the next onResume reads it and
     * resets it to 0.
     */
    private int requestCode = 0;
    /**
     * This default lasts only until onAttach overwrites it with the "type" argument.
     */
    protected int type = 97;
    public int getType() {
        return type;
    }

    protected int pageSize = 10;
    /**
     * Page used for the first request of each load; later pages use the number the recycler view
     * passes to the load-more listener.
     */
    protected int pageNum = 1;
    /**
     * Text shown in groupNameView: the group name followed by the car count in brackets, so a
     * group with 12 cars reads name(12).
     */
    private StringBuilder groupTitle = new StringBuilder();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is null unless the fragment was built through newInstance or given
        // arguments another way, and the next line then throws. A Bundle without the key yields 0.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
    }

    public static VehicleGroupFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        VehicleGroupFragment fragment = new VehicleGroupFragment();
        fragment.setArguments(args);
        return fragment;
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

    @Override
    public int getLayoutId() {
        return R.layout.fragmeng_vehicle_group;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        recyclerView = new CoreRecyclerView(mContext)
                .init(new BaseRecyclerAdapter<RespBranchDataBean.BranchDataItem, RecyclerViewHolder>(R.layout.items_new_add) {
            @Override
            protected void convert(RecyclerViewHolder holder, final RespBranchDataBean.BranchDataItem item) {
                holder.setBackgroundRes(R.id.img_file_car, getCarIcon(item.getStatus()));
                holder.setText(R.id.tv_file_name, item.getOwnerName());
                holder.setText(R.id.tv_file_car_vin, String.format(getString(R.string.file_car_vin), item.getOwnerVIN()));
                holder.setBackgroundRes(R.id.img_file_new, getNewFlagIcon(item.getNewFlag()));
                TextView running_tv = holder.getView(R.id.tv_file_car_status);
                setRunStatus(running_tv, item.getRunStatus());
                Button monitorBtn = holder.getView(R.id.layout_vehicle_monitor);
                monitorBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MapDataActivity.class);
                        MapDataBean bean = new MapDataBean.Builder().setVin(item.getOwnerVIN()).build();
                        intent.putExtra("ownerName", item.getOwnerName());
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
        // Tapping the group bar only opens GroupSwitchActivity; the new choice is read from
        // SelectionState on the next onResume.
        groupNameView = (TextView) view.findViewById(R.id.tv_group);
        RelativeLayout groupLayout = (RelativeLayout) view.findViewById(R.id.layout_switch);
        groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupSwitchActivity.class);
                startActivity(intent);
            }
        });
        SearchLayoutView searchView = (SearchLayoutView) view.findViewById(R.id.layout_search);
        searchView.setHint(R.string.file_car_hint);
        searchView.setOnSearchClickListener(new SearchLayoutView.OnSearchClickListener() {
            @Override
            public void onSearchClick(Context context) {
                openSearch(context);
            }
        });
        recyclerView.openRefresh();
    }

    private void openSearch(Context context) {
        Intent intent = new Intent(getActivity(), SearchVehicleActivity.class);
        // Once onActivityResult stores this code, the resume right after the search skips its
        // reload; later resumes reload again.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also true on the first resume, since requestCode starts at 0.
        if (requestCode == 0) {
            pd.show();
            // With no group chosen in SelectionState, the group list is fetched first and
            // showGroupList then loads its first group. The title is emptied so that showGroupList
            // can append to it.
            if (SelectionState.selectedItem == null) {
                isFirstLoad = true;
                Map<String, String> params = new HashMap<>();
                params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
                mPresenter.getBranchGroupData(getType(), params);
                groupTitle = new StringBuilder();
            } else {
                isFirstLoad = true;
                // A chosen group is loaded directly and its title is rebuilt from scratch, so
                // repeated resumes do not append the name twice.
                groupTitle = new StringBuilder(SelectionState.selectedItem.getGroupName());
                loadBranchData(SelectionState.selectedItem.getGroupId());
                groupTitle.append("(")
                        .append(SelectionState.selectedItem.getCarNums())
                        .append(")");
                groupNameView.setText(groupTitle.toString());
            }
        }
        // Resetting here means only the one resume right after an activity result skips the
        // reload.
        requestCode = 0;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void showGroupList(int total, List<RespBranchGroupBean.BranchItem> itemList) {
        // A null or empty group list leaves the title and rows unchanged and loads nothing.
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        selectedGroup = itemList.get(0);
        loadBranchData(selectedGroup.getGroupId());
        groupTitle.append(selectedGroup.getGroupName());
        groupTitle.append("(")
                .append(selectedGroup.getCarNums())
                .append(")");
        groupNameView.setText(groupTitle.toString());

    }

    @Override
    public void showDataList(int dataType, RespBranchDataBean rmBean) {
        pd.dismiss();
        // Only a non-empty page updates the total used for paging. An empty or missing page clears
        // the rows, shows the empty view and returns before the isFirstLoad branch, so isFirstLoad
        // stays set for the next page.
        if (rmBean != null && rmBean.getList() != null && rmBean.getList().size() != 0) {
            recyclerView.setTotal(rmBean.getTotal());
        } else {
            recyclerView.getAdapter().setNewData(null);
            if (rmBean == null || rmBean.getList() == null || rmBean.getList().size() == 0) {
                recyclerView.setEmptyView(new ListEmptyView(getActivity()));
            }
            return;
        }
        // The first page after each reload replaces the rows; later pages from load-more are
        // appended.
        if (isFirstLoad) {
            recyclerView.getAdapter().setNewData(rmBean.getList());
            isFirstLoad = false;
        } else {
            recyclerView.getAdapter().addData(rmBean.getList());

        }
    }


    public void loadBranchData(final long groupId) {
       // Load-more is registered again each time a group is loaded, so the listener captures the
       // current groupId and later pages are requested for that group.
       recyclerView.openLoadMore(pageSize, new CoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int defaultPageNum) {
                loadBranchPage(groupId, defaultPageNum);
            }
        })
              .build();
        // The first page uses the pageNum field, which is 1 unless changed, and passes an empty
        // last argument.
        mPresenter.getBranchDataList(getType(), groupId, pageNum, pageSize,
                PanoDemoApplication.getInstance().getAuthKey(), "");
    }

    private void loadBranchPage(long groupId, int pageNum) {
        mPresenter.getBranchDataList(getType(), groupId, pageNum, pageSize,
                PanoDemoApplication.getInstance().getAuthKey(), "");
    }


    /**
     * 车辆状态
     */
    private void setRunStatus(TextView running_tv, int runStatus) {
        // 0 is stopped, 1 is driving and any other value is offline. Each case sets background,
        // label and text colour together so the three always match.
        switch (runStatus) {
            case 0: //停车
                running_tv.setBackgroundResource(R.mipmap.file_car_status_stop);
                running_tv.setText(R.string.file_car_staus_stop);
                running_tv.setTextColor(getResources().getColor(R.color.file_car_status_stop));
                return;
            case 1: //行驶
                running_tv.setBackgroundResource(R.mipmap.file_car_status_driving);
                running_tv.setText(R.string.file_car_staus_driving);
                running_tv.setTextColor(getResources().getColor(R.color.file_car_status_driving));
                return;
             default: //离线
                running_tv.setBackgroundResource(R.mipmap.file_car_status_offline);
                running_tv.setText(R.string.file_car_staus_offline);
                running_tv.setTextColor(getResources().getColor(R.color.file_car_status_offline));
                return;
        }
    }

    /**
     * 车辆网络状态图标
     */
    private int getCarIcon(int status) {
        // 1 gives the online icon; every other value, such as 0, gives the offline icon.
        switch (status) {
            case 1: //在网
                return R.mipmap.online_car;
            default: //离网
                return R.mipmap.offline_car;
        }
    }

    /**
     * 新增车辆标识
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is kept; resultCode and data are not read, so a search that was
        // backed out of still skips the next reload.
        this.requestCode = requestCode;
    }

}
