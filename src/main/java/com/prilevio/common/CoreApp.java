/*
 * Publishes the running application through a static field so code without a Context can reach the
 * application context.
 */
package com.prilevio.common;

import android.app.Application;
import android.content.Context;

import com.prilevio.common.util.AppInitializer;

/**
 * Android Application Class
 *
 */
public abstract class CoreApp extends Application {

    private static CoreApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init so the initializer can already call getAppContext.
        instance = this;
        AppInitializer.init(instance);
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
