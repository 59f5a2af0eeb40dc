/*
 * Immutable value carrying one permission's name with its grant and rationale flags; the
 * constructor fixes all three, and they are read directly as public final fields.
 */
package com.tbruyelle.rxpermissions;

/**
 * A permission's result: its name, whether it was granted, and whether a rationale is due
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
