/* Stand-in for the Baidu location SDK, a location device: reports to its listeners the fix that the setting monitor.location gives ("latitude,longitude,gps|network,address"), and nothing when none is set. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final String addrStr;

    BDLocation(int locType, String addrStr) {
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
