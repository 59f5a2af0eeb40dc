/*
 * Logs at info or debug level. String.valueOf turns a null message into the text null.
 */
package com.prilevio.common.util;

import android.util.Log;

/**
 * Log helpers
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
