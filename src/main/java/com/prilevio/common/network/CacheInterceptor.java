package com.prilevio.common.network;

import com.prilevio.common.CoreApp;
import com.prilevio.common.util.NetworkUtils;

import java.io.IOException;

import okhttp3.q;
import okhttp3.v;
import okhttp3.x;

public class CacheInterceptor implements q {
    @Override
    public x a(q.a chain) throws IOException {
        v request = chain.a();
        v.a newBuilder = request.e();
        // The old User-Agent is removed first so exactly one header is sent.
        newBuilder.b("User-Agent");
        newBuilder.b("User-Agent", "android");
        v build = newBuilder.a();
        // Offline requests are rebuilt with okhttp3.d.b as their cache control.
        request = !NetworkUtils.isConnected(CoreApp.getAppContext()) ?
                build.e().a(okhttp3.d.b).a() : build;
        x originResponse = chain.a(request);
        if (NetworkUtils.isConnected(CoreApp.getAppContext())) {
            return originResponse.i()
                    .a("Cache-Control", "public, max-age=" + 0)
                    .b("Pragma")
                    .a();
        } else {
            return originResponse.i()
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + 2419200)
                    .b("Pragma")
                    .a();
        }
    }
}
