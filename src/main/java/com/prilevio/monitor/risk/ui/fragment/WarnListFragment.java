/*
 * Shows a paged list of warning records for one warning level, each row with an icon, owner name,
 * device number, handling status and type label, and opens a map screen when a row is tapped.
 * newInstance stores the level in the arguments, initData puts it into the request params and asks
 * the presenter for the first page, and the load-more listener calls loadPage for later pages. The
 * presenter answers through showList, showEmpty or showError, and each of them dismisses the
 * progress dialog. The isRefresh flag is set before every request and tells showList whether to
 * replace or append the adapter's data.
 */
package com.prilevio.monitor.risk.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.prilevio.monitor.risk.bean.RespWarnBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.WarnListModel;
import com.prilevio.monitor.risk.presenter.WarnListPresenter;
import com.prilevio.monitor.risk.ui.activity.MapDataActivity;

/**
 * 预警列表tab选项卡
 */

public class WarnListFragment
        extends RiskBaseFragment<WarnListPresenter, WarnListModel, RespWarnBean.WarnItemBean>
        implements RiskContract.WarnListView {


    /**
     * Level read from the "level" argument; when it is null or empty, no warTypeId is put into the
     * params.
     */
    private String warnLevel;
    /**
     * True for the first request from initData and false for pages from loadPage; showList reads
     * it to choose between setNewData and addData.
     */
    private boolean isRefresh;


    /**
     * initData reads the level back from these arguments, so the fragment must be created here
     * rather than with the plain constructor.
     */
    public static WarnListFragment newInstance(String level) {
        WarnListFragment fragment = new WarnListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built in onAttach, which the framework calls before the fragment's view is created, so
        // the adapter and click listener already exist when the view is set up.
        adapter = new BaseRecyclerAdapter<RespWarnBean.WarnItemBean, RecyclerViewHolder>(
                R.layout.item_warn) {
            @Override
            protected void convert(RecyclerViewHolder holder,
                                   RespWarnBean.WarnItemBean item) {
                // Both the icon and the type label come from warTypeId, through getWarnIconRes and
                // getWarnTypeText; the device line fills the file_device_info_sn format string
                // with the sn number.
                holder.setImageResource(R.id.iv_high_risk_level,
                        WarnListFragment.this.getWarnIconRes(item.getWarTypeId()));
                holder.setText(R.id.tv_risk_name, item.getOwnerName());
                holder.setText(R.id.tv_risk_car_vin, String.format(WarnListFragment.this.getString(R.string.file_device_info_sn),
                        item.getSnnumber()));
                WarnListFragment.this.updateStatusView(holder.getView(R.id.tv_risk_status), item.getWarStatus());
                holder.setText(R.id.tv_warn_type, WarnListFragment.this.getWarnTypeText(item.getWarTypeId()));

            }
        };

        clickListener = new OnItemClickListener() {
            @SuppressWarnings("all")
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view,
                                    int position) {
                // The tapped row's item becomes a MapDataBean, with getWeidu as latitude,
                // getJingdu as longitude, plus the sn and owner VIN; the whole item is also passed
                // as "warn_data".
                Intent intent = new Intent(getActivity(), MapDataActivity.class);
                RespWarnBean.WarnItemBean bean = (RespWarnBean.WarnItemBean) adapter.getItem(position);
                MapDataBean data = new MapDataBean.Builder().setLat(bean.getWeidu())
                        .setLng(bean.getJingdu()).setSn(bean.getSnnumber()).setVin(bean.getOwnerVIN()).build();
                intent.putExtra("data", data);
                intent.putExtra("warn_data", bean);
                intent.putExtra("type", 35);
                startActivity(intent);
            }
        };
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        super.initUI(view, savedInstanceState);
        // The divider decoration is added before recyclerView.build() is called; the 15dp margin
        // is converted to pixels for the device density.
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerDividerBuilder(getActivity())
                .setHeight(1)
                .setMargin(DensityUtils.dp2px(getActivity(), 15.0F), 0).build());
        recyclerView.build();
        view.setBackgroundColor(getResources().getColor(R.color.file_basic_info_bg));
    }


    @Override
    public void showError(String errorMsg) {
        // Only the progress dialog is closed; the list keeps whatever it already showed.
        pd.dismiss();
    }


    @Override
    public void showEmpty() {
        pd.dismiss();
        // Sets the empty placeholder on the adapter; data already in the list is not cleared here.
        adapter.setEmptyView(new ListEmptyView(getActivity()));
    }


    @Override
    public void initData() {
        // Shown before the request; whichever of showList, showEmpty or showError the presenter
        // calls dismisses it.
        pd.show();
        super.initData();
        warnLevel = getArguments().getString("level");
        if (!TextUtils.isEmpty(warnLevel)) {
            params.put("warTypeId", warnLevel);
        }
        // Turns on paging with pageSize; the listener passes the requested page number to
        // loadPage.
        recyclerView.openLoadMore(pageSize, WarnListPageListener.create(this));
        // Set before getList so that the answer replaces the adapter's contents instead of being
        // appended.
        isRefresh = true;
        mPresenter.getList(params);

    }


    /**
     * 加载页面数据
     */
    void loadPage(int page) {
        // Stored as a string in the same params map that holds the warTypeId from initData, so
        // page 3 asks for the same level with pageNum "3".
        params.put("pageNum", String.valueOf(page));
        // False makes showList append, so the rows of page 2 are added after those of page 1.
        isRefresh = false;
        mPresenter.getList(params);
    }


    @Override
    public void showList(RespWarnBean warnBean) {
        pd.dismiss();
        LogUtil.debug(TAG, "warnBean = " + warnBean);
        // An empty page still goes through setTotal and setNewData or addData below; an empty
        // first response shows the placeholder and replaces the data with the empty list.
        if (warnBean.getList().size() == 0) {
            adapter.setEmptyView(new ListEmptyView(getActivity()));
        }
        recyclerView.setTotal(warnBean.getTotal());
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(warnBean.getList());
        } else {
            recyclerView.getAdapter().addData(warnBean.getList());
        }

    }

    /**
     * 预警状态
     * 未处理warStatus=0; 处理中warStatus=1;已处理warStatus=2;
     */
    public void updateStatusView(TextView view, int status) {
        // Statuses 0, 1 and 2 each set their own text, text color and rounded background; any
        // other value changes nothing.
        if (status == 0) {
            view.setText("未处理");
            view.setTextColor(getResources().getColor(R.color.warn_item_red));
            view.setBackgroundResource(R.drawable.shape_corner_red);
        } else if (status == 2) {
            view.setText("已处理");
            view.setTextColor(getResources().getColor(R.color.warn_item_green));
            view.setBackgroundResource(R.drawable.shape_corner_green);
        } else if (status == 1) {
            view.setText("处理中");
            view.setTextColor(getResources().getColor(R.color.warn_item_yellow));
            view.setBackgroundResource(R.drawable.shape_corner_yellow);
        }
    }

    /**
     * 根据预警类型ID 获取预警图标
     */
    public int getWarnIconRes(String id) {
        // Starts as the cutline icon, which "00I" and every unlisted code also get; id must not be
        // null, because a switch on a null string throws NullPointerException.
        int iconRes = R.mipmap.icon_cutline;
        switch (id) {
            case "0GG":
                iconRes = R.mipmap.icon_light;
                break;
            case "00F":
                iconRes = R.mipmap.icon_wifi;
                break;
            case "00B":
                iconRes = R.mipmap.icon_overspeed;
                break;
            case "0OO":
                iconRes = R.mipmap.icon_runin;
                break;
            case "0PP":
                iconRes = R.mipmap.icon_runout;
                break;
            case "0HH":
                iconRes = R.mipmap.icon_overprovince;
                break;
            case "0II":
                iconRes = R.mipmap.icon_overcity;
                break;
            case "0JJ":
                iconRes = R.mipmap.icon_blackdot;
                break;
            case "0KK":
                iconRes = R.mipmap.icon_threedays;
                break;
            case "0LL":
                iconRes = R.mipmap.icon_sevendays;
                break;
            case "00I":
                iconRes = R.mipmap.icon_cutline;
                break;
            default:
                break;

        }
        return iconRes;
    }

    /**
     * 根据预警id 获取预警名称
     */
    public String getWarnTypeText(String id) {
        String typeText;
        // Uses the same codes as getWarnIconRes; the default returns risk_cutline, the same text
        // as "00I", so an unknown code is labeled as that type.
        switch (id) {
            case "00I":
                typeText = getString(R.string.risk_cutline);
                break;
            case "0GG":
                typeText = getString(R.string.risk_light);
                break;
            case "00F":
                typeText = getString(R.string.risk_sky_line);
                break;
            case "00B":
                typeText = getString(R.string.risk_overspeed);
                break;
            case "0HH":
                typeText = getString(R.string.risk_cross_province);
                break;
            case "0II":
                typeText = getString(R.string.risk_cross_city);
                break;
            case "0JJ":
                typeText = getString(R.string.risk_black_net_dot);
                break;
            case "0OO":
                typeText = getString(R.string.risk_in_zone);
                break;
            case "0PP":
                typeText = getString(R.string.risk_out_zone);
                break;
            case "0KK":
                typeText = getString(R.string.risk_3days_offline);
                break;
            case "0LL":
                typeText = getString(R.string.risk_7days_offline);
                break;
            default:
                typeText = getString(R.string.risk_cutline);
                break;

        }
        return typeText;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so no dialog outlives the fragment, then set to null so the guard skips it on
        // any later call.
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

}
