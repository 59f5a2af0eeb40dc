package com.prilevio.common.network;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.t;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.l;

/**
 * Rest API client
 */
public class ApiClient {

    /**
     * BODY level logs full request and response bodies.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
            .a(HttpLoggingInterceptor.Level.BODY);

    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();

    /**
     * The same interceptor is registered through both b and a. Timeouts are 10, 20 and 20 seconds.
     */
    private static t httpClient = new t.a()
            .a(SslUtils.createSslSocketFactory())
            .a(loggingInterceptor)
            .b(cacheInterceptor)
            .a(cacheInterceptor)
            .a(CacheFactory.createCache())
            .a(10, TimeUnit.SECONDS)
            .b(20, TimeUnit.SECONDS)
            .c(20, TimeUnit.SECONDS)
            .a(true)
            .a();

    public static <T> T createService(Class<T> service) {
        return createService(service, getBaseUrl());
    }

    public static <T> T createService(Class<T> serviceClass,
                                      final String baseUrl) {
        String finalBaseUrl = baseUrl;

        // A new Retrofit is built per call, but the static httpClient shares its cache and
        // connection pool.
        l retrofit = new l.a()
                .a(finalBaseUrl)
                .a(httpClient)
                .a(RxJavaCallAdapterFactory.a())
                .a(retrofit2.a.a.a.a())
                .a();

        return retrofit.a(serviceClass);
    }

    public static String getBaseUrl() {
        return "http://gps.example/test/";
    }

}
