/*
 * Drives a start/end date range editor. It renders the range held in a DataTimeBean.Builder, opens
 * a shared time-picker dialog for either end, writes the picked value back into that builder and
 * notifies a listener. One TimePickerDialog.Builder, configured once in init, serves both ends.
 * Each click only changes its title and initial time before building a fresh dialog, and onDateSet
 * uses the dialog tag ("start" or "end") to decide which date to update. The builder given to show
 * is kept and changed in place by later picks.
 */
package com.prilevio.monitor.risk.ui.view;

import android.view.View;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.prilevio.common.util.DateDiffUtils;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.DataTimeBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the start/end pickers and the duration. init() must run before show(), since show() uses
 * pickerBuilder.
 */
public class DateTimeView extends ItemView<DataTimeBean.Builder> implements OnDateSetListener {
    private final String tag = DateTimeView.class.getSimpleName();

    private OnDateTimeChangedListener listener;

    /**
     * Holds the same object passed to the latest show. onDateSet changes it and hands it to the
     * listener, so the caller sees each pick through its own reference.
     */
    private DataTimeBean.Builder builder;

    private android.support.v4.app.FragmentManager fragmentManager;

    private TimePickerDialog.Builder pickerBuilder;

    private View startLayout;
    private TextView startDateView;
    private TextView startTimeView;

    private View endLayout;
    private TextView endDateView;
    private TextView endTimeView;

    private TextView durationView;
    private TextView rangeView;

    /**
     * Whole days between the end and start dates, recomputed in show and after every pick.
     */
    private int dayCount;


    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    // notified after the start or end date has been picked
    public interface OnDateTimeChangedListener {
        void onChanged(DataTimeBean.Builder builder);
    }


    /**
     * Date labels use yyyy-MM-dd, and time labels show the short weekday plus 24-hour time, both
     * in the default locale.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("E HH:mm");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");

    public void init(View rootView, android.support.v7.app.AppCompatActivity activity, android.support.v4.app.FragmentManager fragmentManager) {
        super.bind(rootView, activity);
        this.fragmentManager = fragmentManager;

        // Shared by both pickers; setCallBack(this) routes every confirmed pick to onDateSet. Each
        // click replaces the title set here.
        pickerBuilder = new TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setCallBack(this)
                .setSureStringId("确定")
                .setTitleStringId("开始时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("点")
                .setMinuteText("分")
                .setCyclic(false)
                .setThemeColor(rootView.getContext().getResources().getColor(R.color.timepicker_dialog_bg))
                .setToolBarTextColor(rootView.getContext().getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(rootView.getContext().getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(rootView.getContext().getResources().getColor(R.color.timepicker_dialog_bg))
                .setWheelItemTextSize(12);
    }

    /**
     * 90 days in milliseconds: 3 × 30 × 24 × 3600 × 1000 = 7,776,000,000, which is beyond int
     * range, so the 3L makes the product a long.
     */
    final long maxRangeMillis = 3L * 30 * 24 * 3600 * 1000;

    @Override
    public void show(DataTimeBean.Builder builder) {
        super.show(builder);

        // Kept for onDateSet, which runs later from the dialog callback.
        this.builder = builder;

        // Views are looked up and click handlers rebound on every show, and each lambda captures
        // this call's builder.
        startLayout = viewFinder.findViewById(R.id.layout_track_start);
        endLayout = viewFinder.findViewById(R.id.layout_track_end);

        startLayout.setOnClickListener((v) -> onStartClicked(builder, v));
        endLayout.setOnClickListener((v) -> onEndClicked(builder, v));

        startDateView = (TextView) viewFinder.findViewById(R.id.tv_track_start_date);
        startTimeView = (TextView) viewFinder.findViewById(R.id.tv_track_start_time);
        endDateView = (TextView) viewFinder.findViewById(R.id.tv_track_end_date);
        endTimeView = (TextView) viewFinder.findViewById(R.id.tv_track_end_time);
        durationView = (TextView) viewFinder.findViewById(R.id.tv_track_duration);
        rangeView = (TextView) viewFinder.findViewById(R.id.tv_track_range);

        startDateView.setText(dayFormat.format(builder.build().getStartDate()));
        startTimeView.setText(timeFormat.format(builder.build().getStartDate()));
        endDateView.setText(dayFormat.format(builder.build().getEndDate()));
        endTimeView.setText(timeFormat.format(builder.build().getEndDate()));

        rangeView.setText(builder.build().getTimeRange());

        // The argument order is end then start, the same as in onDateSet.
        dayCount = DateDiffUtils.daysBetween(builder.build().getEndDate(), builder.build().getStartDate());

        durationView.setText(DateDiffUtils.formatDuration(builder.build().getEndDate(), builder.build().getStartDate()));


        // limit the picker to the last 90 days (type 33) or the last 7 days (type 34)
        switch (builder.build().getDateTimeType()) {
            // Because the picker builder is shared, other types keep whatever bounds an earlier
            // call set. Bounds are fixed when show runs, not when a picker opens.
            case 33:
                pickerBuilder.setMinMillseconds((System.currentTimeMillis() - maxRangeMillis))
                        .setMaxMillseconds(System.currentTimeMillis());
                break;
            case 34:
                // 7 days is 604,800,000 ms, which fits in int arithmetic before it is subtracted
                // from the long current time.
                pickerBuilder.setMinMillseconds((System.currentTimeMillis() - 7 * 24 * 3600 * 1000))
                        .setMaxMillseconds(System.currentTimeMillis());
                break;

            default:
                break;
        }
    }

    /**
     * Opens a new dialog tagged "start" and preset to the current start date; the tag must match
     * the check in onDateSet.
     */
    final void onStartClicked(DataTimeBean.Builder builder, View view) {
        pickerBuilder
                .setTitleStringId("开始时间")
                .setCurrentMillseconds(builder.build().getStartDate().getTime())
                .build()
                .show(fragmentManager, "start");
    }

    /**
     * Same as onStartClicked but for the end date, using the tag "end".
     */
    private void onEndClicked(DataTimeBean.Builder builder, View view) {

        pickerBuilder
                .setTitleStringId("结束时间")
                .setCurrentMillseconds(builder.build().getEndDate().getTime())
                .build()
                .show(fragmentManager, "end");
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millSeconds) {
        // The new value is read from the dialog through getCurrentMillSeconds, not from the
        // millSeconds argument. A dialog with any other tag changes no date, but the labels below
        // are still refreshed.
        if (timePickerDialog.getTag().equals("start")) {
            builder.setStartDate(new Date(timePickerDialog.getCurrentMillSeconds()));
        } else if (timePickerDialog.getTag().equals("end")) {
            builder.setEndDate(new Date(timePickerDialog.getCurrentMillSeconds()));
        }
        // refresh the start/end labels with the picked dates
        startDateView.setText(dayFormat.format(builder.build().getStartDate()));
        startTimeView.setText(timeFormat.format(builder.build().getStartDate()));
        endDateView.setText(dayFormat.format(builder.build().getEndDate()));
        endTimeView.setText(timeFormat.format(builder.build().getEndDate()));

        dayCount = DateDiffUtils.daysBetween(builder.build().getEndDate(), builder.build().getStartDate());
        // After a pick, the duration shows whole days, e.g. "3天". show uses formatDuration
        // instead.
        durationView.setText(String.valueOf(dayCount) + "天");

        // The listener runs after the labels and duration are updated and receives the same
        // changed builder.
        if (listener != null) {
            listener.onChanged(builder);
        }


    }
}
