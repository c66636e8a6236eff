/*
 * Reports whether the device declares a given system feature, as reported by the package manager.
 */
package com.github.brirebex.capture.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class HardwareUtils {
    public static boolean checkHardware(Fragment fragment, String feature) {
        return checkHardware(fragment.getContext(), feature);
    }

    public static boolean checkHardware(Context context, String feature) {
        // A detached fragment gives a null context, so the answer is false rather than a crash.
        if (context == null || feature == null) return false;
        return context.getPackageManager().hasSystemFeature(feature);
    }
}
