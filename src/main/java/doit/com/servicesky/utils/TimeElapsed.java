/*
 * Measures wall-clock time between start() and end() and logs it as whole seconds and
 * milliseconds, using one static start time shared by all callers.
 */
package doit.com.servicesky.utils;

import android.util.Log;

import java.util.concurrent.TimeUnit;

public class TimeElapsed {
    static long startTime;

    public static void start(){
        startTime = System.currentTimeMillis();
    }

    public static void end(){
        long difference = System.currentTimeMillis() - startTime;

        Log.i("TimeElapsed", "Seconds "+TimeUnit.MILLISECONDS.toSeconds(difference));
        Log.i("TimeElapsed", "Millis "+difference);
    }
}
