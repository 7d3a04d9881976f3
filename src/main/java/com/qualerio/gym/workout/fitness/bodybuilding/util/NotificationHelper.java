/*
 * Posts a notification that opens SplashActivity in a fresh task, with the default notification
 * sound, auto-cancel and the round launcher icon as its large icon. On Android O and later it
 * first creates or updates the high-importance channel that the builder names. Below O, the
 * channel id is ignored and the builder's priority applies. The from argument only picks the
 * notification id, so notifications from the same source replace each other.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.SplashActivity;

/**
 * A Singleton class that builds and shows the application's notifications.
 */

public class NotificationHelper {

    private static NotificationHelper instance;
    /**
     * The builder and the channel must use this same id; otherwise on Android O and later the
     * notification is not shown.
     */
    private static final String CHANNEL_ID = "g";

    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    private NotificationHelper() {
        // Exists only to defeat instantiation.
    }

    public void showNotification(Context context, int from, String title, String description) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 and flags 0 mean every call reuses the same PendingIntent for this
            // intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);


            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSound(defaultSoundUri)
                    .setAutoCancel(true)
                    .setContentText(description)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setPriority(1)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = context.getString(R.string.channel_name);
                String channelDescription = context.getString(R.string.channel_description);

                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
                channel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(channel);
            }

            // For example, from 1 posts id 1, while any other value such as 0 or 2 posts id 2. A
            // newer notification with the same id replaces the one shown.
            int notifId = 2;
            if (from == 1) {
                notifId = 1;
            }
            notificationManager.notify(notifId, builder.build());
        }
    }
}
