package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.subjects.PublishSubject;

public class RxPermissions {

    static RxPermissions a;
    private Context b;
    private Map<String, PublishSubject<a>> c = new HashMap<>();
    private boolean d = false;

    public static RxPermissions a(Context context) {
        if (a == null) {
            // Holds the application context rather than the passed one, so the caller's activity
            // is not retained by this singleton.
            a = new RxPermissions(context.getApplicationContext());
        }
        return a;
    }

    RxPermissions(Context context) {
        this.b = context;
    }

    private void a(String message) {
        if (d) {
            // Logging happens only when d is set.
            Log.d("RxPermissions", message);
        }
    }

    /**
     * The three arrays are read in parallel by index. Every permission must have a pending subject
     * or this throws.
     */
    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults,
                                    boolean[] shouldShowRequestPermissionRationales) {
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            a("onRequestPermissionsResult  " + permissions[i]);
            PublishSubject<a> subject = c.get(permissions[i]);
            if (subject == null) {
                throw new IllegalStateException(
                        "RxPermissions.onRequestPermissionsResult invoked but didn't " +
                                "find the corresponding permission request.");
            }
            // The entry is removed before emitting, so a result is delivered once per request.
            c.remove(permissions[i]);
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(
                    new a(permissions[i], granted, shouldShowRequestPermissionRationales[i]));
            subject.onCompleted();
        }
    }
}
