/*
 * Shows one risk level's items as a paged list and opens a map page when an item is tapped.
 * onAttach creates the adapter and click listener that the base class puts into its recycler view.
 * initData adds the level to the shared params and asks for the first page; each later page reuses
 * params with a new page number. showList appends or replaces rows depending on the loadMore flag
 * set by whichever call made the request.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilevio.common.util.DensityUtils;
import com.prilevio.common.util.LogUtil;
import com.prilevio.common.widget.common.ListEmptyView;
import com.prilevio.common.widget.decoration.divider.RecyclerDividerBuilder;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.MapDataBean;
import com.prilevio.monitor.risk.bean.RespHighRiskBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.HighRiskListModel;
import com.prilevio.monitor.risk.presenter.HighRiskPresenter;
import com.prilevio.monitor.risk.ui.activity.MapDataActivity;

/**
 * 高风险列表
 */

public class RiskLevelFragment extends RiskBaseFragment<HighRiskPresenter, HighRiskListModel, RespHighRiskBean.HighRiskItemBean> implements RiskContract.HighRiskView {

    private String level;
    /**
     * Set before each request and read in showList. It is false for the first page, so those rows
     * replace the list, and true for later pages, so their rows are appended.
     */
    private boolean loadMore;

    /**
     * 创建新实例
     *
     * @param level 传入风险等级
     */
    public static RiskLevelFragment newInstance(String level) {
        RiskLevelFragment fragment = new RiskLevelFragment();
        Bundle args = new Bundle();
        args.putString("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here, before the view exists, because the base getLayoutView passes adapter and
        // clickListener to the recycler view.
        adapter = new BaseRecyclerAdapter<RespHighRiskBean.HighRiskItemBean, RecyclerViewHolder>(R.layout.items_high_risk) {
            @Override
            protected void convert(RecyclerViewHolder holder, RespHighRiskBean.HighRiskItemBean bean) {
                holder.setText(R.id.tv_risk_name, bean.getCustomerName());
                holder.setText(R.id.tv_risk_car_vin, bean.getCarvin());
                holder.setText(R.id.tv_risk_status, bean.getDealStatusName());
                // Runs after the status name is set, so for status 0, 1 or 2 its fixed label
                // replaces that name.
                setStatusStyle(holder.getView(R.id.tv_risk_status), bean.getDealStatus());
            }
        };

        clickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter recyclerAdapter, View view, int position) {
                //跳转到地图页
                Intent intent = new Intent(getActivity(), MapDataActivity.class);
                RespHighRiskBean.HighRiskItemBean bean = (RespHighRiskBean.HighRiskItemBean) recyclerAdapter.getItem(position);
                // The map page receives the item's sn and vin in a MapDataBean, and the customer
                // name as "ownerName".
                intent.putExtra("data", new MapDataBean.Builder().setSn(bean.getSnnumber()).setVin(bean.getCarvin()).build());
                intent.putExtra("ownerName", bean.getCustomerName());
                startActivity(intent);
            }
        };
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        super.initUI(view, savedInstanceState);
        // Divider of height 1 between rows, with a 15dp margin.
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerDividerBuilder(getActivity())
                .setHeight(1)
                .setMargin(DensityUtils.dp2px(getActivity(), 15.0F), 0)
                .build());
        view.setBackgroundColor(getResources().getColor(R.color.file_basic_info_bg));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showError(String errorMsg) {
        // Errors only dismiss the progress dialog and are logged; the rows already shown stay.
        pd.dismiss();
        LogUtil.debug(TAG, errorMsg);
    }

    @Override
    public void showEmpty() {
        pd.dismiss();
        adapter.setEmptyView(new ListEmptyView(getActivity()));
    }

    @Override
    public void initData() {
        pd.show();
        super.initData();
        level = getArguments().getString("level");
        // If the argument is missing, String.valueOf sends the text "null".
        params.put("level", String.valueOf(level));

        // Loading more calls loadPage with the page number that the recycler view supplies.
        recyclerView.openLoadMore(pageSize,
                page -> loadPage(page));
        loadMore = false;
        mPresenter.getList(params);

        recyclerView.openRefresh();
    }

    /**
     * 加载分页信息
     */
    void loadPage(int page) {
        // Only pageNum changes; level, pageSize and sessionId stay as initData set them. For page
        // 2 the request carries pageNum "2".
        params.put("pageNum", String.valueOf(page));
        loadMore = true;
        mPresenter.getList(params);
    }

    @Override
    public void showList(RespHighRiskBean riskBean) {
        pd.dismiss();
        LogUtil.debug(TAG, "riskBean = " + riskBean);
        // An empty page sets the empty view but still goes on to update the total and the rows.
        if (riskBean.getList().size() == 0) {
            adapter.setEmptyView(new ListEmptyView(getActivity()));
        }
        recyclerView.setTotal(riskBean.getTotal());

        // addData appends the page to the rows already shown; setNewData replaces them.
        if (loadMore) {
            recyclerView.getAdapter().addData(riskBean.getList());
        } else {
            recyclerView.getAdapter().setNewData(riskBean.getList());
        }
    }

    /**
     * 设置状态颜色
     *
     * @param status   0:未处理 1:处理中 2:已处理
     */
    public void setStatusStyle(TextView tvStatus, String status) {
        // Any other status keeps the name text and whatever color and background the view already
        // had, which for a recycled row may come from an earlier item.
        if (status.equals("0")) {
            tvStatus.setText("未处理");
            tvStatus.setTextColor(getResources().getColor(R.color.warn_item_red));
            tvStatus.setBackgroundResource(R.drawable.shape_corner_red);
        } else if (status.equals("1")) {
            //处理中
            tvStatus.setText("处理中");
            tvStatus.setTextColor(getResources().getColor(R.color.warn_item_yellow));
            tvStatus.setBackgroundResource(R.drawable.shape_corner_yellow);
        } else if (status.equals("2")) {
            tvStatus.setText("已处理");
            tvStatus.setTextColor(getResources().getColor(R.color.warn_item_green));
            tvStatus.setBackgroundResource(R.drawable.shape_corner_green);
        }
    }
}
