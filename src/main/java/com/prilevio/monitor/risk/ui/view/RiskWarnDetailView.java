/*
 * Fills a panel about a trip and its warnings: four trip figures (duration, top speed, average
 * speed, mileage), a warning start time, and a warning list that a checkbox shows or hides. List
 * rows turn a warning type code into an icon and label and a status number into a coloured badge.
 * Tapping a row moves the location and car marker of a CarMarkerController to the warning's
 * coordinates, shows its start time, tells the listener and unchecks the box, which hides the
 * list. attach binds the root view and comes before the other calls.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.prilevio.common.util.DensityUtils;
import com.prilevio.common.widget.decoration.divider.RecyclerDividerBuilder;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespTraceDataBean;
import com.prilevio.monitor.risk.bean.RespWarnBean;

import java.util.List;

public class RiskWarnDetailView extends ItemView<RespTraceDataBean.Trace> implements CompoundButton
        .OnCheckedChangeListener {
    private TextView durationView;
    private TextView maxSpeedView;
    private TextView avgSpeedView;
    private TextView mileageView;
    private TextView progressDurationView;
    private TextView progressMaxSpeedView;
    private TextView progressAvgSpeedView;
    private TextView progressMileageView;
    private TextView startTimeView;
    private TextView endTimeView;

    private CheckBox showListCheckBox;
    /**
     * Found by the same id as warnRecyclerView; only bindProgressValues assigns it, and the
     * checkbox toggles its visibility.
     */
    private CoreRecyclerView warnListView;
    /**
     * Stays null until the first showWarnList, which uses that to build the adapter and click
     * handling only once.
     */
    CoreRecyclerView warnRecyclerView;
    private OnWarnItemSelectListener warnListener;
    private android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Always passed as true by show, since nothing in this class changes it.
     */
    private boolean expanded = true;

    /**
     * Binds the root view through the inherited bind and keeps the fragment manager passed in.
     */
    public void attach(View rootView, android.support.v7.app.AppCompatActivity appCompatActivity, android.support.v4.app.FragmentManager
            fragmentManager) {
        super.bind(rootView, appCompatActivity);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void show(RespTraceDataBean.Trace data) {
        showTraceDetail(data, expanded);
    }

    /**
     * Looks up the trip views and the list toggle, hooks the checkbox to onCheckedChanged, and
     * writes the four trip values. It also assigns warnListView, which showWarnList and
     * onCheckedChanged rely on.
     */
    public void bindProgressValues(RespTraceDataBean.Trace data) {
        super.show(data);

        //轨迹信息view
        durationView = (TextView) viewFinder.findViewById(R.id.tv_warn_duration);
        maxSpeedView = (TextView) viewFinder.findViewById(R.id.tv_warn_max_speed);
        avgSpeedView = (TextView) viewFinder.findViewById(R.id.tv_warn_avg_speed);
        mileageView = (TextView) viewFinder.findViewById(R.id.tv_warn_mileage);

        //轨迹progress值
        progressDurationView = (TextView) viewFinder.findViewById(R.id.pb_warn_progress_duration);
        progressMaxSpeedView = (TextView) viewFinder.findViewById(R.id.pb_warn_progress_max_speed);
        progressAvgSpeedView = (TextView) viewFinder.findViewById(R.id.pb_warn_progress_avg_speed);
        progressMileageView = (TextView) viewFinder.findViewById(R.id.pb_warn_progress_mileage);
        showListCheckBox = (CheckBox) viewFinder.findViewById(R.id.btn_show_warn_list);
        warnListView = (CoreRecyclerView) viewFinder.findViewById(R.id.warn_list);
        showListCheckBox.setOnCheckedChangeListener(this);

        // With no trace, each value shows 0 rather than keeping earlier text.
        if (data == null) {
            progressDurationView.setText("0");
            progressMaxSpeedView.setText("0");
            progressAvgSpeedView.setText("0");
            progressMileageView.setText("0");
        } else {
            progressDurationView.setText(data.getAverageTime());
            progressMaxSpeedView.setText(data.getMaxSpeed());
            progressAvgSpeedView.setText(data.getAverageSpeed());
            progressMileageView.setText(data.getAllM());
        }

    }

    public void showWarnStartTime(Context context, RespWarnBean.WarnItemBean data) {
        // The panel is shown even when data is null; only the time text depends on it.
        super.show(null);
        if (data != null) {
            startTimeView = (TextView) viewFinder.findViewById(R.id.tv_warn_startTime);
            // The item's show time is inserted into the map_warn_time format string.
            startTimeView.setText(String.format(context.getString(R.string.map_warn_time),
                    data.getShowTime()));
        }
    }

    /**
     * 显示风控中心控件
     */
    public void showWarnList(final Context context, final CarMarkerController controller, List<RespWarnBean.WarnItemBean>
            data) {
        // Builds the adapter and row click handler only on the first call; they keep the context
        // and controller of that call, and later calls just swap in the new data. warnListView
        // must already be set by bindProgressValues, as the divider check below reads it.
        super.show(null);
        if (warnRecyclerView == null) {
            warnRecyclerView = (CoreRecyclerView) viewFinder.findViewById(R.id.warn_list);
            BaseRecyclerAdapter<RespWarnBean.WarnItemBean, RecyclerViewHolder> adapter = new
                    BaseRecyclerAdapter<RespWarnBean.WarnItemBean, RecyclerViewHolder>(R.layout.item_warn) {
                        @Override
                        protected void convert(RecyclerViewHolder holder, RespWarnBean.WarnItemBean item) {
                            // Icon and label both come from the same type code, via getRiskIconRes
                            // and getRiskLabel; the device serial is inserted into the
                            // file_device_info_sn format string.
                            holder.setImageResource(R.id.iv_high_risk_level, getRiskIconRes(item.getWarTypeId()));
                            holder.setText(R.id.tv_risk_name, item.getOwnerName());
                            holder.setText(R.id.tv_risk_car_vin, String.format(context.getString(R.string
                                            .file_device_info_sn),
                                    item.getSnnumber()));
                            holder.setText(R.id.tv_warn_type, getRiskLabel(context, item.getWarTypeId()));
                            showWarnStatus(context, holder.getView(R.id.tv_risk_status), item
                                    .getWarStatus());
                        }
                    };
            OnItemClickListener itemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                    // The item is read from the adapter's current data, so it reflects the latest
                    // setNewData.
                    RespWarnBean.WarnItemBean item = (RespWarnBean.WarnItemBean) adapter.getData().get(position);
                    // Latitude comes from getWeidu and longitude from getJingdu;
                    // Double.parseDouble throws on a null or non-numeric string.
                    LatLng latLng =
                            new LatLng(Double.parseDouble(item.getWeidu()), Double.parseDouble(item.getJingdu()));
                    // Both the location and the car marker move to the warning point, and the
                    // marker carries the warning's position text.
                    controller.showMyLocation(latLng);
                    controller.showCarMarker(context, latLng, item.getPositionWarn());
                    showWarnStartTime(context, item);
                    // warnListener is called without a null check, so setWarnListener must run
                    // before any row can be tapped.
                    warnListener.onWarnItemSelected(item);
                    // Unchecking fires onCheckedChanged, which hides the list after a selection.
                    showListCheckBox.setChecked(false);
                }
            };
            warnRecyclerView.init(adapter).addOnItemClickListener(itemClickListener);
            warnRecyclerView.getAdapter().setNewData(data);
        } else {
            warnRecyclerView.getAdapter().setNewData(data);
            warnRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // The list is kept across refreshes, so its divider is added once.
        if (warnListView.getRecyclerView().getItemDecorationCount() == 0) {
            warnListView.getRecyclerView().addItemDecoration
                    (new RecyclerDividerBuilder(context).setHeight(1).setMargin(DensityUtils.dp2px(context, 15), 0).build());
        }
    }

    /**
     * 显示行驶轨迹详细面板
     */
    public void showTraceDetail(RespTraceDataBean.Trace data, final boolean isExpanded) {
        // Unlike bindProgressValues, this makes the panel content visible and writes fixed
        // headings for the four figures. When data is null the value and time views keep whatever
        // text they had.
        super.show(data);
        viewFinder.findViewById(R.id.warn_map_content).setVisibility(View.VISIBLE);

        //轨迹信息view
        durationView = (TextView) viewFinder.findViewById(R.id.tv_warn_duration);
        maxSpeedView = (TextView) viewFinder.findViewById(R.id.tv_warn_max_speed);
        avgSpeedView = (TextView) viewFinder.findViewById(R.id.tv_warn_avg_speed);
        mileageView = (TextView) viewFinder.findViewById(R.id.tv_warn_mileage);

        //轨迹progress值
        progressDurationView = (TextView) viewFinder.findViewById(R.id.pb_warn_progress_duration);
        progressMaxSpeedView = (TextView) viewFinder.findViewById(R.id.pb_warn_progress_max_speed);
        progressAvgSpeedView = (TextView) viewFinder.findViewById(R.id.pb_warn_progress_avg_speed);
        progressMileageView = (TextView) viewFinder.findViewById(R.id.pb_warn_progress_mileage);

        //轨迹告警时间view
        startTimeView = (TextView) viewFinder.findViewById(R.id.tv_warn_startTime);
        endTimeView = (TextView) viewFinder.findViewById(R.id.tv_warn_endTime);
        // Headings are fixed text, set on every call regardless of data.
        durationView.setText("时长(h)");
        maxSpeedView.setText("最高速度(km/h)");
        avgSpeedView.setText("平均速度(km/h)");
        mileageView.setText("行驶里程(km)");
        if (data != null) {
            progressDurationView.setText(data.getAverageTime());
            progressMaxSpeedView.setText(data.getMaxSpeed());
            progressAvgSpeedView.setText(data.getAverageSpeed());
            progressMileageView.setText(data.getAllM());
            startTimeView.setText("告警时间: 2017-05-23 14:58:34");
            endTimeView.setText("2017-05-23 16:58:34");
        }
    }

    @Override
    public void hide() {
        super.hide();
    }

    //风险行为的类型转换
    public int getRiskIconRes(String tag) {
        // Unknown codes fall back to the cutline icon, the same one "00I" maps to; e.g. "0GG"
        // gives icon_light. A null tag throws NullPointerException, as a switch on a String does.
        int res = R.mipmap.icon_cutline;
        switch (tag) {
            case "00B":
                res = R.mipmap.icon_overspeed;
                break;
            case "0GG":
                res = R.mipmap.icon_light;
                break;
            case "0PP":
                res = R.mipmap.icon_runout;
                break;
            case "0OO":
                res = R.mipmap.icon_runin;
                break;
            case "0HH":
                res = R.mipmap.icon_overprovince;
                break;
            case "0II":
                res = R.mipmap.icon_overcity;
                break;
            case "0JJ":
                res = R.mipmap.icon_blackdot;
                break;
            case "0LL":
                res = R.mipmap.icon_sevendays;
                break;
            case "0KK":
                res = R.mipmap.icon_threedays;
                break;
            case "00I":
                res = R.mipmap.icon_cutline;
                break;
            case "00F":
                res = R.mipmap.icon_wifi;
                break;
            default:
                break;
        }
        return res;
    }

    public String getRiskLabel(Context context, String tag) {
        // Uses the same codes and the same fallback as getRiskIconRes, so both need a new case
        // together to keep icon and label matched.
        String label = context.getString(R.string.risk_cutline);
        switch (tag) {
            case "00B":
                label = context.getString(R.string.risk_overspeed);
                break;
            case "0GG":
                label = context.getString(R.string.risk_light);
                break;
            case "0PP":
                label = context.getString(R.string.risk_out_zone);
                break;
            case "0OO":
                label = context.getString(R.string.risk_in_zone);
                break;
            case "0HH":
                label = context.getString(R.string.risk_cross_province);
                break;
            case "0II":
                label = context.getString(R.string.risk_cross_city);
                break;
            case "0JJ":
                label = context.getString(R.string.risk_black_net_dot);
                break;
            case "0LL":
                label = context.getString(R.string.risk_7days_offline);
                break;
            case "0KK":
                label = context.getString(R.string.risk_3days_offline);
                break;
            case "00I":
                label = context.getString(R.string.risk_cutline);
                break;
            case "00F":
                label = context.getString(R.string.risk_sky_line);
                break;
            default:
                break;
        }
        return label;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the list; unchecked hides it with GONE so it takes no layout space.
        if (isChecked) {
            warnListView.setVisibility(View.VISIBLE);
        } else {
            warnListView.setVisibility(View.GONE);
        }
    }

    /**
     * The listener receives each item tapped in the warning list.
     */
    public void setWarnListener(OnWarnItemSelectListener listener) {
        this.warnListener = listener;
    }

    public interface OnWarnItemSelectListener {
        public void onWarnItemSelected(RespWarnBean.WarnItemBean item);
    }

    public void showWarnStatus(Context context, TextView textView, int status) {
        // Status 0 shows red 未处理, 1 yellow 处理中 and 2 green 已处理. Any other value leaves the text
        // view as it was, so a recycled row can keep the previous row's badge.
        if (status == 0) {
            textView.setText("未处理");
            textView.setTextColor(context.getResources().getColor(R.color.warn_item_red));
            textView.setBackgroundResource(R.drawable.shape_corner_red);
        } else if (status == 2) {
            textView.setText("已处理");
            textView.setTextColor(context.getResources().getColor(R.color.warn_item_green));
            textView.setBackgroundResource(R.drawable.shape_corner_green);
        } else if (status == 1) {
            textView.setText("处理中");
            textView.setTextColor(context.getResources().getColor(R.color.warn_item_yellow));
            textView.setBackgroundResource(R.drawable.shape_corner_yellow);
        }
    }
}
