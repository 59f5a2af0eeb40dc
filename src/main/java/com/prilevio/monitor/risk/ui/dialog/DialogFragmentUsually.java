/*
 * Shows a car's usual places in a dialog. newInstance stores a type and a parcelable record in the
 * arguments. onCreateView inflates the usually-info layout, removes the title bar, binds four text
 * views and fills the family, company and local ones from the RespCarOneBean's live, work and
 * local addresses. onResume sizes the window to 90% of the display width.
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
import com.prilevio.monitor.risk.bean.RespCarOneBean;

public class DialogFragmentUsually extends DialogFragment {

    private RespCarOneBean usuallyData;

    private TextView familyView;

    private TextView companyView;

    private TextView localView;

    private TextView usuallyView;

    /**
     * data must be a RespCarOneBean, because onCreateView reads it back under the "data" key as
     * that type.
     */
    public static DialogFragmentUsually newInstance(int type, Parcelable data) {
        DialogFragmentUsually dialogFragment = new DialogFragmentUsually();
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
        // For example, a 1080-pixel-wide display gives a window 972 pixels wide, with height
        // following the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.window_usually_info, viewGroup);
        // Requested before any content is attached to the dialog window, which Android requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        familyView = (TextView) view.findViewById(R.id.tv_family_val);
        companyView = (TextView) view.findViewById(R.id.tv_company_val);
        localView = (TextView) view.findViewById(R.id.tv_local_val);
        usuallyView = (TextView) view.findViewById(R.id.tv_usually_val);
        // Null if the arguments were built without a "data" entry, in which case the next line
        // throws.
        usuallyData = getArguments().getParcelable("data");
        familyView.setText(usuallyData.getLiveAddress());
        companyView.setText(usuallyData.getWorkAddress());
        localView.setText(usuallyData.getLocalAddress());
        return view;
    }
}
