/*
 * Shows the warning counters of one vehicle file. On attach it takes the detail object that
 * FileDetailActivity keeps in the static sharedDetail. When the view is created, it splits that
 * object's warning-count string on commas and writes the fields into fixed text views. Fewer than
 * 13 fields leave the layout unfilled.
 */
package com.prilevio.monitor.file.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.monitor.R;
import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;

public class WarnInfoFragment extends Fragment {
    private RespFileDetailBean detail;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a FileDetailActivity.
        FileDetailActivity fileActivity = (FileDetailActivity) activity;
        // sharedDetail must be set before this fragment attaches; a null detail makes onCreateView
        // throw when it reads the counts.
        detail =  FileDetailActivity.sharedDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warn_info, container, false);
        // Fields map by position, for example counts[0] to the total view and counts[12] to the
        // out-of-zone view, so a reordered string would put values under the wrong labels.
        String[] counts = detail.getWarnCount().split(",");
        if (counts == null || counts.length < 13) {
            return view;
        }
        ((TextView) view.findViewById(R.id.tv_warn_total)).setText(counts[0]);
        ((TextView) view.findViewById(R.id.tv_warn_cut)).setText(counts[1]);
        ((TextView) view.findViewById(R.id.tv_warn_light)).setText(counts[2]);
        ((TextView) view.findViewById(R.id.tv_warn_3_days_offline)).setText(counts[3]);
        ((TextView) view.findViewById(R.id.tv_warn_7_days_offline)).setText(counts[4]);
        ((TextView) view.findViewById(R.id.tv_warn_overspeed)).setText(counts[5]);
        ((TextView) view.findViewById(R.id.tv_warn_antenna)).setText(counts[6]);
        ((TextView) view.findViewById(R.id.tv_warn_cross_province)).setText(counts[7]);
        ((TextView) view.findViewById(R.id.tv_warn_cross_city)).setText(counts[8]);
        ((TextView) view.findViewById(R.id.tv_warn_black_dot)).setText(counts[10]);
        ((TextView) view.findViewById(R.id.tv_warn_in_zone)).setText(counts[11]);
        ((TextView) view.findViewById(R.id.tv_warn_out_zone)).setText(counts[12]);
        return view;
    }

}
