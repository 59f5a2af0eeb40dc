/*
 * Fills a panel with one vehicle's VIN, location, run status, speed and data time, and colours the
 * status badge from the acc status and the speed.
 */
package com.prilevio.monitor.risk.ui.view;

import android.view.View;
import android.widget.TextView;

import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespLocationDataBean;

public class LocationInfoPanel extends ItemView<RespLocationDataBean>{

    private TextView vinView;
    private TextView locationView;
    private TextView statusView;
    private TextView speedView;
    private TextView timeView;

    @Override
    public void bind(View rootView, android.support.v7.app.AppCompatActivity activity) {
        super.bind(rootView, activity);
    }

    @Override
    public void show(RespLocationDataBean bean){
        super.show(bean);
        vinView = (TextView) viewFinder.findViewById(R.id.tv_risk_car_vin);
        locationView = (TextView) viewFinder.findViewById(R.id.tv_risk_loc);
        statusView = (TextView) viewFinder.findViewById(R.id.tv_risk_status);
        speedView = (TextView) viewFinder.findViewById(R.id.tv_risk_speed);
        timeView = (TextView) viewFinder.findViewById(R.id.tv_risk_data_time);

        // The bean must not be null, and speed and acc status must be numeric text, because
        // parseDouble and parseInt throw NumberFormatException otherwise.
        double speed=Double.parseDouble(bean.getSpeed());
        // Badge rule: acc status 1 with a speed above 0 gives green, acc status 1 with a speed of
        // 0 gives yellow, and any other acc value gives red.
        if (Integer.parseInt(bean.getAccStatus()) == 1) {
            if (speed > 0) {
                statusView.setBackgroundResource(R.mipmap.green);
            } else {
                statusView.setBackgroundResource(R.mipmap.yellow);
            }
        } else {
            statusView.setBackgroundResource(R.mipmap.red);
        }

        vinView.setText(bean.getOwnerVIN());
        locationView.setText(bean.getNowlocation());
        statusView.setText(bean.getRunStatus());
        // A speed of exactly "0000" is shown as 0.0. Any other text is shown as received with the
        // unit appended, so "35.5" becomes "35.5 km/h".
        if ("0000".equals(bean.getSpeed())) {
            speedView.setText("0.0 km/h");
        } else {
            speedView.setText(bean.getSpeed() + " km/h");
        }

        timeView.setText(bean.getSendTime());
    }

    @Override
    public void hide() {
        super.hide();
    }
}
