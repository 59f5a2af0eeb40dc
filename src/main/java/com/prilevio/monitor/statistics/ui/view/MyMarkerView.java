package com.prilevio.monitor.statistics.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.Utils;
import com.prilevio.monitor.R;

public class MyMarkerView extends MarkerView {
    private TextView contentText;

    /**
     * The layout must contain a TextView with id tvContent, otherwise contentText is null and
     * refreshContent throws.
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
    }

    // Shows the value of the highlighted entry
    @Override
    public void refreshContent(Entry e, int highlightIndex) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentText.setText("" + Utils.formatNumber(ce
                    .getHigh(), 0, true));
        } else {
            contentText.setText("" + e.getVal());
        }
    }
}
