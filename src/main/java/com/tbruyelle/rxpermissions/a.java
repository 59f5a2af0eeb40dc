package com.tbruyelle.rxpermissions;

/**
 * A permission's result: its name, whether it was granted, and whether a rationale is due
 */
public class a {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public a(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
