/*
 * Carries line-chart updates as messages: the public methods pack date text, or legend visibility
 * flags and names, into a Bundle under a message code. handleMessage later unpacks them on the
 * handler's looper thread and calls the matching LineChartFragment method. The fragment is held
 * only weakly, so a pending message does not keep it alive.
 */
package doit.com.servicesky.dashboard.line_chart.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.dashboard.line_chart.view.LineChartFragment;

import java.lang.ref.WeakReference;

/**
 * 折線圖處理。
 */
public class LineChartHandler extends Handler {
    //--------------------------------------Class Private Members
    private final static String TAG = "LineChartHandler";
    /**
     * Each message code selects one case in handleMessage, and the key constants name the Bundle
     * entries those cases read.
     */
    private final static int WHAT_SET_DATE_TEXT = 1;
    private final static int WHAT_NOTIFY_UPDATE_CHART_DATA = 2;
    private final static int WHAT_SET_LEGEND_DATA = 3;
    private final static String KEY_DATE_TEXT = "KEY_DATE_TEXT";
    private final static String KEY_LEGEND_ITEM_VISIBLE_ARR = "KEY_LEGEND_ITEM_VISIBLE_ARR";
    private final static String KEY_LEGEND_ITEM_NAME_ARR = "KEY_LEGEND_ITEM_NAME_ARR";

    //--------------------------------------Instance Members
    private final WeakReference<Fragment> FRAGMENT;

    //--------------------------------------Override Methods
    public LineChartHandler(Fragment lineChartFragment) {
        // The no-argument Handler constructor binds to the looper of the thread that creates it,
        // so messages are handled on that thread.
        super();
        this.FRAGMENT = new WeakReference<>(lineChartFragment);
    }

    @Override
    public void handleMessage(Message msg) {
        // If the fragment has been garbage collected, get() returns null and the call below throws
        // a NullPointerException, which is caught and logged, so the message is dropped; the cast
        // requires the handler to have been built with a LineChartFragment.
        LineChartFragment lineChartFragment = (LineChartFragment) FRAGMENT.get();
        try {
            switch (msg.what) {
                case WHAT_SET_DATE_TEXT:
                    Bundle bundle1 = msg.getData();
                    lineChartFragment.setDataText(bundle1.getString(KEY_DATE_TEXT));
                    break;
                case WHAT_NOTIFY_UPDATE_CHART_DATA:
                    lineChartFragment.notifyUpdateChartData();
                    break;
                case WHAT_SET_LEGEND_DATA:
                    Bundle bundle2 = msg.getData();
                    // Both arrays come from the same message, so they arrive exactly as they were
                    // paired in setLegendData.
                    lineChartFragment.setLegendData(bundle2.getIntArray(KEY_LEGEND_ITEM_VISIBLE_ARR), bundle2.getStringArray(KEY_LEGEND_ITEM_NAME_ARR));
                    break;
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    //--------------------------------------Public Methods
    public void setDateText(String text) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATE_TEXT, text);
        sendMessage(WHAT_SET_DATE_TEXT, bundle);
    }

    public void setLegendData(int[] legendArr, String[] textArr) {
        Bundle bundle = new Bundle();
        bundle.putIntArray(KEY_LEGEND_ITEM_VISIBLE_ARR, legendArr);
        bundle.putStringArray(KEY_LEGEND_ITEM_NAME_ARR, textArr);
        sendMessage(WHAT_SET_LEGEND_DATA, bundle);
    }

    public void notifyUpdateChartData() {
        sendMessage(WHAT_NOTIFY_UPDATE_CHART_DATA, null);
    }

    //--------------------------------------Private Methods
    private void sendMessage(int key, Bundle bundle) {
        // obtainMessage takes a pooled Message with this handler as its target; a null bundle
        // leaves the message without data, since the notify case reads none.
        Message msg = obtainMessage(key);
        if (bundle != null) {
            msg.setData(bundle);
        }
        msg.sendToTarget();
    }
}
