/*
 * Shared setup for the app's Robolectric tests. startBackend launches the Backend from a seed file
 * on a free port and points ApiClient's base-URL property at it, and BackendRule wraps that per
 * test. login calls the Backend's user.do route directly and stores the session on
 * PanoDemoApplication, so screens opened afterwards see a signed-in user. Because the app's
 * answers arrive asynchronously, tests drive the main looper through waitFor and scrollToEnd, and
 * the fragment, host and presenter helpers reach into the screens under test.
 */
package com.prilevio.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.activity.PanoDemoApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The host's part for the app's tests: the backend stand-in on a free loopback port with the
 * app's base-URL setting pointing at it, the launcher activity from the manifest, and waiting
 * for answers on the main thread.
 */
public final class AppTestSupport {

    /**
     * No instances; every member is static.
     */
    private AppTestSupport() {
    }

    public static Backend startBackend() {
        try {
            // Port 0 lets the system pick a free port, so the property has to be set from
            // baseUrl() afterwards rather than from a fixed value.
            Backend backend = new Backend("stubs/backend/seed.json").start(0);
            System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl());
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The backend stand-in for each test: started before it, stopped after it. */
    public static class BackendRule extends org.junit.rules.ExternalResource {
        private Backend backend;

        @Override
        protected void before() {
            // Each test gets a new Backend built from the seed file, started before the test body
            // runs.
            backend = startBackend();
        }

        @Override
        protected void after() {
            backend.stop();
        }

        public Backend get() {
            return backend;
        }

        /** Logs in at the stand-in and keeps the session, as the login screen does. */
        public String login(String user, String password) {
            return AppTestSupport.login(backend, user, password);
        }
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second wall-clock limit; on expiry the test fails with an AssertionError instead of
        // hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // Runs the queued main-thread tasks, then sleeps briefly so work on other threads,
            // such as network calls, can post its results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted alongside the state that satisfied the condition, so
        // passing an always-true condition simply drains the looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity, as the manifest names it. */
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        // Resolves the launcher from the manifest instead of naming a class; if no launcher is
        // declared, the null intent fails at getComponent.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Logs in at the stand-in, as the login screen does, and keeps the session. */
    public static String login(Backend backend, String user, String password) {
        @SuppressWarnings("unchecked")
        Map<String, Object> answer = (Map<String, Object>) backend.route("user.do", map("username", user, "pwd", password));
        String session = (String) answer.get("sessionId");
        // Stores the key on the application, so screens opened afterwards carry this session.
        PanoDemoApplication.getInstance().setAuthKey(session);
        return session;
    }

    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> m = new java.util.HashMap<>();
        // Pairs the key at i with the value at i+1, e.g. map("username", "u", "pwd", "p") gives
        // two entries; an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return Collections.unmodifiableMap(m);
    }

    /** Scrolls the list to its last row and lets it lay out, as a user's swipe would. */
    public static void scrollToEnd(com.prilevio.common.widget.recyclerview.CoreRecyclerView list) {
        // Jumps to the last adapter position so the list reaches its end the way a swipe would.
        list.getRecyclerView().scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Ten 20 ms idles give the layout pass and any request it posts time to run on the main
        // looper.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The fragments under the given manager, at any depth. */
    public static java.util.List<android.support.v4.app.Fragment> fragments(android.support.v4.app.FragmentManager manager) {
        java.util.List<android.support.v4.app.Fragment> list = new java.util.ArrayList<>();
        // Depth-first: each fragment is followed by its children, so a parent always precedes its
        // descendants in the list.
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            list.add(f);
            list.addAll(fragments(f.getChildFragmentManager()));
        }
        return list;
    }

    /** The first fragment of the type under the given manager, at any depth. */
    public static <T> T fragment(android.support.v4.app.FragmentManager manager, Class<T> type) {
        for (android.support.v4.app.Fragment f : fragments(manager)) {
            // The first match in the depth-first order of fragments() wins; the result is null
            // when none matches.
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** An activity that shows the fragment, as a screen that holds it would. */
    public static android.support.v7.app.AppCompatActivity host(android.support.v4.app.Fragment fragment) {
        // A bare AppCompatActivity with no layout of its own; the fragment goes into
        // android.R.id.content, the activity's root content view.
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        // commitNow attaches synchronously, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The presenter the app's base joined to the fragment. */
    @SuppressWarnings("unchecked")
    public static <P> P presenter(com.prilevio.common.base.CoreBaseFragment<?, ?> fragment) {
        try {
            // Reads the private mPresenter field declared on CoreBaseFragment by reflection; a
            // rename there surfaces here as an AssertionError.
            java.lang.reflect.Field field = com.prilevio.common.base.CoreBaseFragment.class.getDeclaredField("mPresenter");
            field.setAccessible(true);
            return (P) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        // Peeks without consuming, so repeated calls return the same Intent; null when nothing was
        // started.
        return shadowOf(activity).peekNextStartedActivity();
    }
}
