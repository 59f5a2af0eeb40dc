/*
 * Checks that RxPermissions refuses, with IllegalStateException, a permission result for which no
 * request is pending.
 */
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {

    @Test(expected = IllegalStateException.class)
    public void resultWithoutAPendingRequestIsRefused() {
        RxPermissions permissions = RxPermissions.getInstance(RuntimeEnvironment.getApplication());

        // A granted camera result under request code 1 is delivered without any request having
        // been made.
        permissions.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_GRANTED}, new boolean[]{false});
    }
}
