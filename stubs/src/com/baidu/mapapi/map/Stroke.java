/* Stand-in for the Baidu map SDK, which no registry serves here: keeps what the app puts on the map so that a screen and a test can read it. */
package com.baidu.mapapi.map;

public final class Stroke {

    public Stroke(int strokeWidth, int color) {
    }
}
