/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; not served by Maven Central): a plain
 * player that lets the code run (it keeps the media source and the play flag, plays nothing).
 * Only the members the project calls.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public class Util {
    /** "<app name>/<version name> (Linux;Android <release>) ExoPlayerLib". */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
