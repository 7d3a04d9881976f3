/*
 * Schedules the daily reminder alarm again when its broadcast arrives, provided the saved alarm
 * preference is on, using the saved hour and minute.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AlarmScheduler;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

public class RebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isAlarmEnabled = PrefsManager.getInstance().getBoolean(context.getString(R.string.alarm));
        if (isAlarmEnabled) {
            // Hour and minute are stored as strings and parsed here, so a non-numeric value throws
            // NumberFormatException before anything is scheduled.
            int hour = Integer.parseInt(PrefsManager.getInstance().getString(context.getString(R.string.hour)));
            int min = Integer.parseInt(PrefsManager.getInstance().getString(context.getString(R.string.minute)));
            AlarmScheduler.getInstance().scheduleDailyAlarm(context, hour, min);
        }
    }
}
