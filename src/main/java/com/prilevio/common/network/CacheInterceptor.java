/*
 * Sets each request's User-Agent to android and, when the device is offline, makes the request be
 * answered from the cache. After the call it checks connectivity again and rewrites the response's
 * caching headers to match.
 */
package com.prilevio.common.network;

import com.prilevio.common.CoreApp;
import com.prilevio.common.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        // Removing the header first leaves a single User-Agent, because addHeader appends.
        newBuilder.removeHeader("User-Agent");
        newBuilder.addHeader("User-Agent", "android");
        Request build = newBuilder.build();
        // Offline requests are rebuilt with CacheControl.FORCE_CACHE as their cache control.
        request = !NetworkUtils.isConnected(CoreApp.getAppContext()) ?
                build.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build() : build;
        Response originResponse = chain.proceed(request);
        if (NetworkUtils.isConnected(CoreApp.getAppContext())) {
            return originResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 0)
                    .removeHeader("Pragma")
                    .build();
        } else {
            return originResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 2419200)
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
