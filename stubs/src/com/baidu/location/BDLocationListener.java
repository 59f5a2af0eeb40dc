/* Stand-in for the Baidu location SDK, a location device: reports to its listeners the fix that the setting monitor.location gives ("latitude,longitude,gps|network,address"), and nothing when none is set. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int code);
}
