/*
 * Lists saved fences of zone type 1 as up to five rows. Each row can toggle its circle on the map
 * or ask for the fence to be withdrawn, and there are buttons to add a fence and to expand or
 * collapse the list. show rebuilds the rows from scratch. init must run first, because show uses
 * the inflater and the itemViews list that init creates. Map drawing goes through a
 * FenceOverlayManager that only arrives through showOverlays, so until then a row toggle flips its
 * label but draws nothing.
 */
package com.prilevio.monitor.risk.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.prilevio.common.util.ToastUtils;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespFenceDataBean;

import java.util.ArrayList;
import java.util.List;

public class FenceListView extends ItemView<RespFenceDataBean> {
    private OnFenceActionListener listener;

    public void setOnFenceActionListener(OnFenceActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the host; onFenceRemove receives the zone id of the tapped row.
     */
    public interface OnFenceActionListener {

        void onAddFence();

        void onFenceRemove(long zoneId);
    }

    private android.support.v4.app.FragmentManager fragmentManager;

    private TextView addButton;

    private TextView historyButton;

    private View scrollView;

    private LinearLayout itemsLayout;

    private LayoutInflater inflater;

    /**
     * Holds the row views added by the latest show, in row order.
     */
    private List itemViews;

    private List<RespFenceDataBean.FenceDataItem> fences;

    public void init(View rootView, android.support.v7.app.AppCompatActivity activity, android.support.v4.app.FragmentManager fragmentManager) {
        super.bind(rootView, activity);
        this.fragmentManager = fragmentManager;
        itemViews = new ArrayList();

        inflater = LayoutInflater.from(rootView.getContext());
    }

    /**
     * Set by showOverlays and shared by row toggles, withdrawals and hide.
     */
    private FenceOverlayManager overlay;

    @Override
    public void show(RespFenceDataBean bean) {
        super.show(bean);
        addButton = (TextView) viewFinder.findViewById(R.id.tv_fence_add);
        historyButton = (TextView) viewFinder.findViewById(R.id.tv_fence_history);
        scrollView = viewFinder.findViewById(R.id.sv_fence_item);

        // Only entries with zone type 1 are kept. With a null bean this list stays empty, and
        // neither rows nor the history handler are set up.
        List<RespFenceDataBean.FenceDataItem> circleFences = new ArrayList<>();
        if (bean != null) {
            List<RespFenceDataBean.FenceDataItem> allFences = bean.getList();
            for (int i = 0; i < allFences.size(); i++) {
                RespFenceDataBean.FenceDataItem item = allFences.get(i);
                if (item.getZoneType() == 1) {
                    circleFences.add(item);
                }
            }
        }

        addButton.setOnClickListener((v) -> onAddFenceClicked(v));

        if (bean != null) {
            historyButton.setOnClickListener((v) -> onHistoryClicked(circleFences, v));

            itemsLayout = (LinearLayout) viewFinder.findViewById(R.id.layout_fence_item);

            // Clearing first stops rows from piling up when show runs again.
            itemViews.clear();
            itemsLayout.removeAllViews();
            fences = circleFences;
            if (fences.size() == 0) {
                scrollView.setVisibility(View.GONE);
            } else {
                scrollView.setVisibility(View.VISIBLE);
                // At most five rows: seven circle fences give n = 5, and three give n = 3.
                int n = fences.size() > 5 ? 5 : fences.size();
                for (int i = 0; i < n; i++) {
                    RespFenceDataBean.FenceDataItem item = fences.get(i);
                    View itemView = inflater.inflate(R.layout.item_risk_fence_item, null, false);
                    TextView fenceNo = (TextView) itemView.findViewById(R.id.tv_fence_no);
                    TextView fenceDelete = (TextView) itemView.findViewById(R.id.tv_fence_withdraw);
                    TextView fenceShow = (TextView) itemView.findViewById(R.id.tv_often_show);
                    updateShowLabel(fenceShow, item.isShow());
                    // Because fences holds only type 1 entries, the circle suffix is the branch
                    // that applies here.
                    String fenceType = "";
                    if (item.getZoneType() == 1) {
                        fenceType = "(圆形)";
                    } else if (item.getZoneType() == 2) {
                        fenceType = "(矩形)";
                    } else if (item.getZoneType() == 3) {
                        fenceType = "(多边形)";
                    }
                    fenceNo.setText("围栏号:" + String.valueOf(item.getZoneId()) + fenceType);
                    // Each lambda captures its own item and label view, so a tap acts on that
                    // row's fence.
                    fenceDelete.setOnClickListener((v) -> onWithdrawClicked(item, v));
                    fenceShow.setOnClickListener((v) -> onShowToggled(item, fenceShow, v));
                    itemsLayout.addView(itemView, i);
                    itemViews.add(itemView);
                }
            }
            scrollView.setVisibility(View.GONE);

        }

    }

    private void onAddFenceClicked(View view) {
        if (listener != null)
            listener.onAddFence();
    }

    /**
     * With no circle fences this shows a toast; otherwise it switches the row list between visible
     * and gone.
     */
    private void onHistoryClicked(List items, View view) {
        if (items.size() == 0) {
            ToastUtils.show(rootView.getContext(), "没有历史围栏！请设置！");
        } else if (items.size() > 0) {
            if (scrollView.getVisibility() == View.GONE) {
                scrollView.setVisibility(View.VISIBLE);
            } else {
                scrollView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Clears every drawn fence circle and then notifies the listener; with no listener set, it
     * does neither.
     */
    private void onWithdrawClicked(RespFenceDataBean.FenceDataItem item, View view) {
        if (listener != null) {
            if (overlay != null) {
                overlay.clearOverlays();
            }
            listener.onFenceRemove(item.getZoneId());
        }

    }

    /**
     * Flips the item's shown flag and its label first. Then, if a map manager exists, it draws the
     * fence and centres on it, or it removes the fence's circle. addFence runs before
     * showMyLocation so the zoom is chosen from this fence's radius. Latitude, longitude and
     * radius are parsed from strings, so non-numeric values throw NumberFormatException.
     */
    private void onShowToggled(RespFenceDataBean.FenceDataItem item, TextView view, View who) {
        if (listener != null) {
            item.setShow(!item.isShow());
            updateShowLabel(view, item.isShow());
            if (overlay != null) {
                if (item.isShow()) {
                    overlay.addFence(item.getZoneId(), new LatLng(Double.parseDouble(item.getZoneLatitute()),
                            Double.parseDouble(item.getZoneLongitude())), Integer.parseInt(item.getRadius()));
                    overlay.showMyLocation(new LatLng(Double.parseDouble(item.getZoneLatitute()),
                            Double.parseDouble(item.getZoneLongitude())));
                } else {
                    overlay.removeFence(item.getZoneId());

                }
            }
        }
    }

    /**
     * The selected state follows the item's shown flag, so the row's styling changes with it.
     */
    private void updateShowLabel(TextView view, boolean isShow) {
        if (isShow) {
            view.setSelected(true);
            view.setText("隐藏");
        } else {
            view.setSelected(false);
            view.setText("显示");
        }

    }

    /**
     * Keeps ol for later toggles and for hide, then draws every item flagged as shown and removes
     * the circle of each item that is not. With several shown items, the map ends centred on the
     * last one drawn.
     */
    public void showOverlays(List<RespFenceDataBean.FenceDataItem> list, FenceOverlayManager ol) {
        this.overlay = ol;
        for (int i = 0; i < list.size(); i++) {
            RespFenceDataBean.FenceDataItem item = list.get(i);
            if (item.isShow()) {
                ol.addFence(item.getZoneId(), new LatLng(Double.parseDouble(item.getZoneLatitute()),
                        Double.parseDouble(item.getZoneLongitude())), Integer.parseInt(item.getRadius()));

                overlay.showMyLocation(new LatLng(Double.parseDouble(item.getZoneLatitute()),
                        Double.parseDouble(item.getZoneLongitude())));
            } else {
                ol.removeFence(item.getZoneId());
            }
        }
    }

    @Override
    public void hide() {
        // Hiding the panel also removes all fence circles from the map.
        super.hide();
        if (overlay != null) {
            overlay.clearOverlays();
        }

    }
}
