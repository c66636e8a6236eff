/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which is not served by Maven Central.
 * Crash reporting is a remote service: here the calls only go to the log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.d(TAG, "logException", throwable);
    }
}
