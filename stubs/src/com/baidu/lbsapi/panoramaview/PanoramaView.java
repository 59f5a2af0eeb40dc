/* Stand-in for the Baidu panorama SDK, which no registry serves here: keeps the point it is set to and tells its listener the load began and ended. */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    private PanoramaViewListener listener;
    private double longitude;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x9E, 0xC5, 0xE8));
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    /**
     * Reports begin and end at once; the SDK fetches the panorama first and may report an error.
     */
    public void setPanorama(double longitude, double latitude) {
        this.longitude = longitude;
        if (listener != null) {
            listener.onLoadPanoramaBegin();
            listener.onLoadPanoramaEnd("{\"x\":" + longitude + ",\"y\":" + latitude + "}");
        }
    }

    public double getPanoramaLongitude() {
        return longitude;
    }

    public void destroy() {
        listener = null;
    }
}
