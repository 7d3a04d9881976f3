/*
 * Handles the alarm broadcast by showing a reminder notification, but only on days the user
 * picked.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.util.NotificationHelper;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import java.util.Calendar;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Takes today's short English weekday name, such as "Mon", and shows the notification,
        // with id 1, only when the stored repeats string contains that name as a substring.
        String day = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
        String daysString = PrefsManager.getInstance().getString(context.getString(R.string.repeats));
        if (daysString.contains(day)) {
            String title = context.getString(R.string.app_name);
            String message = context.getString(R.string.notification_text);
            NotificationHelper.getInstance().showNotification(context, 1, title, message);
        }
    }
}
