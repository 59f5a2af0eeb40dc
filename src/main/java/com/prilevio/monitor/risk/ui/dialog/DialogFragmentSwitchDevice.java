/*
 * Shows a car's equipment as a white list in a full-width dialog. onCreateView reads the
 * "data_list" parcelable list from the arguments and, when the list has items, builds a
 * CoreRecyclerView whose adapter renders one row per EquipmentInfo. onResume sets the window to
 * the full display width and lets the height follow the content. When the list is absent or empty,
 * no view is built and onCreateView returns null.
 */
package com.prilevio.monitor.risk.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespCarDataBean;

import java.util.List;

public class DialogFragmentSwitchDevice extends DialogFragment {

    private List<RespCarDataBean.EquipmentInfo> equipmentList;

    private CoreRecyclerView recyclerView;

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses the full display width, unlike the 90% width of the other info dialogs.
        getDialog().getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams
                .WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        equipmentList = getArguments().getParcelableArrayList("data_list");
        // Both the null check and the size check matter: getParcelableArrayList returns null when
        // the key is absent.
        if (equipmentList != null && equipmentList.size() > 0) {
            recyclerView = new CoreRecyclerView(getContext()).init(new BaseRecyclerAdapter<RespCarDataBean.EquipmentInfo, RecyclerViewHolder>(R.layout.item_car_info, this
                    .equipmentList) {
                @Override
                protected void convert(RecyclerViewHolder holder, RespCarDataBean.EquipmentInfo item) {
                    // Row numbers are 1-based, taken from the holder's layout position. The first
                    // row shows "设备 1 : ", then the serial number, three spaces and the type name.
                    holder.setText(R.id.tv_car_info, "设备 " + (holder.getLayoutPosition() + 1) + " : " + item.getSn() + "   " + item.getTypeName());

                }
            }).addOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                }
            });
            recyclerView.setBackgroundColor(Color.WHITE);
        }
        return recyclerView;
    }
}
