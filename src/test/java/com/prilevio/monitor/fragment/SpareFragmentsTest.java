/*
 * Hosts single fragments and one presenter away from their usual screens under Robolectric, using
 * the backend from BackendRule and an admin login before each test. Each test hosts a fragment
 * through AppTestSupport.host and polls with waitFor until the asynchronous load shows. The cases
 * cover a risk list for one level, the chat fragment's raw answer from a working, a missing and an
 * unreachable server, permission and map starts from the friend fragment, and the statistics
 * presenter's figures and its logged-out redirect.
 */
package com.prilevio.monitor.fragment;

import static com.prilevio.monitor.AppTestSupport.nextStarted;
import static com.prilevio.monitor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.monitor.AppTestSupport;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.BaiduMapActivity;
import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.statistics.bean.RespStatisticsDataBean;
import com.prilevio.monitor.statistics.presenter.StatisticsDataPresenter;
import com.prilevio.monitor.statistics.ui.fragment.StatisticsLabelFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SpareFragmentsTest {

    @Rule
    public final AppTestSupport.BackendRule backend = new AppTestSupport.BackendRule();
    private String session;

    @Before
    public void start() {
        session = backend.login("admin", "admin123");
    }

    @Test
    public void lvFragmentListsTheHighRisksOfItsLevel() {
        LvFragment fragment = new LvFragment();
        Bundle args = new Bundle();
        // Level argument "3" selects the backend's two rows for that level.
        args.putString("level", "3");
        fragment.setArguments(args);
        AppTestSupport.host(fragment);

        // The fragment's root view is the CoreRecyclerView itself.
        CoreRecyclerView list = (CoreRecyclerView) fragment.getView();
        waitFor(() -> list.getAdapter().getData().size() == 2);
    }

    @Test
    public void chatFragmentPostsItsLoginToTheConfiguredServerAndShowsTheAnswer() {
        ChatFragment fragment = new ChatFragment();
        AppTestSupport.host(fragment);
        TextView answer = fragment.getView().findViewById(R.id.id_chat_tv);

        // The text view shows the server answer as raw JSON; the check looks for a status field of
        // 500.
        waitFor(() -> answer.getText().toString().contains("\"status\":500"));
    }

    @Test
    public void chatFragmentShowsAnErrorAnswerAndAFailedConnection() throws Exception {
        // The BASE_URL_SETTING system property points the client at a path the backend does not
        // serve, and the error body must be shown as it arrives.
        System.setProperty(com.prilevio.common.network.ApiClient.BASE_URL_SETTING, backend.get().baseUrl() + "none/");
        ChatFragment missing = new ChatFragment();
        AppTestSupport.host(missing);
        TextView answer = missing.getView().findViewById(R.id.id_chat_tv);
        waitFor(() -> answer.getText().toString().contains("no such path"));

        int closed;
        // Binding port 0 takes a free port from the system, and closing the socket at the end of
        // the try block leaves nothing listening there, so the next request cannot connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(com.prilevio.common.network.ApiClient.BASE_URL_SETTING, "http://127.0.0.1:" + closed + "/test/");
        ChatFragment unreachable = new ChatFragment();
        AppTestSupport.host(unreachable);
        TextView failure = unreachable.getView().findViewById(R.id.id_chat_tv);
        // A failed connection shows the fixed failure text instead of an answer.
        waitFor(() -> failure.getText().toString().equals("数据加载失败ヽ(≧Д≦)ノ"));
    }

    @Test
    public void friendFragmentAsksForPermissionsAndOpensTheMap() {
        FriendFragment fragment = new FriendFragment();
        AppCompatActivity host = AppTestSupport.host(fragment);
        // Under Robolectric a permission request shows up as a started activity whose action
        // contains REQUEST_PERMISSIONS; hosting the fragment is enough to trigger it.
        assertTrue(nextStarted(host).getAction().contains("REQUEST_PERMISSIONS"));

        // The button starts the map activity, which is then built separately to check that its
        // content holds exactly one shown map view.
        fragment.getView().findViewById(R.id.button).performClick();
        assertEquals(BaiduMapActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        android.view.ViewGroup content = map.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof com.baidu.mapapi.map.MapView);
        assertTrue(content.getChildAt(0).isShown());
    }

    @Test
    public void homePageFiguresComeFromTheServerAndALoggedOutAnswerOpensLogin() throws Exception {
        StatisticsLabelFragment view = StatisticsLabelFragment.newInstance(-1);
        AppTestSupport.host(view);
        AtomicReference<RespStatisticsDataBean> shown = new AtomicReference<>();
        StatisticsDataPresenter presenter = AppTestSupport.presenter(view);
        // The presenter's mView field, declared in BasePresenter, is swapped by reflection for a
        // proxy over the view class's interfaces.
        java.lang.reflect.Field viewField = com.prilevio.common.base.BasePresenter.class.getDeclaredField("mView");
        viewField.setAccessible(true);
        Object original = viewField.get(presenter);
        viewField.set(presenter, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                original.getClass().getInterfaces(), (proxy, method, args) -> {
                    if (method.getName().equals("showContent")) {
                        shown.set((RespStatisticsDataBean) args[0]);
                    }
                    return method.invoke(original, args);
                }));

        presenter.getList(Collections.singletonMap("sessionId", session));
        waitFor(() -> shown.get() != null);

        // The file total and the level-five figure come straight from the backend's answer.
        assertEquals("14", shown.get().getFileTotal());
        assertEquals("11", shown.get().getRiskLevelFive());

        AppCompatActivity host = (AppCompatActivity) view.getActivity();
        // Passes the session id "expired" instead of the login session; the presenter's logged-out
        // handling must finish the host and open LoginActivity.
        presenter.getList(Collections.singletonMap("sessionId", "expired"));
        waitFor(host::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }
}
