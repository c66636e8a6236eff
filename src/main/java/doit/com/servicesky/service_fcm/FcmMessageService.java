/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification, then sends an
 * app broadcast announcing it. showNotification picks a builder by API level. It takes the title
 * and body from the message's notification payload when present, and otherwise from the data map
 * keys "title" and "body". Both branches share getPendingIntent, which opens MainActivity on tap,
 * and the static counter, which gives each notification a fresh ID. cancelAllNotification clears
 * everything this app has posted.
 */
package doit.com.servicesky.service_fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import doit.com.framework_one.utils.BroadcastManger;
import doit.com.servicesky.MainActivity;
import doit.com.servicesky.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class: 監聽 FCM 推播訊息。
 */

public class FcmMessageService extends FirebaseMessagingService {
    /**
     * Static, so IDs keep rising across messages for as long as the process lives; getAndIncrement
     * hands out 0, 1, 2 and so on, so later notifications stack rather than replace earlier ones.
     */
    private final static AtomicInteger counter = new AtomicInteger();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        showNotification(remoteMessage);
        // Sent after the notification step for every message, even on API levels where
        // showNotification posts nothing.
        BroadcastManger.sendPushMessageReceiveBroadcast(getApplication());
    }

    void showNotification(RemoteMessage remoteMessage) {
        // From Android 8 (O) a notification needs a channel, so this branch builds against the
        // "CHANNEL_1" ID and creates that channel before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), "CHANNEL_1")
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentTitle(
                            (remoteMessage.getNotification() != null)
                                    ? remoteMessage.getNotification().getTitle()
                                    : remoteMessage.getData().get("title"))
                    .setContentText(
                            (remoteMessage.getNotification() != null)
                                    ? remoteMessage.getNotification().getBody()
                                    : remoteMessage.getData().get("body"))
                    .setStyle(new Notification.BigTextStyle().bigText(
                            (remoteMessage.getNotification() != null)
                                    ? remoteMessage.getNotification().getBody()
                                    : remoteMessage.getData().get("body")))
                    .setAutoCancel(true)
                    .setContentIntent(getPendingIntent());

            // Creating a channel whose ID already exists makes no duplicate, and the importance
            // set here only takes effect the first time the channel is created.
            NotificationChannel channel = new NotificationChannel("CHANNEL_1", "Channel_1", NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);

            manager.notify(counter.getAndIncrement(), builder.build());

        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= 25){

            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
            Notification.Builder builder = new Notification.Builder(this)
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(
                            (remoteMessage.getNotification() != null)
                                    ? remoteMessage.getNotification().getTitle()
                                    : remoteMessage.getData().get("title"))
                    .setContentText(
                            (remoteMessage.getNotification() != null)
                                    ? remoteMessage.getNotification().getBody()
                                    : remoteMessage.getData().get("body"))
                    .setStyle(new Notification.BigTextStyle().bigText(
                            (remoteMessage.getNotification() != null)
                                    ? remoteMessage.getNotification().getBody()
                                    : remoteMessage.getData().get("body")))
                    .setAutoCancel(true)
                    .setContentIntent(getPendingIntent());
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            manager.notify(counter.getAndIncrement(), builder.build());

        }

    }

    void cancelAllNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one PendingIntent,
     * which is updated in place rather than created anew per message.
     */
    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, flag);
        return pendingIntent;
    }

}
