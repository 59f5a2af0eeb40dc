package com.prilevio.monitor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Starts the app under Robolectric, its host here: the backend stand-in on this machine, the
 * Application and the launcher activity from the manifest; prints what the screen shows. With
 * -Dlaunch.user and -Dlaunch.password it logs in and prints the next screen too.
 * Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        Backend backend = AppTestSupport.startBackend();
        System.out.println("Backend stand-in at " + backend.baseUrl());
        Activity activity = AppTestSupport.launch().get();
        print(activity);
        String user = System.getProperty("launch.user");
        if (user != null) {
            ((EditText) activity.findViewById(R.id.et_username)).setText(user);
            ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("launch.password", ""));
            activity.findViewById(R.id.btn_login).performClick();
            AppTestSupport.waitFor(() -> AppTestSupport.nextStarted(activity) != null || activity.isFinishing()
                    || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
            Intent next = AppTestSupport.nextStarted(activity);
            if (next == null) {
                System.out.println("Message: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            } else {
                Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                AppTestSupport.waitFor(() -> true);
                Thread.sleep(500);
                AppTestSupport.waitFor(() -> true);
                print(home);
            }
        }
        backend.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println(id + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
