/* Stand-in for the time picker library, which no registry serves here. */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/** A date and time picker that hands the chosen time, kept within its range, to its listener on confirm. */
public class TimePickerDialog extends DialogFragment {
    private Builder settings;
    private long chosen;
    private DatePicker datePicker;
    private TimePicker timePicker;

    /** The chosen time, in milliseconds. */
    public long getCurrentMillSeconds() {
        // Returns the last confirmed time, or else the builder's start time; the library reads the
        // wheels' current selection.
        return chosen;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A platform DatePicker and a 24-hour TimePicker in an AlertDialog take the place of the
        // library's wheels, so unit texts, colours, cyclic wheels and the builder's type have no
        // effect.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(settings.current);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(getContext());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        if (settings.min > 0) {
            datePicker.setMinDate(settings.min);
        }
        if (settings.max > 0) {
            datePicker.setMaxDate(settings.max);
        }
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        content.addView(datePicker);
        content.addView(timePicker);
        return new AlertDialog.Builder(getContext())
                .setTitle(settings.title)
                .setView(content)
                .setPositiveButton(settings.sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirm();
                    }
                })
                .setNegativeButton(settings.cancelText, null)
                .create();
    }

    private void confirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        long millis = calendar.getTimeInMillis();
        if (settings.min > 0) {
            millis = Math.max(settings.min, millis);
        }
        if (settings.max > 0) {
            millis = Math.min(settings.max, millis);
        }
        chosen = millis;
        if (settings.listener != null) {
            settings.listener.onDateSet(this, chosen);
        }
    }

    /** The picker's builder; it keeps its settings for each picker it builds. */
    public static class Builder {
        String cancelText = "Cancel";
        String sureText = "OK";
        String title = "";
        OnDateSetListener listener;
        long min, max;
        long current = System.currentTimeMillis();

        public Builder setCancelStringId(String cancel) {
            this.cancelText = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sureText = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        /**
         * Ignored, like every setter here that only returns this; the library applies these to its
         * wheels and toolbar.
         */
        public Builder setYearText(String year) {
            return this;
        }

        public Builder setMonthText(String month) {
            return this;
        }

        public Builder setDayText(String day) {
            return this;
        }

        public Builder setHourText(String hour) {
            return this;
        }

        public Builder setMinuteText(String minute) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            return this;
        }

        public Builder setToolBarTextColor(int toolbarTextColor) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int normalColor) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int selectedColor) {
            return this;
        }

        public Builder setWheelItemTextSize(int textSize) {
            return this;
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder setMinMillseconds(long min) {
            this.min = min;
            return this;
        }

        public Builder setMaxMillseconds(long max) {
            this.max = max;
            return this;
        }

        public Builder setCurrentMillseconds(long current) {
            this.current = current;
            return this;
        }

        /** Builds a picker with a copy of these settings. */
        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            Builder copy = new Builder();
            copy.cancelText = cancelText;
            copy.sureText = sureText;
            copy.title = title;
            copy.listener = listener;
            copy.min = min;
            copy.max = max;
            copy.current = current;
            dialog.settings = copy;
            dialog.chosen = current;
            return dialog;
        }
    }
}
