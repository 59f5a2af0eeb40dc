/* Stand-in for the Baidu panorama SDK, which no registry serves here: keeps the point it is set to and tells its listener the load began and ended. */
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onMessage(String message, int what);

    void onCustomMarkerClick(String key);

    void onDescriptionLoadEnd(String description);
}
