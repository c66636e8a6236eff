package com.github.brirebex.capture.utils;

/**
 * The answer to one permission request: whether it was granted, and whether the system will no
 * longer ask for it (no rationale to show).
 */
public class PermissionResult {

    private final String permission;
    private final boolean granted;
    private final boolean neverAskAgain;

    public PermissionResult(String permission, boolean granted, boolean neverAskAgain) {
        this.permission = permission;
        this.granted = granted;
        this.neverAskAgain = neverAskAgain;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isGranted() {
        return granted;
    }

    public boolean isNeverAskAgain() {
        return neverAskAgain;
    }
}
