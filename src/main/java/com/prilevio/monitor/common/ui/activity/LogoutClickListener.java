/*
 * Logout-button listener that forwards each click to HomeActivity.showLogoutDialog, so logout
 * always passes through the confirmation dialog; instances come only from create.
 */
package com.prilevio.monitor.common.ui.activity;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    private LogoutClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(HomeActivity activity) {
        return new LogoutClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.showLogoutDialog(view);
    }
}
