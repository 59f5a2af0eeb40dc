/*
 * Summarizes one recorded trip in a dialog. newInstance builds the argument bundle from a type and
 * a RespTraceDataBean. onCreateView inflates the trace-info layout, removes the title bar, binds
 * nine text views and fills the fields for last time, starting place, distance, duration and
 * speeds from the record's trail summary. onResume sizes the window to 90% of the screen width.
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
import com.prilevio.monitor.risk.bean.RespTraceDataBean;

public class DialogFragmentTrace extends DialogFragment {

    private RespTraceDataBean traceData;

    private TextView handleStatusView;

    private TextView activateTimeView;

    private TextView lastOnlineView;

    private TextView activateLocView;

    private TextView speedView;

    private TextView mileageView;

    private TextView durationView;

    private TextView avgSpeedView;

    private TextView highSpeedView;

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Reapplied on every resume; a 1080-pixel display gives a window 972 pixels wide.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.window_trace_info, viewGroup);
        // Called before the content is attached, because requesting a window feature after content
        // is added throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        handleStatusView = (TextView) view.findViewById(R.id.tv_handle_status_val);
        activateTimeView = (TextView) view.findViewById(R.id.tv_activate_time_val);
        lastOnlineView = (TextView) view.findViewById(R.id.tv_last_online_val);
        activateLocView = (TextView) view.findViewById(R.id.tv_activate_loc_val);
        speedView = (TextView) view.findViewById(R.id.tv_speed_val);
        mileageView = (TextView) view.findViewById(R.id.tv_mileage_val);
        durationView = (TextView) view.findViewById(R.id.tv_duration_val);
        avgSpeedView = (TextView) view.findViewById(R.id.tv_avg_speed_val);
        highSpeedView = (TextView) view.findViewById(R.id.tv_high_speed_val);

        traceData = getArguments().getParcelable("data");
        // Each line goes through getTrailC() and then a nested getter, so the trail summary and
        // its first and last info entries must all be present. The last entry supplies the send
        // time and the first entry the starting location.
        lastOnlineView.setText(traceData.getTrailC().getLastInfo().getSendTime());
        activateLocView.setText(traceData.getTrailC().getFirstInfo().getNowlocation());
        // Units are appended as literal strings: for example, a getAllM of 12.5 shows "12.5km" and
        // a getAverageTime of 30 shows "30分钟".
        mileageView.setText(traceData.getTrailC().getAllM() + "km");
        durationView.setText(traceData.getTrailC().getAverageTime() + "分钟");
        avgSpeedView.setText(traceData.getTrailC().getAverageSpeed() + "km/h");
        highSpeedView.setText(traceData.getTrailC().getMaxSpeed() + "km/h");
        return view;
    }

    /**
     * data must be a RespTraceDataBean, because onCreateView reads it back under "data" as that
     * type.
     */
    public static DialogFragmentTrace newInstance(int type, Parcelable data) {
        DialogFragmentTrace dialogFragment = new DialogFragmentTrace();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("data", data);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }
}
