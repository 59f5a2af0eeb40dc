/*
 * Plays back a vehicle trail. A worker thread walks the trail point by point and moves the car
 * marker of a TrailOverlay in small interpolated steps. Meanwhile a Handler on the thread that
 * called `bind` updates the location, status, speed and time text and the progress bar. Messages
 * with what 0 carry a trail index; other messages carry a reverse-geocoded address. Callers bind,
 * then `show` (which looks up the views), then `showTrail`, before the play, slower and faster
 * buttons work. The two threads share pausing through the paused flag and pauseLock, and `hide`
 * stops the thread and drops queued messages.
 */
package com.prilevio.monitor.risk.ui.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prilevio.common.util.LogUtil;
import com.prilevio.monitor.R;
import com.prilevio.monitor.risk.bean.RespTraceDataBean.TrailDataItem;
import com.prilevio.monitor.util.geo.GeoUtils;

import java.util.List;

/**
 * 功能分类：轨迹查询
 * 功能描述：播放视图控件
 */
public class TrailPlaybackView extends ItemView<TrailDataItem> {
    private final String logTag = TrailPlaybackView.class.getSimpleName();

    private Handler handler;

    private TextView locationText; // 位置信息
    private TextView statusText; // 点火状态
    private TextView speedText; // 速度
    private TextView timeText; // 发送时间

    private ImageButton playButton; // 播放按钮
    private ImageButton prevButton; // 减速按钮
    private ImageButton nextButton; // 加速按钮

    private SeekBar progressBar;

    /**
     * Static, so the delay is shared by every instance; the worker reads it on each interpolation
     * step.
     */
    private static int frameDelay; // 播放延时
    private TrailOverlay trailOverlay;
    private PlaybackThread playThread;
    /**
     * Index into speedSteps. `speedUp` and `slowDown` keep it between 2 and 5, so the delay ranges
     * from 360 ms down to 180 ms, and entries 0 and 1 are never reached.
     */
    private int speedIndex = 3;
    private int[] speedSteps = {0, 420, 360, 300, 240, 180};
    private List<TrailDataItem> trailData; // 轨迹数据列表

    @Override
    public void bind(View rootView, android.support.v7.app.AppCompatActivity viewFinder) {
        super.bind(rootView, viewFinder);
        // The Handler uses the looper of the thread calling `bind`, so that thread must have one;
        // the worker posts all view updates through it.
        handler = new Handler(msg -> updateFromMessage(msg));
        this.speedIndex = 3;
        applySpeed();
    }

    private boolean updateFromMessage(Message msg) {
        // For what 0, arg1 is the trail index the worker has reached, and arg2 equal to 0 keeps
        // the play button selected.
        if (msg.what == 0) {
            if (trailData != null) {
                int index = msg.arg1;
                TrailDataItem trailDataItem = trailData.get(index);
                // Reaching the last index resets the bar and the play button. Otherwise progress
                // counts points passed: index 4 of 10 gives (5 / 10) * 100 = 50.
                if (index + 1 == this.trailData.size()) {
                    this.progressBar.setProgress(0);
                    this.playButton.setSelected(false);
                } else {
                    this.playButton.setSelected(msg.arg2 == 0);
                    float value = (float) (index + 1) / (float) this.trailData.size() * 100;
                    this.progressBar.setProgress((int) value);

                }
                this.locationText.setText( trailDataItem.getNowlocation());
                // ACC "0" shows red, and "1" shows green when the speed parses above zero, yellow
                // otherwise; any other value keeps the previous background.
                if(trailDataItem.getAccStatus().equals("0")){
                    statusText.setBackgroundResource(R.mipmap.red);
                }else if(trailDataItem.getAccStatus().equals("1")){
                    if(Double.parseDouble(trailDataItem.getSpeed())  > 0 ){
                        statusText.setBackgroundResource(R.mipmap.green);
                    } else {
                        statusText.setBackgroundResource(R.mipmap.yellow);
                    }

                }
                this.statusText.setText(trailDataItem.getRunStatus());
                this.speedText.setText(trailDataItem.getSpeed() + "km/h");
                this.timeText.setText(trailDataItem.getSendTime());

            }
        } else {
            // Any other what is taken as the address string from the reverse geocoder.
            String content = (String) msg.obj;
            this.locationText.setText(content);
        }
        // Returning false lets the Handler's own `handleMessage` run as well.
        return false;
    }


    @Override
    public void show(TrailDataItem trailDataItem) {
        super.show(trailDataItem);
        // Views are looked up in the activity on every call and their click listeners reattached.
        // The fields are read from the argument itself, so a null item throws here even though
        // `super.show` ignores it.
        this.locationText = (TextView) viewFinder.findViewById(R.id.tv_risk_trace_loc);
        this.statusText = (TextView) viewFinder.findViewById(R.id.tv_risk_trace_status);
        this.speedText = (TextView) viewFinder.findViewById(R.id.tv_risk_trace_speed);
        this.timeText = (TextView) viewFinder.findViewById(R.id.tv_risk_trace_data_time);
        this.playButton = (ImageButton) viewFinder.findViewById(R.id.btn_play);
        this.prevButton = (ImageButton) viewFinder.findViewById(R.id.btn_play_pre);
        this.nextButton = (ImageButton) viewFinder.findViewById(R.id.btn_play_next);
        this.progressBar = (SeekBar) viewFinder.findViewById(R.id.pb_play_progress);
        playButton.setOnClickListener(v -> onPlayClick(v));
        prevButton.setOnClickListener(v -> onPrevClick(v));
        nextButton.setOnClickListener(v -> onNextClick(v));
        this.locationText.setText(trailDataItem.getNowlocation());
        this.statusText.setText(trailDataItem.getRunStatus());
        this.speedText.setText(trailDataItem.getSpeed() + "km/h");
        this.timeText.setText(trailDataItem.getSendTime());
    }

    final void onPlayClick(View v) {
        // The button's selected state stands for playing: if selected, a click pauses; if not, it
        // starts or resumes.
        if (v.isSelected()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    final void onPrevClick(View v) {
        slowDown();
    }

    private void onNextClick(View v) {
        speedUp();
    }

    public void cancelCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void hide() {
        super.hide();
        if (trailOverlay != null) {
            trailOverlay.clearOverlays();
        }
        // Clearing running makes the worker leave its loops at its next check; `hide` does not
        // wait for it.
        if (playThread != null)
            playThread.setRunning(false);
        // Wakes a paused thread so that it ends, and lets the next playback start unpaused.
        setPaused(false);
        cancelCallbacks();
    }

    public void showTrail(TrailOverlay trailOverlay, List<TrailDataItem> trailDataBeanList, boolean flag) {
        LogUtil.log(logTag, "trailDataBeanList = " + trailDataBeanList.size() + "\n" + trailDataBeanList);
        this.trailOverlay = trailOverlay;

        // rootView must already be set by `bind`. The list replaces both the panel's and the
        // thread's data, but the thread is only created here, not started.
        trailOverlay.drawTrail(rootView.getContext(), trailDataBeanList, flag);
        if (playThread == null) {
            playThread = new PlaybackThread(trailOverlay);
        }
        this.trailData = trailDataBeanList;
        playThread.setTrailData(trailDataBeanList);
    }

    private void startPlayback() {
        this.playButton.setSelected(true);
        // A live thread is resumed. Otherwise a fresh thread is built, because a Thread can be
        // started only once.
        if (playThread.running) {
            setPaused( false );
            this.playButton.setSelected(true);
        } else {
            this.playThread = new PlaybackThread(trailOverlay);
            playThread.setTrailData(trailData);
            playThread.setRunning(true);
            playThread.start();
        }
    }

    private void pausePlayback() {
        setPaused( true );
        this.playButton.setSelected(false);
    }

    private void applySpeed() {
        // The default speedIndex 3 gives 300 ms per interpolation step.
        frameDelay = speedSteps[speedIndex];
    }


    private void speedUp() {
        if (speedIndex == 5) {
            return;
        }
        speedIndex++;
        applySpeed();
    }

    private void slowDown() {
        if (speedIndex == 2) {
            return;
        }
        speedIndex--;
        applySpeed();
    }

    private boolean paused = false;
    private String pauseLock = "";

    public void setPaused(boolean paused) {
        // Set before the wake-up, so a woken thread sees the new value.
        this.paused = paused;
        if (!paused) {
            synchronized (this.pauseLock ) {
                this.pauseLock.notifyAll();
            }
        }
    }

    class PlaybackThread extends Thread {
        /**
         * Checked before each segment and at the top of the outer loop; `hide` or the end of a
         * pass clears it.
         */
        private boolean running; // 是否继续执行

        private List<TrailDataItem> trailDataBeanList; // 轨迹数据对象

        private GeoCoder geoCoder = null;

        private TrailOverlay trailOverlay = null;

        public PlaybackThread(TrailOverlay trailOverlay) {
            this.trailOverlay = trailOverlay;

        }

        public void setTrailData(List<TrailDataItem> trailDataBeanList) {
            this.trailDataBeanList = trailDataBeanList;
            // Each call creates a new GeoCoder, whose reverse-geocode results reach the handler as
            // what 1 messages carrying the address.
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    handler.obtainMessage(1, result.getAddress()).sendToTarget();
                }
            });
        }

        private void setRunning(boolean flag) {
            this.running = flag;
        }

        @Override
        public void run() {
            // In practice only one pass is made, because `stopRunning` clears running at the end
            // of it.
            while (running) {
                // Segments run from point i to i+1, so n points give n-1 segments. A single point
                // gives none and goes straight to the final message.
                for (int i = 0; i < trailDataBeanList.size() - 1; i++) {
                    if (!running) {
                        break;
                    }
                    synchronized (pauseLock) {
                        // Pause is checked once per segment, so it takes effect at the next
                        // segment boundary. An interrupt while waiting is logged and playback
                        // continues.
                        if (paused) {
                            try {
                                pauseLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                        // The progress message and geocode request go out first; then the car
                        // jumps to the segment start and its heading is posted.
                        handler.obtainMessage(0, i, 0).sendToTarget();
                        TrailDataItem trailDataBean1 = trailDataBeanList.get(i);
                        TrailDataItem trailDataBean2 = trailDataBeanList.get(i + 1);
                        LatLng ll1 = new LatLng(Double.parseDouble(trailDataBean1.getLatitude()),
                                Double.parseDouble(trailDataBean1.getLongitude()));
                        geoCoder.reverseGeoCode( new ReverseGeoCodeOption().location( ll1 ) );
                        LatLng ll2 = new LatLng(Double.parseDouble(trailDataBean2.getLatitude()), Double
                                .parseDouble(trailDataBean2.getLongitude()));
                        trailOverlay.moveCarTo(ll1);//这里切换点

                        handler.post(() -> applyHeading(trailDataBean1));
                        double slope = GeoUtils.getSlope(ll1, ll2);// 斜率
                        // right means moving toward lower latitude. step is then positive, so x -= step
                        // counts down. Otherwise x counts up until it passes the end latitude.
                        boolean right = ll1.latitude > ll2.latitude;
                        double intercept = GeoUtils.getInterception( slope, ll1 );// 截距
                        // Example: going from latitude 30.000 to 30.003 with a move distance of
                        // 0.001, right is false and step is -0.001. x then takes about 30.000,
                        // 30.001, 30.002 and 30.003, roughly four frames or 1.2 s at the default
                        // 300 ms. Floating-point rounding can add or drop the last frame.
                        double step = (!right) ? -1 * GeoUtils.getMoveDistance( slope )
                                : GeoUtils.getMoveDistance( slope );// 每次减少的值
                        // 沿两点间直线逐步移动车辆
                        for(double x = ll1.latitude ; !((x > ll2.latitude) ^ right) ; x -= step){
                            LatLng point;
                            // Double.MAX_VALUE from `getSlope` marks the vertical case, where
                            // longitude stays at the start value. Otherwise the line is latitude =
                            // slope * longitude + intercept, solved for longitude.
                            if(slope == Double.MAX_VALUE){
                                point = new LatLng( x, ll1.longitude );
                            }else {
                                 point = new LatLng( x,
                                    (x - intercept) / slope );

                            }

                            // Each frame is posted to the handler and followed by a sleep of the
                            // current frameDelay, so speed changes apply mid-segment.
                            handler.post(() -> moveCar(point));
                            try {
                                Thread.sleep(frameDelay);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                }
                // Sends the last index so the panel shows the final point and resets progress and
                // the play button. This message is sent even when clearing running cut the pass
                // short.
                handler.obtainMessage(0, trailDataBeanList.size() - 1, 0).sendToTarget();
                stopRunning();
            }
        }

        private void applyHeading(TrailDataItem trailDataBean1) {
            try {
                // The direction is negated before rotating. A non-numeric direction is logged and
                // leaves the previous rotation.
                trailOverlay.rotateCar(-Integer.parseInt(trailDataBean1.getDirection()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        private void moveCar(LatLng ll) {
            trailOverlay.moveCarTo(ll);
        }

        public synchronized void stopRunning() {
            try {
                setRunning(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
