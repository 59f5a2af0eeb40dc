/*
 * Shows one location record's status, activation time and place, last online time and speed in a
 * dialog. onCreateView inflates the position-info layout, binds nine text views and fills them
 * from a RespLocationDataBean read from the arguments under "data". onResume then sizes the window
 * to 90% of the screen width. The class has no factory, so the caller must put a parcelable under
 * "data" before the view is created; if that entry is missing, locationData is null and the first
 * setText call throws.
 */
package com.prilevio.monitor.risk.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespLocationDataBean;

public class DialogFragmentLocInfo extends DialogFragment {

    private TextView handleStatusView;

    private TextView activateTimeView;

    private TextView lastOnlineView;

    private TextView activateLocView;

    private TextView speedView;

    private TextView mileageView;

    private TextView durationView;

    private TextView avgSpeedView;

    private TextView highSpeedView;

    private RespLocationDataBean locationData;

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width example: on a display 1080 pixels wide the window becomes (int) (1080 * 0.9) = 972
        // pixels, and the height follows the content. This is reapplied on every resume.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.window_position_info, viewGroup);
        handleStatusView = (TextView) view.findViewById(R.id.tv_handle_status_val);
        activateTimeView = (TextView) view.findViewById(R.id.tv_activate_time_val);
        lastOnlineView = (TextView) view.findViewById(R.id.tv_last_online_val);
        activateLocView = (TextView) view.findViewById(R.id.tv_activate_loc_val);
        speedView = (TextView) view.findViewById(R.id.tv_speed_val);
        mileageView = (TextView) view.findViewById(R.id.tv_mileage_val);
        durationView = (TextView) view.findViewById(R.id.tv_duration_val);
        avgSpeedView = (TextView) view.findViewById(R.id.tv_avg_speed_val);
        highSpeedView = (TextView) view.findViewById(R.id.tv_high_speed_val);
        // Uses the same "data" key as the other info dialogs, so a bundle built by their factories
        // can be read here as well.
        locationData = getArguments().getParcelable("data");
        handleStatusView.setText(locationData.getRunStatus());
        activateTimeView.setText(locationData.getActivationStringTime());
        lastOnlineView.setText(locationData.getOnlineTime());
        activateLocView.setText(locationData.getLocation());
        // The speed is formatted into the map_locate_speed_unit string resource, so that resource
        // needs a placeholder that matches the type getSpeed returns.
        speedView.setText(String.format(getString(R.string.map_locate_speed_unit), locationData.getSpeed()));
        mileageView.setText(locationData.getRunStatus());
        durationView.setText(locationData.getRunStatus());
        avgSpeedView.setText(locationData.getRunStatus());
        highSpeedView.setText(locationData.getRunStatus());
        return view;
    }
}
