/*
 * Lets any thread update views of the repair-list dialog by posting messages that are handled on
 * this handler's thread. setViewText and setViewVisible pack a view id and a value into a Bundle.
 * sendMessage queues that Bundle under a message code, and handleMessage unpacks it and calls the
 * matching dialog method. The dialog is held weakly, so once it is collected, the
 * NullPointerException from calling it is caught and logged.
 */
package doit.com.framework_one.mvp.repair_list.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import doit.com.framework_one.mvp.repair_list.RepairListDialog;

import java.lang.ref.WeakReference;

/**
 * 載入 叫修單列表 的 Handler
 */
public class RepairListHandler extends Handler {

    //<editor-fold desc="Member Variable">
    private static final String TAG = "RepairListHandler";

    // message handler
    private static final int WHAT_SET_VIEW_TEXT = 1;
    private static final int WHAT_SET_VIEW_VISIBLE = 2;

    // message keys
    private static final String KEY_VIEW_ID = "KEY_VIEW_ID";
    private static final String KEY_TEXT = "KEY_TEXT";
    private static final String KEY_VISIBLE = "KEY_VISIBLE";

    /**
     * Weak reference to the target dialog; handleMessage casts it to RepairListDialog, so the
     * dialog passed in must be one.
     */
    private final WeakReference<DialogFragment> DIALOG;
    //</editor-fold>

    //<editor-fold desc="Constructor Method">
    public RepairListHandler(DialogFragment dialog) {
        // The no-argument Handler constructor binds to the constructing thread's Looper, so
        // construct this on the UI thread for view updates to run there.
        super();

        DIALOG = new WeakReference<>(dialog);
    }
    //</editor-fold>

    //<editor-fold desc="Method Overwrite Method">
    @Override
    public void handleMessage(Message msg) {
        RepairListDialog dialog = (RepairListDialog) DIALOG.get();

        try {
            switch (msg.what) {
                case WHAT_SET_VIEW_TEXT: {
                    Bundle data = msg.getData();
                    int viewId = data.getInt(KEY_VIEW_ID);
                    String text = data.getString(KEY_TEXT);

                    dialog.setViewText(viewId, text);
                    break;
                }
                case WHAT_SET_VIEW_VISIBLE: {
                    // true maps to VISIBLE and false to INVISIBLE, not GONE, so a hidden view
                    // keeps its layout space.
                    int visible = msg.getData().getBoolean(KEY_VISIBLE) ? View.VISIBLE : View.INVISIBLE;
                    dialog.setViewVisible(msg.getData().getInt(KEY_VIEW_ID), visible);
                    break;
                }
            }
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
    }
    //</editor-fold>

    //<editor-fold desc="Custom Method">
    public void setViewText(int viewId, String text) {
        Bundle b = new Bundle();
        b.putInt(KEY_VIEW_ID, viewId);
        b.putString(KEY_TEXT, text);
        sendMessage(WHAT_SET_VIEW_TEXT, b);
    }

    public void setViewVisible(int viewId, boolean visible) {
        Bundle b = new Bundle();
        b.putInt(KEY_VIEW_ID, viewId);
        b.putBoolean(KEY_VISIBLE, visible);
        sendMessage(WHAT_SET_VIEW_VISIBLE, b);
    }
    //</editor-fold>

    //<editor-fold desc="Private Method">
    private void sendMessage(int what, Bundle data) {
        Message msg = obtainMessage(what);
        if (data != null) {
            msg.setData(data);
        }

        msg.sendToTarget();
    }
    //</editor-fold>
}
