/*
 * Shows driving statistics for the vehicle. onCreateView reads the order detail from the response
 * captured at attach and writes travel distance and driving time. It splits a comma-separated
 * weekly speed string into average speed, maximum speed and weekly distance, colours both speeds
 * by band and rotates a pointer bitmap on two dials to match them. It then fills stop-day counts
 * for the home, work and local places over a week, a month, a year and in total. The host must be
 * a FileDetailActivity whose sharedDetail is already set.
 */
package com.prilevio.monitor.file.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.monitor.R;
import com.prilevio.monitor.file.bean.RespFileDetailBean;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;

public class DriveInfoFragment extends Fragment {

    private RespFileDetailBean detail;

    public DriveInfoFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FileDetailActivity activity1 = (FileDetailActivity) activity;
        // Captured once at attach; the view built below always reflects this snapshot.
        detail = FileDetailActivity.sharedDetail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View driveInfoView = inflater.inflate(R.layout.fragment_drive_info, container, false);

        TextView tv_travel_distance = (TextView) driveInfoView.findViewById(R.id.tv_travel_distance);
        TextView tv_travel_time = (TextView) driveInfoView.findViewById(R.id.tv_travel_time);
        TextView tv_travel_distance_week = (TextView) driveInfoView.findViewById(R.id.tv_travel_distance_week);
        TextView tv_average_speed_week = (TextView) driveInfoView.findViewById(R.id.tv_average_speed_week);
        TextView tv_max_speed_week = (TextView) driveInfoView.findViewById(R.id.tv_max_speed_week);
        ImageView img_average_speed_week = (ImageView) driveInfoView.findViewById(R.id.img_average_speed_week);
        ImageView img_max_speed_week = (ImageView) driveInfoView.findViewById(R.id.img_max_speed_week);

        TextView tv_stop_home_week = (TextView) driveInfoView.findViewById(R.id.tv_stop_home_week);
        TextView tv_stop_work_week = (TextView) driveInfoView.findViewById(R.id.tv_stop_work_week);
        TextView tv_stop_local_week = (TextView) driveInfoView.findViewById(R.id.tv_stop_local_week);

        TextView tv_home_stop_total_days = (TextView) driveInfoView.findViewById(R.id.tv_home_stop_total_days);
        TextView tv_home_stop_week = (TextView) driveInfoView.findViewById(R.id.tv_home_stop_week);
        TextView tv_home_stop_month = (TextView) driveInfoView.findViewById(R.id.tv_home_stop_month);
        TextView tv_home_stop_year = (TextView) driveInfoView.findViewById(R.id.tv_home_stop_year);

        TextView tv_work_stop_total_days = (TextView) driveInfoView.findViewById(R.id.tv_work_stop_total_days);
        TextView tv_work_stop_week = (TextView) driveInfoView.findViewById(R.id.tv_work_stop_week);
        TextView tv_work_stop_month = (TextView) driveInfoView.findViewById(R.id.tv_work_stop_month);
        TextView tv_work_stop_year = (TextView) driveInfoView.findViewById(R.id.tv_work_stop_year);

        TextView tv_local_stop_total_days = (TextView) driveInfoView.findViewById(R.id.tv_local_stop_total_days);
        TextView tv_local_stop_week = (TextView) driveInfoView.findViewById(R.id.tv_local_stop_week);
        TextView tv_local_stop_month = (TextView) driveInfoView.findViewById(R.id.tv_local_stop_month);
        TextView tv_local_stop_year = (TextView) driveInfoView.findViewById(R.id.tv_local_stop_year);

        RespFileDetailBean.TbCarOrder detailCarOrderdetail = detail.getCarOrderdetail();
        tv_travel_distance.setText(detailCarOrderdetail.getTravelDistance());

        // A leading "0天" prefix is cut off. Because startsWith passed, indexOf returns 0 and
        // "0天".length() is 2, so the text from index 2 on is shown: "0天3小时" displays as "3小时".
        if (detailCarOrderdetail.getDrivingTimeStr().startsWith("0天")) {
            tv_travel_time.setText(detailCarOrderdetail.getDrivingTimeStr()
                    .substring(detailCarOrderdetail.getDrivingTimeStr().indexOf("0天") + "0天".length()));
        } else {
            tv_travel_time.setText(detailCarOrderdetail.getDrivingTimeStr());
        }

        // Field order, as used below: [0] average speed, [1] maximum speed, [2] weekly distance.
        // With any other count, the whole block is skipped, and the three text views and both
        // dials keep their layout defaults. A part that is not a number makes Float.parseFloat
        // throw NumberFormatException.
        String[] speedInAWeek = detailCarOrderdetail.getSpeedInAWeek().split(",");
        if (speedInAWeek != null && speedInAWeek.length == 3) {
            tv_travel_distance_week.setText(speedInAWeek[2]);
            float avgSpeed = Float.parseFloat(speedInAWeek[0]);

            // Three colour bands: below 66, 66 up to below 133, and 133 or more. For example, 80
            // falls in scale_two and 140 in scale_three.
            if (avgSpeed < 66) {
                tv_average_speed_week.setTextColor(getResources().getColor(R.color.file_detail_drive_info_scale_one));
            } else if (avgSpeed < 133) {
                tv_average_speed_week.setTextColor(getResources().getColor(R.color.file_detail_drive_info_scale_two));
            } else {
                tv_average_speed_week.setTextColor(getResources().getColor(R.color.file_detail_drive_info_scale_three));
            }

            tv_average_speed_week.setText(speedInAWeek[0]);

            tv_max_speed_week.setText(speedInAWeek[1]);

            float maxSpeed = Float.parseFloat(speedInAWeek[1]);

            // Same bands as the average speed, applied separately, so the two values can show
            // different colours.
            if (maxSpeed < 66) {
                tv_max_speed_week.setTextColor(getResources().getColor(R.color.file_detail_drive_info_scale_one));
            } else if (maxSpeed < 133) {
                tv_max_speed_week.setTextColor(getResources().getColor(R.color.file_detail_drive_info_scale_two));
            } else {
                tv_max_speed_week.setTextColor(getResources().getColor(R.color.file_detail_drive_info_scale_three));
            }


            //设置表盘的显示

            BitmapDrawable localDrawable = (BitmapDrawable) getResources().getDrawable(
                    R.mipmap.icon_pointer);
            // One source bitmap serves both dials; each createBitmap call returns a new rotated
            // copy and leaves the source unchanged.
            Bitmap bitmap = localDrawable.getBitmap();
            Matrix matrix = new Matrix();
            // The angle in degrees is 200 * speed / 165, so 0 gives 0°, 66 gives 80° and 165 gives
            // 200°. Speeds above 165 rotate past 200°.
            matrix.setRotate(200 * avgSpeed / 165);

            int bwidth = bitmap.getWidth();
            int bheight = bitmap.getHeight();
            // Rotating enlarges the bitmap to the rotated bounding box, so the output size depends
            // on the angle; the filter flag smooths the rotated pixels.
            Bitmap rotatedAverageBitmap = Bitmap.createBitmap(bitmap, 0,
                    0, bwidth, bheight,
                    matrix, true);

            img_average_speed_week.setImageBitmap(rotatedAverageBitmap);

            // setRotate replaces the earlier rotation instead of adding to it, so reusing the
            // matrix for the maximum speed is correct.
            matrix.setRotate(200 * maxSpeed / 165);

            Bitmap rotatedMaxBitmap = Bitmap.createBitmap(bitmap, 0,
                    0, bwidth, bheight,
                    matrix, true);

            img_max_speed_week.setImageBitmap(rotatedMaxBitmap);


        }

        // Appending "" passes a String to setText; if these getters return an int, passing it
        // directly would pick the resource-id overload.
        tv_stop_home_week.setText(detailCarOrderdetail.getLiveWeekDays() + "");
        tv_stop_work_week.setText(detailCarOrderdetail.getWorkWeekDays() + "");
        tv_stop_local_week.setText(detailCarOrderdetail.getLocalWeekDays() + "");


        // These getters are passed to setText directly, so they must return text, not numbers.
        tv_home_stop_total_days.setText(detailCarOrderdetail.getStopTimeLive());
        tv_home_stop_week.setText(detailCarOrderdetail.getStopTimeInAWeekLive());
        tv_home_stop_month.setText(detailCarOrderdetail.getStopTimeInAMonthLive());
        tv_home_stop_year.setText(detailCarOrderdetail.getStopTimeInAYearLive());

        tv_work_stop_total_days.setText(detailCarOrderdetail.getStopTimeWork());
        tv_work_stop_week.setText(detailCarOrderdetail.getStopTimeInAWeekWork());
        tv_work_stop_month.setText(detailCarOrderdetail.getStopTimeInAMonthWork());
        tv_work_stop_year.setText(detailCarOrderdetail.getStopTimeInAYearWork());

        tv_local_stop_total_days.setText(detailCarOrderdetail.getStopTimeLocal());
        tv_local_stop_week.setText(detailCarOrderdetail.getStopTimeInAWeekLocal());
        tv_local_stop_month.setText(detailCarOrderdetail.getStopTimeInAMonthLocal());
        tv_local_stop_year.setText(detailCarOrderdetail.getStopTimeInAYearLocal());


        return driveInfoView;
    }
}
