/*
 * Builds Retrofit service proxies that share one OkHttp client, with RxJava call adapters and Gson
 * conversion. The client is built when the class loads, and building its cache calls
 * CoreApp.getAppContext, so this class must not be first used before the application's onCreate
 * has run. Each createService call makes a new Retrofit object around the shared client.
 */
package com.prilevio.common.network;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Rest API client
 */
public class ApiClient {

    /** Setting that points the client at another server, such as a backend on this machine. */
    public static final String BASE_URL_SETTING = "monitor.baseUrl";

    /**
     * BODY level logs request and response lines, headers and bodies.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY);

    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();

    /**
     * The same interceptor is registered as a network and an application interceptor. Timeouts are 10, 20 and 20 seconds.
     */
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.defaultTrustManager())
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(cacheInterceptor)
            .cache(CacheFactory.createCache())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    public static <T> T createService(Class<T> service) {
        // The base URL is read on every call, so changing the system property affects only
        // services created afterwards.
        return createService(service, getBaseUrl());
    }

    public static <T> T createService(Class<T> serviceClass,
                                      final String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }

    public static String getBaseUrl() {
        // Retrofit rejects a base URL that does not end in a slash, so a value set through this
        // property needs one too.
        return System.getProperty(BASE_URL_SETTING, "https://gps.example/test/");
    }

}
