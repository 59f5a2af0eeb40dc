/*
 * init has no body, so a call has no effect.
 */
package com.prilevio.common.util;

import android.app.Application;

/**
 * App-wide start-up, run once from CoreApp.onCreate
 */
public class AppInitializer {

    public static void init(Application application) {
    }
}
