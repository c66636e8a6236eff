/*
 * Carries text updates to the step chart fragment through the handler's message queue. The setter
 * methods pack strings into a Bundle under fixed keys and post a message. handleMessage later
 * unpacks them on the handler's looper thread and calls the matching fragment setter. The fragment
 * is held weakly, so a message that arrives after the fragment is gone hits a null and is logged
 * instead of updating anything.
 */
package doit.com.servicesky.dashboard.step_chart.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.dashboard.step_chart.view.StepChartFragment;

import java.lang.ref.WeakReference;

public class StepChartHandler extends Handler {
    private static final String TAG = "StepChartHandler";

    private static final int WHAT_SET_DATE_TEXT = 1;
    private static final int WHAT_SET_DIFFERENCE_TIME_TEXT = 2;

    private static final String KEY_DATE_TEXT = "KEY_DATE_TEXT";
    private static final String KEY_DIFFERENCE_TIME_TEXT_1 = "KEY_DIFFERENCE_TIME_TEXT_1";
    private static final String KEY_DIFFERENCE_TIME_TEXT_2 = "KEY_DIFFERENCE_TIME_TEXT_2";
    private static final String KEY_DIFFERENCE_TIME_TEXT_3 = "KEY_DIFFERENCE_TIME_TEXT_3";

    /**
     * Weak so that queued messages do not keep the fragment alive; get() may return null by the
     * time a message is handled.
     */
    private final WeakReference<Fragment> FRAGMENT;

    public StepChartHandler(Fragment stepChartFragment) {
        this.FRAGMENT = new WeakReference<>(stepChartFragment);
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast assumes the held fragment is a StepChartFragment; a null result surfaces as the
        // NullPointerException caught below.
        StepChartFragment stepChartFragment = (StepChartFragment)FRAGMENT.get();

        try {
            Bundle bundle;
            switch (msg.what) {
                case WHAT_SET_DATE_TEXT:
                    bundle = msg.getData();
                    stepChartFragment.setDateText(bundle.getString(KEY_DATE_TEXT));
                    break;

                case WHAT_SET_DIFFERENCE_TIME_TEXT:
                    bundle = msg.getData();
                    // The three keys map, in order, to steps, kcal and minutes, matching the
                    // argument order of setDifferenceTime.
                    stepChartFragment.setDifferenceTime(
                            bundle.getString(KEY_DIFFERENCE_TIME_TEXT_1),
                            bundle.getString(KEY_DIFFERENCE_TIME_TEXT_2),
                            bundle.getString(KEY_DIFFERENCE_TIME_TEXT_3)
                    );
                    break;

                default:
                    break;
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void setDateText(String date) {
        final Bundle DATA = new Bundle();
        DATA.putString(KEY_DATE_TEXT, date);
        sendMessage(WHAT_SET_DATE_TEXT, DATA);
    }

    public void setDifferenceTime(String steps, String kcal, String mins) {
        final Bundle DATA = new Bundle();
        DATA.putString(KEY_DIFFERENCE_TIME_TEXT_1, steps);
        DATA.putString(KEY_DIFFERENCE_TIME_TEXT_2, kcal);
        DATA.putString(KEY_DIFFERENCE_TIME_TEXT_3, mins);
        sendMessage(WHAT_SET_DIFFERENCE_TIME_TEXT, DATA);
    }

    private void sendMessage(int what, Bundle data) {
        Message msg = obtainMessage(what);

        if(data != null)
            msg.setData(data);

        msg.sendToTarget();
    }
}
