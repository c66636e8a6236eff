/*
 * Stand-in for com.github.rx1226:AppUpdater (looks up the app's latest version on the app store), which is
 * not served by Maven Central. No store is reachable here: every lookup answers onFailed, on the main thread.
 */
package com.github.rx1226.appupdater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppUpdater {

    public static final String STORE_NOT_REACHABLE = "App store not reachable";

    public interface OnFinishListener {
        void onSuccess(Update update);

        void onFailed(String errorMessage);
    }

    public static void getLatestAppVersion(Context context, final OnFinishListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(STORE_NOT_REACHABLE);
            }
        });
    }
}
