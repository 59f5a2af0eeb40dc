/*
 * Lists high-risk items for one risk level in a recycler view built in code. initData asks the
 * inherited presenter for page 1 of up to 10 items. It sends the application's session key and the
 * level taken from the arguments. The presenter answers through the view methods: showList appends
 * the returned items to the adapter, while errors and empty results are only logged.
 */
package com.prilevio.monitor.fragment;

import android.os.Bundle;
import android.view.View;

import com.prilevio.common.base.CoreBaseFragment;
import com.prilevio.common.util.LogUtil;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.risk.bean.RespHighRiskBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.HighRiskListModel;
import com.prilevio.monitor.risk.presenter.HighRiskPresenter;

import java.util.HashMap;
import java.util.Map;

public class LvFragment extends CoreBaseFragment<HighRiskPresenter, HighRiskListModel> implements RiskContract.HighRiskView {
    CoreRecyclerView recyclerView;

    public LvFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // the view is built in getLayoutView()
        return 0;
    }

    @Override
    public View getLayoutView() {
        // Each row copies five text fields of the item into the views of the row layout.
        recyclerView = new CoreRecyclerView(mContext).init(new BaseRecyclerAdapter<RespHighRiskBean.HighRiskItemBean, RecyclerViewHolder>(R.layout.items_high_risk) {
            @Override
            protected void convert(RecyclerViewHolder helper, RespHighRiskBean.HighRiskItemBean item) {
                helper.setText(R.id.tv_risk_name, item.getCustomerName());
                helper.setText(R.id.tv_risk_car_vin, item.getCarvin());
                helper.setText(R.id.tv_risk_status, item.getDealStatusName());
                helper.setText(R.id.tv_risk_loc, item.getLastlocation());
                helper.setText(R.id.tv_risk_data_time, item.getLastTime());

            }
        }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
            }
        });
        return recyclerView;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here, so the fragment has to be created with arguments.
        // A missing level key is sent as the text null, because level + "" turns null into that
        // string.
        String level = getArguments().getString("level");
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        params.put("level", level + "");
        mPresenter.getList(params);
    }

    @Override
    public void showError(String errorMsg) {
        LogUtil.log(TAG, errorMsg);
    }

    @Override
    public void showEmpty() {
        LogUtil.log(TAG, "list is empty");
    }

    @Override
    public void showList(RespHighRiskBean riskBean) {
        LogUtil.log(TAG, "riskBean = " + riskBean);
        // Appends to what the adapter already holds, so a repeated request adds its rows after the
        // existing ones; riskBean must be non-null.
        recyclerView.getAdapter().addData(riskBean.getList());
    }
}
