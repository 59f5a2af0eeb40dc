/* Stand-in for the Baidu location SDK, a location device: reports to its listeners the fix that the setting monitor.location gives ("latitude,longitude,gps|network,address"), and nothing when none is set. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String FIX_SETTING = "monitor.location";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation fix = readFix();
            if (!started || fix == null) {
                return;
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here; the SDK's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readFix() {
        String setting = System.getProperty(FIX_SETTING);
        if (setting == null || setting.isEmpty()) {
            return null;
        }
        String[] parts = setting.split(",", 4);
        int type = "gps".equals(parts[2]) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        String address = option.needAddress && parts.length > 3 ? parts[3] : null;
        return new BDLocation(type, address);
    }
}
