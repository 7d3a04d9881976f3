/*
 * Schedules a recurring snooze job that runs ReminderService with the plan and day ids, through a
 * Firebase JobDispatcher on the Google Play driver. The dispatcher is built from the context of
 * the first getInstance() call and kept by the shared instance. All jobs share one tag and have
 * replace-current set, so each schedule replaces the previous snooze.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.content.Context;
import android.os.Bundle;

import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.services.ReminderService;

/**
 * A Singleton class that schedules reminders if the user chooses to snooze notifications.
 */

public class ReminderScheduler {
    private final String TAG = ReminderScheduler.class.getSimpleName();

    private static ReminderScheduler instance;

    private com.firebase.jobdispatcher.FirebaseJobDispatcher dispatcher;

    private ReminderScheduler(Context context) {
        com.firebase.jobdispatcher.GooglePlayDriver driver = new com.firebase.jobdispatcher.GooglePlayDriver(context);
        dispatcher = new com.firebase.jobdispatcher.FirebaseJobDispatcher(driver);
    }

    public static ReminderScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new ReminderScheduler(context);
        }
        return instance;
    }

    public void cancelAll() {
        if (dispatcher != null) {
            dispatcher.cancelAll();
        }
    }


    /**
     * The window comes from the stored snooze interval in minutes. For 10 minutes, seconds is 600,
     * and the job may run between 570 and 600 seconds after scheduling, then recur. The interval
     * must be stored first, since getInt returns -1 for a missing key.
     */
    public void scheduleSnooze(Context context, int planId, int dayId) {
        int minutes = PrefsManager.getInstance().getInt(context.getString(R.string.snooze_interval));
        int seconds = minutes * 60;
        int windowStart = seconds - 30;

        if (dispatcher != null) {
            Bundle bundle = new Bundle();
            bundle.putInt(context.getString(R.string.plan_id), planId);
            bundle.putInt(context.getString(R.string.day_id), dayId);
            bundle.putBoolean(context.getString(R.string.from_push_notification), true);

            Job job = dispatcher.newJobBuilder()
                    .setService(ReminderService.class)
                    .setTag(TAG)
                    .setLifetime(1)
                    .setRecurring(true)
                    .setTrigger(Trigger.executionWindow(windowStart, seconds))
                    .setReplaceCurrent(true)
                    .setExtras(bundle)
                    .build();
            dispatcher.schedule(job);
        }
    }
}
