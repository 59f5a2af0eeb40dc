/*
 * Shows a bottom-anchored picker dialog for choosing a geofence radius. onCreateDialog builds an
 * untitled, cancelable dialog whose content comes from createContentView, which wires the two
 * buttons and the three wheels. onResume then stretches the window to full width at the bottom of
 * the screen. Confirm reads the radius wheel's current index, looks it up in the shared
 * radiusOptions table and passes that radius, as a string inside a new FenceDataItem, to the
 * listener set through setListener. The province and city wheels each hold a single fixed entry.
 */
package com.prilevio.monitor.risk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.wheel.WheelView;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespFenceDataBean;

public class DialogFragmentFence extends DialogFragment {

    private WheelView wheelProvince;
    private WheelView wheelCity;
    private WheelView wheelRadius;
    private Button btn_cancel;
    private Button btn_confirm;
    /**
     * Set through setListener; while it is null, pressing confirm does nothing.
     */
    private FenceChooseListener listener;

    public void setListener(FenceChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Puts type into the argument bundle, which the fragment framework keeps when it re-creates
     * the fragment.
     */
    public static DialogFragmentFence newInstance(int type) {
        DialogFragmentFence dialogFragment = new DialogFragmentFence();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the dialog window exists, so the window is full width, as
        // tall as its content and pinned to the bottom.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // createContentView reads the provinces, cities and radiusOptions arrays; their field
        // initializers have already run during construction, so the wheels get filled arrays even
        // though the fields are declared further down.
        dialog.setContentView(createContentView());
        return dialog;
    }

    private View createContentView() {
        // Inflated with no parent because the view is handed to Dialog.setContentView, which
        // attaches it to the dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.window_fence_choose, null, false);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        btn_cancel.setOnClickListener(v -> onCancel(v));
        // Confirm only notifies the listener; it does not call dismiss.
        btn_confirm.setOnClickListener(v -> notifyChosen(v));
        wheelProvince = (WheelView) view.findViewById(R.id.wv_wheel_province);
        wheelProvince.setViewAdapter(new StringWheelAdapter(getActivity(), provinces));
        wheelCity = (WheelView) view.findViewById(R.id.wv_wheel_city);
        wheelCity.setViewAdapter(new StringWheelAdapter(getActivity(), cities));
        wheelRadius = (WheelView) view.findViewById(R.id.wv_wheel_radius);
        wheelRadius.setViewAdapter(new RadiusWheelAdapter(getActivity(), radiusOptions));
        return view;
    }

    //取消
    final void onCancel(View v) {
        dismiss();
    }

    private void notifyChosen(View v) {
        if (listener != null) {
            RespFenceDataBean.FenceDataItem fenceDataItem = new RespFenceDataBean.FenceDataItem();
            // The wheel index maps straight into radiusOptions, so the adapter and this lookup
            // must use the same array in the same order. For example, index 2 selects the 1000
            // option and the item's radius becomes "1000".
            fenceDataItem.setRadius(String.valueOf(radiusOptions[wheelRadius.getCurrentItem()].radius));
            listener.onFenceChosen(fenceDataItem);
        }
    }


    private String[] provinces = {"广东省"};
    private String[] cities = {"深圳市"};
    /**
     * Static and public, so every instance shares one table; the order here is the order shown on
     * the wheel, smallest radius first.
     */
    public static RadiusOption[] radiusOptions = {
            new RadiusOption(300, "300米"),
            new RadiusOption(500, "500米"),
            new RadiusOption(1000, "1公里"),
            new RadiusOption(5000, "5公里"),
            new RadiusOption(10000, "10公里"),
            new RadiusOption(50000, "50公里")};

    class StringWheelAdapter extends ArrayWheelAdapter<String> {

        public StringWheelAdapter(Context context, String[] items) {
            super(context, items);
        }
    }

    class RadiusWheelAdapter extends ArrayWheelAdapter<RadiusOption> {

        public RadiusWheelAdapter(Context context, RadiusOption[] items) {
            super(context, items);
        }
    }

    /**
     * Callback that receives the chosen fence item when confirm is pressed and a listener is set.
     */
    public interface FenceChooseListener {

        void onFenceChosen(RespFenceDataBean.FenceDataItem fenceDataItem);
    }

    /**
     * Pairs the radius value reported to the listener with the label shown on the wheel; toString
     * returns the label, so the adapter displays it as the item text.
     */
    public static class RadiusOption {

        public int radius;
        public String label;

        public RadiusOption(int radius, String label) {
            this.radius = radius;
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
