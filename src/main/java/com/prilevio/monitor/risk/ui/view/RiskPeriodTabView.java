/*
 * Turns the checked radio button of a period tab group into a day count for a listener: 7, 30, 90,
 * or -1 for the custom tab. show wires the group and checks the seven-day button, and hide clears
 * the selection without reporting it.
 */
package com.prilevio.monitor.risk.ui.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prilevio.monitor.R;

public class RiskPeriodTabView extends ItemView implements RadioGroup.OnCheckedChangeListener {

    private OnPeriodSelectListener listener;
    private RadioGroup tabGroup;
    // 清除选中时不回调
    private boolean ignoreCheck;

    public interface OnPeriodSelectListener {
        public void onPeriodSelected(int days);
    }

    @Override
    public void bind(View rootView, android.support.v7.app.AppCompatActivity appCompatActivity) {
        super.bind(rootView, appCompatActivity);
    }

    public void setListener(OnPeriodSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(Object response) {
        super.show(response);
        // Reset before checking the seven-day button, so that check reaches the listener as 7 when
        // the button was not already checked.
        ignoreCheck = false;
        tabGroup = (RadioGroup) viewFinder.findViewById(R.id.item_risk_usually_tab);
        tabGroup.setOnCheckedChangeListener(this);
        RadioButton rbtn = (RadioButton) tabGroup.findViewById(R.id.rd_seven_day);
        rbtn.setChecked(true);
    }

    @Override
    public void hide() {
        if (tabGroup != null) {
            // Must be set before clearCheck, which fires onCheckedChanged with no checked id. The
            // flag stays set until the next show.
            ignoreCheck = true;
            tabGroup.clearCheck();
        }
        super.hide();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Nothing is reported without a listener or between hide and the next show.
        if (listener == null || ignoreCheck) {
            return;
        }
        switch (checkedId) {
            case R.id.rd_seven_day:
                listener.onPeriodSelected(7);
                break;
            case R.id.rd_one_month:
                listener.onPeriodSelected(30);
                break;
            case R.id.rd_three_month:
                listener.onPeriodSelected(90);
                break;
            case R.id.rd_custom:
                // -1 marks the custom tab rather than a day count.
                listener.onPeriodSelected(-1);
                break;
            default:
                break;
        }
    }
}
