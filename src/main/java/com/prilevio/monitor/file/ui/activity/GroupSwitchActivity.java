/*
 * Lets the user pick a branch group from a list. initData requests branch-group data for a service
 * id, sending the session key. showGroupList puts the returned items into a single-column grid,
 * and a tap stores the chosen item in the static SelectionState.selectedItem and closes the
 * screen. The caller therefore reads the choice from that shared field after this activity
 * finishes, not from a result Intent.
 */
package com.prilevio.monitor.file.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.prilevio.common.base.CoreBaseActivity;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.file.groupswitch.GroupSwitchAdapter;
import com.prilevio.monitor.file.selection.SelectionState;
import com.prilevio.monitor.risk.bean.RespBranchDataBean;
import com.prilevio.monitor.risk.bean.RespBranchGroupBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.RiskBranchModel;
import com.prilevio.monitor.risk.presenter.RiskBranchPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSwitchActivity extends CoreBaseActivity<RiskBranchPresenter, RiskBranchModel>
        implements RiskContract.RiskBranchView {

    private RecyclerView groupRecyclerView;

    public GroupSwitchActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_switch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        groupRecyclerView = (RecyclerView) findViewById(R.id.recyview_group);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        String title = "选择分支机构";
        setToolbar(toolbar, title);

    }

    @Override
    public void initData() {
        //加载数据
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());

        int serviceId = 97;
        // The same service id comes back as the first argument of showGroupList and showDataList.
        mPresenter.getBranchGroupData(serviceId, params);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showGroupList(final int serviceId, final List<RespBranchGroupBean.BranchItem> groups) {
        // A null or empty list leaves the RecyclerView without an adapter, so the screen shows no
        // rows.
        if (groups == null || groups.size() == 0) {

        } else {
            GroupSwitchAdapter adapter = new GroupSwitchAdapter(this, groups);
            // A span count of 1 makes the grid lay out as a plain vertical list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            groupRecyclerView.setLayoutManager(gridLayoutManager);
            groupRecyclerView.setAdapter(adapter);
            adapter.setOnGroupClickListener(new GroupSwitchAdapter.OnGroupClickListener() {

                @Override
                public void onGroupClick(View view, String name, int position) {
                    // position indexes the same groups list that was handed to the adapter.
                    // Finishing right after the write returns control with the selection already
                    // in place.
                    SelectionState.selectedItem = groups.get(position);

                    finish();

                }
            });
        }
    }

    @Override
    public void showDataList(int serviceId, RespBranchDataBean bean) {

    }
}
