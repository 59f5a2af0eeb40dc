/*
 * End-to-end login flows against a freshly started Backend. Each test launches the manifest's
 * launcher activity, fills the username and password fields and clicks login through the private
 * login helper. Success is judged by the started activity, the stored auth key, and a lookup of
 * the user at the Backend with that key. Failure is judged by the toast text and by nothing being
 * started.
 */
package com.prilevio.monitor.activity;

import static com.prilevio.monitor.AppTestSupport.nextStarted;
import static com.prilevio.monitor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.prilevio.monitor.AppTestSupport;
import com.prilevio.monitor.R;
import com.prilevio.monitor.common.ui.activity.HomeActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final AppTestSupport.BackendRule backend = new AppTestSupport.BackendRule();

    @Test
    public void appStartsAtTheLoginScreen() throws Exception {
        Activity activity = AppTestSupport.launch().get();

        assertTrue(activity instanceof LoginActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_username).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void seededUserOpensHomeWithTheSessionKept() throws Exception {
        Activity activity = login("admin", "admin123");

        // The answer arrives asynchronously, so the test pumps the looper until the next activity
        // Intent appears.
        waitFor(() -> nextStarted(activity) != null);
        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNotNull(PanoDemoApplication.getInstance().getAuthKey());
        // Asks the Backend which user the stored session belongs to, proving the key came from
        // this login rather than being any non-null value.
        Map<?, ?> user = (Map<?, ?>) backend.get().route("user/getUser.do",
                Collections.singletonMap("sessionId", PanoDemoApplication.getInstance().getAuthKey()));
        assertEquals("张伟", user.get("reaName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordStaysAndShowsTheFailure() throws Exception {
        Activity activity = login("admin", "wrong");

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        // This class never logs in through the rule, so a null key shows the failed attempt stored
        // nothing.
        assertNull(PanoDemoApplication.getInstance().getAuthKey());
    }

    private Activity login(String user, String password) throws Exception {
        Activity activity = AppTestSupport.launch().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }
}
