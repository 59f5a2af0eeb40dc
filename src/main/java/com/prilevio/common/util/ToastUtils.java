/*
 * Shows a short toast. As with any toast, call it from a thread with a Looper, usually the main
 * thread.
 */
package com.prilevio.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
