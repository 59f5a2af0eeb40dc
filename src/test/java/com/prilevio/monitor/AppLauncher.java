/*
 * Runnable entry point rather than a check. It starts the Backend, launches the manifest's
 * launcher activity through AppTestSupport, and dumps every visible TextView in the window's view
 * tree to standard output before stopping the Backend. The two print overloads walk the tree
 * depth-first from the decor view.
 */
package com.prilevio.monitor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Starts the app under Robolectric, its host here: the backend stand-in on this machine, the
 * Application and the launcher activity from the manifest; prints what the screen shows.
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
        backend.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so returning here skips its children too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views without an id report View.NO_ID (-1), so they print as a dash instead of
            // failing the resource-name lookup.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            // Empty fields print their hint in parentheses, so input boxes still show up in the
            // dump.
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
