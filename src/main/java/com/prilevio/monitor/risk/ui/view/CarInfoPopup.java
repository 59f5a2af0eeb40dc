/*
 * Shows a dropdown popup listing each equipment entry of a car data bean, highlights the entry
 * whose serial matches a given one, and reports a tapped entry to a listener. initialize must run
 * before showCarInfo, because showCarInfo uses the stored context, anchor and inflater. The first
 * showCarInfo call with data inflates the rows and creates the PopupWindow. Later calls reuse
 * those rows and only recolour them by position, so they rely on the equipment list keeping the
 * same order and length.
 */
package com.prilevio.monitor.risk.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilevio.common.util.DensityUtils;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespCarDataBean;

import java.util.List;

public class CarInfoPopup {

    /**
     * Optional; when it is null, tapping a row neither notifies anyone nor closes the popup.
     */
    OnCarSelectListener listener;

    Context context;

    PopupWindow popupWindow;

    View anchorView;

    /**
     * Stays null until the first showCarInfo with non-null data; once it is set, the popup counts
     * as built and later calls take the recolour branch.
     */
    ViewGroup containerView;

    LayoutInflater inflater;

    public interface OnCarSelectListener {

        void onCarSelected(RespCarDataBean.EquipmentInfo car);

    }

    public void setOnCarSelectListener(OnCarSelectListener listener) {
        this.listener = listener;
    }

    public void initialize(Context context, View anchor) {

        this.context = context;

        this.anchorView = anchor;

        inflater = LayoutInflater.from(context);


    }

    public void showCarInfo(RespCarDataBean cars, String sn) {

        if (cars != null) {
            if (containerView == null) {
                containerView = (ViewGroup) inflater.inflate(R.layout.window_car_info, null, false);
                // Removes every child of the template except the last one: with three children,
                // indices 1 and 0 are removed and index 2 stays. Rows are later inserted at index
                // i, so they sit before that kept child.
                for (int i = containerView.getChildCount() - 2; i >= 0; i--) {
                    containerView.removeViewAt(i);
                }

                List<RespCarDataBean.EquipmentInfo> equipments = cars.getEquipmentIds();

                for (int i = 0; i < equipments.size(); i++) {

                    RespCarDataBean.EquipmentInfo car = equipments.get(i);

                    View itemView = inflater.inflate(R.layout.item_car_info, null, false);

                    itemView.setOnClickListener((v) -> onCarInfoClicked(car, v));

                    TextView infoView = (TextView) itemView.findViewById(R.id.tv_car_info);
                    infoView.setText("设备 "+(i + 1)+" : "+car.getSn() + "   " + car.getTypeName());
                    // sn must not be null here. A matching serial gets the selected colour; other
                    // rows keep the layout's default colour.
                    if (sn.equals(car.getSn())) {
                        infoView.setTextColor(context.getResources().getColor(R.color.base_tab_selected));
                    }
                    containerView.addView(itemView, i);
                }

                // The width is the screen width minus 16 dp, and the final true makes the popup
                // focusable.
                popupWindow = new PopupWindow(containerView, DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);

                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                // With focus and outside touch enabled, a tap outside the popup dismisses it.
                popupWindow.setOutsideTouchable(true);
            } else {
                List<RespCarDataBean.EquipmentInfo> equipments = cars.getEquipmentIds();
                for (int i = 0; i < equipments.size(); i++) {
                    // Row i is matched to equipment i by position. The match gets the selected
                    // colour and every other row is reset to black, so only matching rows stay
                    // highlighted.
                    if (sn.equals(equipments.get(i).getSn())) {
                        TextView textView = (TextView) containerView.getChildAt(i).findViewById(R.id.tv_car_info);
                        textView.setTextColor(context.getResources().getColor(R.color.base_tab_selected));
                    } else {
                        TextView textView = (TextView) containerView.getChildAt(i).findViewById(R.id.tv_car_info);
                        textView.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            }

            if (popupWindow != null) {
                // Places the popup 8 dp to the right of the anchor and 20 px up.
                popupWindow.showAsDropDown(anchorView, DensityUtils.dp2px(context, 8.0F), -20);
            }
        }

    }

    private void onCarInfoClicked(RespCarDataBean.EquipmentInfo car, View view) {

        // The listener is told first, and then the popup closes if it is still showing.
        if (listener != null) {
            listener.onCarSelected(car);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }
}
