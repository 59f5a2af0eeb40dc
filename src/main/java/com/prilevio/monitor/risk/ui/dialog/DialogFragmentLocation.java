/*
 * Shows a location record's activation data, latest fix and driving state in a dialog. newInstance
 * packs a type and the parcelable record into the arguments. onCreateView inflates the
 * position-info layout, drops the title bar, binds eight text views and copies the record's fields
 * into them. onResume fixes the window at 90% of the screen width, with height following the
 * content.
 */
package com.prilevio.monitor.risk.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespLocationDataBean;

public class DialogFragmentLocation extends DialogFragment {

    private TextView activateTimeView;

    private TextView lastOnlineView;

    private TextView activateLocView;

    private TextView locationTimeView;

    private TextView locationTypeView;

    private TextView locationPositionView;

    private TextView speedView;

    private TextView drivingStatusView;

    private RespLocationDataBean locationData;

    /**
     * data must be a RespLocationDataBean: onCreateView reads it back under the same "data" key
     * and assigns it to that type, so another Parcelable class fails at that point.
     */
    public static DialogFragmentLocation newInstance(int type, Parcelable data) {
        DialogFragmentLocation dialogFragment = new DialogFragmentLocation();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("data", data);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 720-pixel-wide display gives a window (int) (720 * 0.9) = 648 pixels
        // wide.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.window_position_info, viewGroup);
        // Requested while the dialog is still being built and before its content is attached,
        // since Android throws if a window feature is requested after content has been added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        activateTimeView = (TextView) view.findViewById(R.id.tv_activate_time_val);
        activateLocView = (TextView) view.findViewById(R.id.tv_activate_loc_val);
        lastOnlineView = (TextView) view.findViewById(R.id.tv_last_online_val);
        speedView = (TextView) view.findViewById(R.id.tv_speed_val);
        locationTimeView = (TextView) view.findViewById(R.id.tv_location_time_val);
        locationTypeView = (TextView) view.findViewById(R.id.tv_location_type_val);
        locationPositionView = (TextView) view.findViewById(R.id.tv_location_position_val);
        drivingStatusView = (TextView) view.findViewById(R.id.tv_driving_status_val);
        // Null when no "data" entry was supplied, in which case the next line throws; newInstance
        // always supplies one.
        locationData = getArguments().getParcelable("data");
        activateTimeView.setText(locationData.getActivationStringTime());
        activateLocView.setText(locationData.getLocation());
        lastOnlineView.setText(locationData.getOnlineTime());
        locationTimeView.setText(locationData.getSendTime());
        locationTypeView.setText(locationData.getLocateType());
        locationPositionView.setText(locationData.getNowlocation());
        drivingStatusView.setText(locationData.getRunStatus());
        // Speed text comes from the map_locate_speed_unit format resource, the same formatting
        // DialogFragmentLocInfo uses.
        speedView.setText(String.format(getString(R.string.map_locate_speed_unit), locationData.getSpeed()));
        return view;
    }
}
