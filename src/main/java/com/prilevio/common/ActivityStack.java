/*
 * Keeps one process-wide stack of activities: push records an activity and popActivity drops it
 * and finishes it. The stack is static, so every caller of getInstance shares the same list.
 */
package com.prilevio.common;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理器
 *
 */
public class ActivityStack {

    private static Stack<Activity> activities;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /*
     * 添加activity
	 */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    /*
     * 移除activity
    */
    public void popActivity(Activity activity) {
        if (activity != null) {
            if (activities != null) {
                activities.remove(activity);
            }
            // Finishing happens even when the stack was never created or does not hold this
            // activity.
            activity.finish();
        }
    }
}
