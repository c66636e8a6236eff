/*
 * Wraps Android broadcast sending and receiver registration for two app-defined actions. Senders
 * build an Intent that carries only the action string and send it through the given Context.
 * Listeners register one receiver for a list or an array of actions. They later unregister it
 * through unregisterBroadcast, which tolerates a receiver that is not registered.
 */
package doit.com.framework_one.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

public class BroadcastManger {

    /**
     * Each action name is prefixed with this class's fully qualified name, which keeps it distinct
     * from actions defined elsewhere.
     */
    public static final String ACTION_PUSH_MESSAGE_RECEIVE = BroadcastManger.class.getName() + ".ACTION_PUSH_MESSAGE_RECEIVE";
    public static final String ACTION_NOTICE_MESSAGE_CHANGED = BroadcastManger.class.getName() + ".ACTION_NOTICE_MESSAGE_CHANGED";

    public static void sendPushMessageReceiveBroadcast(Context context){
        Intent builder = new Intent(ACTION_PUSH_MESSAGE_RECEIVE);
        context.sendBroadcast(builder);
    }

    public static void sendNoticeMessageChangedBroadcast(Context context){
        Intent builder = new Intent(ACTION_NOTICE_MESSAGE_CHANGED);
        context.sendBroadcast(builder);
    }

    public static void registerBroadcast(Context context, List<String> actions, BroadcastReceiver broadcastReceiver){
        IntentFilter intentFilter = new IntentFilter();
        // Every action goes into one filter, so a single receiver handles all of them; an empty
        // list registers a filter that matches nothing.
        for(String action : actions){
            intentFilter.addAction(action);
        }

        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    public static void registerBroadcast(Context context, String[] actions, BroadcastReceiver broadcastReceiver){
        IntentFilter intentFilter = new IntentFilter();
        for(String action : actions){
            intentFilter.addAction(action);
        }

        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    public static void unregisterBroadcast(Context context, BroadcastReceiver broadcastReceiver){
        // Android throws IllegalArgumentException for a receiver that was never registered or was
        // already removed; swallowing it makes repeated calls harmless.
        try{
            context.unregisterReceiver(broadcastReceiver);
        } catch(IllegalArgumentException e){}
    }
}
