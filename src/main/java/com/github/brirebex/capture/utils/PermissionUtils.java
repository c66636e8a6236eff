/*
 * Checks, requests and reads back runtime permissions for a fragment. Requests always carry one
 * fixed request code, and getPermissionResults only turns the callback's arrays into results when
 * that code matches.
 */
package com.github.brirebex.capture.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    private static final int PERMISSION_REQUEST = 1;

    public static boolean checkPermission(Fragment fragment, String permission) {
        return checkPermission(fragment.getContext(), permission);
    }

    public static boolean checkPermission(Context context, String permission) {
        if (context == null || permission == null) return false;

        // Before API 23 permissions are granted at install time, so any permission counts as
        // granted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED;
        } else return true;
    }

    public static void requestPermission(Fragment fragment, String permission) {
        requestPermission(fragment, new String[]{permission});
    }

    public static void requestPermission(Fragment fragment, String[] permissions) {
        if (fragment == null || permissions == null || permissions.length <= 0) return;
        fragment.requestPermissions(permissions, PERMISSION_REQUEST);
    }

    public static List<PermissionResult> getPermissionResults(Fragment fragment, int requestCode,
                                                              String[] permissions,
                                                              int[] grantResults) {
        List<PermissionResult> permissionResults = new ArrayList<>();
        if (fragment == null || permissions == null || grantResults == null || permissions.length <= 0)
            return permissionResults;
        // Arrays of different lengths would pair permissions with the wrong grant values, so an
        // empty list is returned.
        if (permissions.length != grantResults.length) return permissionResults;

        if (PERMISSION_REQUEST == requestCode) {
            for (int i = 0; i < permissions.length; i++) {
                // Each entry pairs the permission with whether its grant value equals
                // PERMISSION_GRANTED and with the negated rationale check; e.g. a denied
                // permission for which no rationale would be shown gives (permission, false,
                // true).
                permissionResults.add(new PermissionResult(permissions[i],
                        grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        !fragment.shouldShowRequestPermissionRationale(permissions[i])));
            }
        }

        return permissionResults;
    }
}
