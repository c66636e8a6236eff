/*
 * Delivers chart UI updates through this Handler's Looper. Callers on any thread, such as a
 * parsing thread, enqueue messages. These messages are handled on the thread that created the
 * handler, where they call the fragment. The fragment is held weakly, and a NullPointerException
 * raised once it is gone is logged instead of thrown.
 */
package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.view.HorizontalBarChartFragment;

import java.lang.ref.WeakReference;

public class HorizontalBarBarChartHandler extends Handler {

    private static final String TAG = "Handler";

    /**
     * Uses a weak reference so that queued messages do not keep the fragment alive. Once the
     * fragment is collected, get() returns null and handleMessage ends in the caught
     * NullPointerException.
     */
    private final WeakReference<Fragment> FRAGMENT;

    private static final int WHAT_SET_DATE_TEXT = 1;
    private static final int WHAT_NOTIFY_UPDATE_CHART_DATA = 2;
    private static final int WHAT_SET_LEGEND_DATA = 3;

    private static final String KEY_DATE_TEXT = "KEY_DATE_TEXT";
    private static final String KEY_LEGEND_ITEM_NAME_ARR = "KEY_LEGEND_ITEM_NAME_ARR";
    private static final String KEY_LEGEND_ITEM_VISIBLE_ARR = "KEY_LEGEND_ITEM_VISIBLE_ARR";

    public HorizontalBarBarChartHandler(Fragment fragment) {
        this.FRAGMENT = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {

        // The cast assumes the constructor received a HorizontalBarChartFragment; any other
        // Fragment type throws ClassCastException, which the catch below does not handle.
        HorizontalBarChartFragment fragment = (HorizontalBarChartFragment) FRAGMENT.get();

        try {

            switch (msg.what) {

                case WHAT_SET_DATE_TEXT:

                    Bundle bundle = msg.getData();
                    String dateText = bundle.getString(KEY_DATE_TEXT);

                    fragment.setDataText(dateText);
                    break;


                case WHAT_NOTIFY_UPDATE_CHART_DATA:

                    fragment.notifyUpdateChartData();

                    break;

                case WHAT_SET_LEGEND_DATA:

                    bundle = msg.getData();
                    // The colors travel under KEY_LEGEND_ITEM_VISIBLE_ARR, the same key
                    // setLegendData writes, so the two sides must change together.
                    int[] colors = bundle.getIntArray(KEY_LEGEND_ITEM_VISIBLE_ARR);
                    String[] names = bundle.getStringArray(KEY_LEGEND_ITEM_NAME_ARR);

                    fragment.setLegendData(colors, names);
                    break;
            }

        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void setDateText(String text) {

        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATE_TEXT, text);

        sendMessage(WHAT_SET_DATE_TEXT, bundle);
    }

    public void setLegendData(int[] colors, String[] names) {

        Bundle bundle = new Bundle();
        bundle.putIntArray(KEY_LEGEND_ITEM_VISIBLE_ARR, colors);
        bundle.putStringArray(KEY_LEGEND_ITEM_NAME_ARR, names);

        sendMessage(WHAT_SET_LEGEND_DATA, bundle);
    }

    public void notifyUpdateChartData() {
        sendMessage(WHAT_NOTIFY_UPDATE_CHART_DATA, null);
    }

    /**
     * obtainMessage takes a pooled Message already targeted at this handler. Data is attached only
     * when a bundle is given, so notifyUpdateChartData sends a bare message.
     */
    private void sendMessage(int what, Bundle bundle) {
        Message message = obtainMessage(what);

        if (null != bundle) {
            message.setData(bundle);
        }

        message.sendToTarget();
    }
}
