/*
 * Creates the HTTP response cache in a data/NetCache folder under the app's cache directory,
 * capped at 50 * 1024 * 1024 = 52,428,800 bytes.
 */
package com.prilevio.common.network;

import com.prilevio.common.CoreApp;

import java.io.File;

public class CacheFactory {
    public static okhttp3.Cache createCache() {
        //缓存路径 缓存目录
        File httpCacheDirectory = new File(CoreApp.getAppContext().getCacheDir().getAbsolutePath() +
                File.separator + "data/NetCache");
        return new okhttp3.Cache(httpCacheDirectory, 50 * 1024 * 1024);
    }
}
