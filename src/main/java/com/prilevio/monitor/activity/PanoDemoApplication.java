/*
 * One instance per process, reached statically; the session id lives only in this field, null
 * until a login succeeds.
 */
package com.prilevio.monitor.activity;

import com.prilevio.common.CoreApp;

/**
 * The app's Application: keeps the session id that every request sends as "sessionId"
 */
public class PanoDemoApplication extends CoreApp {

    private static PanoDemoApplication instance;

    private String authKey;

    @Override
    public void onCreate() {
        // Set before super.onCreate, so getInstance already works while the base class starts up.
        instance = this;
        super.onCreate();
    }

    public static PanoDemoApplication getInstance() {
        return instance;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }
}
