/*
 * Delivers runtime permission results to Rx subscribers. mSubjects holds one PublishSubject per
 * pending permission name, and onRequestPermissionsResult emits a Permission to that subject and
 * completes it. getInstance keeps a single instance built on the application context.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.subjects.PublishSubject;

public class RxPermissions {

    static RxPermissions sSingleton;
    private Context mCtx;
    private Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();
    private boolean mLogging = false;

    public static RxPermissions getInstance(Context context) {
        if (sSingleton == null) {
            // Holding the application context keeps the singleton from retaining an activity.
            sSingleton = new RxPermissions(context.getApplicationContext());
        }
        return sSingleton;
    }

    RxPermissions(Context context) {
        this.mCtx = context;
    }

    private void log(String message) {
        if (mLogging) {
            Log.d("RxPermissions", message);
        }
    }

    /**
     * The three arrays run in parallel. For example, permissions {CAMERA}, grantResults
     * {PERMISSION_GRANTED} and rationales {false} emit Permission(CAMERA, true, false).
     */
    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults,
                                    boolean[] shouldShowRequestPermissionRationales) {
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            log("onRequestPermissionsResult  " + permissions[i]);
            PublishSubject<Permission> subject = mSubjects.get(permissions[i]);
            if (subject == null) {
                throw new IllegalStateException(
                        "RxPermissions.onRequestPermissionsResult invoked but didn't " +
                                "find the corresponding permission request.");
            }
            // The subject is removed before emitting, so a second result for the same name throws;
            // permissions earlier in the array have already been emitted by then.
            mSubjects.remove(permissions[i]);
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(
                    new Permission(permissions[i], granted, shouldShowRequestPermissionRationales[i]));
            subject.onCompleted();
        }
    }
}
