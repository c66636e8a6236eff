/*
 * Queues view updates onto a Looper and applies them to a weakly held ProgressChartFragment. Each
 * public setter packs its arguments into a new Bundle under fixed keys and posts a message with a
 * matching what code through sendMessage. handleMessage later unpacks the same keys and calls the
 * fragment method of the same name. The no-argument Handler constructor binds to the Looper of the
 * thread that builds this object, so setters may be called from another thread while the fragment
 * is touched only on that Looper's thread. Once the fragment is collected, pending messages are
 * dropped through a caught NullPointerException.
 */
package doit.com.servicesky.dashboard.progress_chart.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.Fragment;

import doit.com.servicesky.dashboard.progress_chart.view.ProgressChartFragment;

import java.lang.ref.WeakReference;

public class ProgressChartHandler extends Handler {
    /**
     * Message codes. Each must pair with exactly one setter and one case in handleMessage, and the
     * codes must stay distinct so that no message reaches the wrong fragment method.
     */
    private static final int WHAT_SET_DATE_TEXT = 1;
    private static final int WHAT_SET_PROGRESS_MAX = 2;
    private static final int WHAT_SET_PROGRESS = 3;
    private static final int WHAT_SET_PROGRESS_2 = 4;
    private static final int WHAT_SET_PROGRESS_NUMBER = 5;
    private static final int WHAT_SET_PROGRESS_NUMBER_2 = 6;
    private static final int WHAT_SET_PROGRESS_LABEL_2 = 7;
    private static final int WHAT_SET_SWITCH_CHECKED = 8;

    /**
     * Bundle keys; a setter and its case must use the same key. KEY_PROGRESS_2 and
     * KEY_PROGRESS_NUMBER_2 each serve two message types, which is harmless because every message
     * carries its own Bundle.
     */
    private static final String KEY_DATE_TEXT = "KEY_DATE_TEXT";
    private static final String KEY_PROGRESS_MAX_1 = "KEY_PROGRESS_MAX_1";
    private static final String KEY_PROGRESS_MAX_2 = "KEY_PROGRESS_MAX_2";
    private static final String KEY_PROGRESS_1 = "KEY_PROGRESS_1";
    private static final String KEY_PROGRESS_2 = "KEY_PROGRESS_2";
    private static final String KEY_PROGRESS_NUMBER_1 = "KEY_PROGRESS_NUMBER_1";
    private static final String KEY_PROGRESS_NUMBER_2 = "KEY_PROGRESS_NUMBER_2";
    private static final String KEY_SWITCH_CHECKED_1 = "KEY_SWITCH_CHECKED_1";
    private static final String KEY_SWITCH_CHECKED_2 = "KEY_SWITCH_CHECKED_2";
    private static final String KEY_SWITCH_CHECKED_3 = "KEY_SWITCH_CHECKED_3";
    private static final String KEY_PROGRESS_LABEL_2 = "KEY_PROGRESS_LABEL_2";

    /**
     * Held weakly so that messages still in the queue do not keep a destroyed fragment alive.
     */
    private final WeakReference<Fragment> FRAGMENT;

    /**
     * The fragment must be a ProgressChartFragment, since handleMessage casts to that type without
     * checking.
     */
    public ProgressChartHandler(Fragment fragment) {
        this.FRAGMENT = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        // This is null once the fragment has been collected. The first call on it then throws the
        // NullPointerException caught below, so the update is skipped and logged.
        ProgressChartFragment fragment = (ProgressChartFragment) FRAGMENT.get();
        String msg1;
        String msg2;
        try {
            // Unknown what codes fall through with no effect. A missing key reads as the Bundle
            // default of 0, null or false.
            switch (msg.what) {
                case WHAT_SET_DATE_TEXT: {
                    msg1 = msg.getData().getString(KEY_DATE_TEXT);
                    fragment.setDateText(msg1);
                    break;
                }
                case WHAT_SET_PROGRESS_MAX: {
                    Bundle bundle = msg.getData();
                    int progress1 = bundle.getInt(KEY_PROGRESS_MAX_1);
                    int progress2 = bundle.getInt(KEY_PROGRESS_MAX_2);
                    fragment.setProgressMax(progress1, progress2);
                    break;
                }
                case WHAT_SET_PROGRESS: {
                    Bundle bundle = msg.getData();
                    int progress1 = bundle.getInt(KEY_PROGRESS_1);
                    int progress2 = bundle.getInt(KEY_PROGRESS_2);
                    fragment.setProgress(progress1, progress2);
                    break;
                }

                // Carries only one value, read from the same key that WHAT_SET_PROGRESS uses for
                // its second value.
                case WHAT_SET_PROGRESS_2: {
                    int progress2 = msg.getData().getInt(KEY_PROGRESS_2);
                    fragment.setProgress2(progress2);
                    break;
                }
                case WHAT_SET_PROGRESS_NUMBER: {
                    Bundle bundle = msg.getData();
                    msg1 = bundle.getString(KEY_PROGRESS_NUMBER_1);
                    msg2 = bundle.getString(KEY_PROGRESS_NUMBER_2);
                    fragment.setProgressNumber(msg1, msg2);
                    break;
                }
                case WHAT_SET_PROGRESS_NUMBER_2: {
                    msg2 = msg.getData().getString(KEY_PROGRESS_NUMBER_2);
                    fragment.setProgressNumber2(msg2);
                    break;
                }
                case WHAT_SET_PROGRESS_LABEL_2: {
                    msg2 = msg.getData().getString(KEY_PROGRESS_LABEL_2);
                    fragment.setProgressLabel2(msg2);
                    break;
                }
                case WHAT_SET_SWITCH_CHECKED: {
                    Bundle bundle = msg.getData();
                    boolean checked1 = bundle.getBoolean(KEY_SWITCH_CHECKED_1);
                    boolean checked2 = bundle.getBoolean(KEY_SWITCH_CHECKED_2);
                    boolean checked3 = bundle.getBoolean(KEY_SWITCH_CHECKED_3);
                    fragment.setSwitchChecked(checked1, checked2, checked3);
                    break;
                }
            }
        } catch (NullPointerException e) {
            Log.e(getClass().getName(), e.getMessage());
        }
    }

    /**
     * A null string is passed on to the fragment as given.
     */
    public void setDateText(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATE_TEXT, msg);
        sendMessage(WHAT_SET_DATE_TEXT, bundle);
    }

    public void setProgressMax(int progress1, int progress2) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PROGRESS_MAX_1, progress1);
        bundle.putInt(KEY_PROGRESS_MAX_2, progress2);
        sendMessage(WHAT_SET_PROGRESS_MAX, bundle);
    }

    public void setProgress(int progress1, int progress2) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PROGRESS_1, progress1);
        bundle.putInt(KEY_PROGRESS_2, progress2);
        sendMessage(WHAT_SET_PROGRESS, bundle);
    }

    public void setProgress2(int progress2) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PROGRESS_2, progress2);
        sendMessage(WHAT_SET_PROGRESS_2, bundle);
    }

    public void setProgressNumber(String msg1, String msg2) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PROGRESS_NUMBER_1, msg1);
        bundle.putString(KEY_PROGRESS_NUMBER_2, msg2);
        sendMessage(WHAT_SET_PROGRESS_NUMBER, bundle);
    }

    public void setProgressNumber2(String msg2) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PROGRESS_NUMBER_2, msg2);
        sendMessage(WHAT_SET_PROGRESS_NUMBER_2, bundle);
    }

    public void setProgressLabel2(String msg2) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PROGRESS_LABEL_2, msg2);
        sendMessage(WHAT_SET_PROGRESS_LABEL_2, bundle);
    }

    public void setSwitchChecked(boolean checked1, boolean checked2, boolean checked3) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SWITCH_CHECKED_1, checked1);
        bundle.putBoolean(KEY_SWITCH_CHECKED_2, checked2);
        bundle.putBoolean(KEY_SWITCH_CHECKED_3, checked3);
        sendMessage(WHAT_SET_SWITCH_CHECKED, bundle);
    }

    /**
     * obtainMessage takes a pooled Message already targeted at this handler, so sendToTarget
     * enqueues it here. The null check lets a message go out with no data, though every setter
     * passes a Bundle.
     */
    private void sendMessage(int what, Bundle bundle) {
        Message message = obtainMessage(what);
        if (null != bundle) {
            message.setData(bundle);
        }
        message.sendToTarget();
    }
}
