/*
 * Exercises ApiClient against a MockWebServer whose URL goes into the base-URL system property
 * before each test and is cleared after. Services are built from Retrofit interfaces: LoginApi for
 * the login call, and the local Probe to read raw response headers. The tests pin down the login
 * request's shape, the HTTPS default, how online answers' headers are rewritten, and cache-only
 * behaviour when the connectivity shadow reports no network.
 */
package com.prilevio.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.prilevio.monitor.api.LoginApi;
import com.prilevio.monitor.common.bean.RespLoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.POST;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Returns Response rather than the bean, so a test can inspect the headers as ApiClient left
     * them.
     */
    interface Probe {
        @POST("user.do")
        Observable<Response<RespLoginBean>> call();
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        // The trailing slash matters: Retrofit resolves the relative "user.do" against it, giving
        // the "/test/user.do" path asserted below.
        System.setProperty(ApiClient.BASE_URL_SETTING, server.url("/test/").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(ApiClient.BASE_URL_SETTING);
        server.shutdown();
    }

    @Test
    public void serviceSendsRequestToConfiguredServerAndParsesAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":200,\"sessionId\":\"s-1\"}"));

        RespLoginBean bean = ApiClient.createService(LoginApi.class).login("admin", "secret").toBlocking().first();

        assertEquals(200, bean.getStatus());
        assertEquals("s-1", bean.getSessionId());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/test/user.do", request.getPath());
        // Login is expected as a form-encoded body with the fields username and pwd, in that
        // order.
        assertEquals("username=admin&pwd=secret", request.getBody().readUtf8());
        assertEquals("android", request.getHeader("User-Agent"));
    }

    @Test
    public void defaultServerIsReachedOverHttps() {
        // With the override removed, the scheme checked is the one getBaseUrl yields by default.
        System.clearProperty(ApiClient.BASE_URL_SETTING);

        assertEquals("https", okhttp3.HttpUrl.get(ApiClient.getBaseUrl()).scheme());
    }

    @Test
    public void onlineResponseIsMarkedFresh() {
        server.enqueue(new MockResponse().setBody("{}").addHeader("Pragma", "no-cache"));

        Response<RespLoginBean> response = ApiClient.createService(Probe.class).call().toBlocking().first();

        assertEquals("public, max-age=0", response.headers().get("Cache-Control"));
        assertEquals(null, response.headers().get("Pragma"));
    }

    @Test
    public void offlineRequestIsAnsweredFromCacheWithoutReachingServer() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline for the app, so the request is expected to be
        // rewritten to be answered only from the cache.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        server.enqueue(new MockResponse().setBody("{}"));

        try {
            ApiClient.createService(LoginApi.class).login("admin", "secret").toBlocking().first();
            throw new AssertionError("an offline POST has nothing cached");
        } catch (HttpException e) {
            // A POST has no cached entry, so the call fails with 504 without a network round trip,
            // and the 504's headers are expected to carry the offline Cache-Control.
            assertEquals(504, e.code());
            assertTrue(e.response().headers().get("Cache-Control").contains("only-if-cached, max-stale=2419200"));
        }
        // The enqueued answer stays unused, which shows nothing reached the server.
        assertEquals(0, server.getRequestCount());
    }
}
