/*
 * Schedules and cancels one daily broadcast to AlarmReceiver through AlarmManager, held in a
 * lazily created shared instance. Both methods build the same PendingIntent, with request code 0
 * and an intent for AlarmReceiver. As a result, cancelDailyAlarm removes the alarm that
 * scheduleDailyAlarm set, and a new schedule replaces the old one.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.qualerio.gym.workout.fitness.bodybuilding.receivers.AlarmReceiver;

import java.util.Calendar;

/**
 * A Singleton class that schedules the daily reminder alarm.
 */

public class AlarmScheduler {

    private static AlarmScheduler instance;

    private AlarmScheduler() {
        // Exists only to defeat instantiation.
    }

    public static AlarmScheduler getInstance() {
        if (instance == null) {
            instance = new AlarmScheduler();
        }
        return instance;
    }

    public void cancelDailyAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent myIntent = new Intent(context, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);
            alarmManager.cancel(pendingIntent);
        }
    }

    public void scheduleDailyAlarm(Context context, int hour, int minute) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent myIntent = new Intent(context, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);

            // Keeps today's date with the given hour and minute, and moves to tomorrow if that
            // time has already passed. For example, at 18:30 with hour 7 and minute 0, today's
            // 07:00:00 is earlier, so the first alarm fires tomorrow at 07:00 and then every
            // DAY_IN_MILLIS.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);

            Calendar now = Calendar.getInstance();
            if (now.getTimeInMillis() > calendar.getTimeInMillis()) {
                calendar.add(Calendar.DATE, 1);
            }
            long futureInMillis = calendar.getTimeInMillis();
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, futureInMillis, DateUtils.DAY_IN_MILLIS, pendingIntent);
        }
    }
}
