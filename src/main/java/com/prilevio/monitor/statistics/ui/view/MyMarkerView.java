package com.prilevio.monitor.statistics.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.a.i;
import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.f;
import com.prilevio.monitor.R;

public class MyMarkerView extends MarkerView {
    private TextView contentText;

    /**
     * The layout must contain a TextView with id tvContent, otherwise contentText is null and a()
     * throws.
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
    }

    // Shows the value of the highlighted entry
    @Override
    public void a(l e, int highlightIndex) {
        if (e instanceof i) {
            i ce = (i) e;
            contentText.setText("" + f.a(ce
                    .b(), 0, true));
        } else {
            contentText.setText("" + e.a());
        }
    }
}
