/*
 * Queues date-text and chart-refresh requests on the Looper of the thread that built the handler,
 * then passes them to the vertical bar chart fragment. Callers on any thread call setDateText or
 * notifyUpdateChartData, which wrap a message code and an optional bundle. handleMessage later
 * unwraps the message on the handler's thread and calls the matching fragment method.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.view.VerticalBarChartFragment;

import java.lang.ref.WeakReference;

public class VerticalBarChartHandler extends Handler {
    private static final int WHAT_SET_DATE_TEXT = 1;
    private static final int WHAT_NOTIFY_UPDATE_CHART_DATA = 2;
    private static final String TAG = "VerticalBarChartHandler";
    private static final String KEY_DATE_TEXT = "KEY_DATE_TEXT";
    /**
     * Held weakly so that queued messages do not keep a destroyed fragment alive; get() gives null
     * once the fragment is collected.
     */
    private final WeakReference<Fragment> FRAGMENT;

    public VerticalBarChartHandler(Fragment fragment) {
        this.FRAGMENT = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast assumes the fragment passed in is a VerticalBarChartFragment. If the reference
        // was cleared, the call below throws NullPointerException, which is caught and logged.
        VerticalBarChartFragment fragment = (VerticalBarChartFragment) FRAGMENT.get();
        try {
            switch (msg.what) {
                case WHAT_SET_DATE_TEXT:
                    fragment.setDataText(msg.getData().getString(KEY_DATE_TEXT));
                    break;
                case WHAT_NOTIFY_UPDATE_CHART_DATA:
                    fragment.notifyUpdateChartData();
                    break;
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void setDateText(String dateText) {
        Bundle data = new Bundle();
        data.putString(KEY_DATE_TEXT, dateText);
        sendMessage(WHAT_SET_DATE_TEXT, data);
    }

    public void notifyUpdateChartData() {
        sendMessage(WHAT_NOTIFY_UPDATE_CHART_DATA, null);
    }

    private void sendMessage(int what, Bundle data) {
        Message msg = obtainMessage(what);
        // Only the date-text message carries a bundle; the refresh message is sent with none.
        if (null != data)
            msg.setData(data);
        msg.sendToTarget();
    }
}
