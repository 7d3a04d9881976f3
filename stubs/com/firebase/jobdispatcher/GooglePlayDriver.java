// Stand-in for Firebase JobDispatcher's GooglePlayDriver (not served by any registry): instead of
// Google Play services, an AlarmManager alarm at the end of the job's execution window starts the
// job's JobService.
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Map;

/**
 * Each tag has one alarm, so scheduling a tag again replaces its alarm. A recurring job's alarm
 * repeats every window end. The scheduled tags and their services are kept in shared preferences,
 * so cancelAll() also reaches alarms set by an earlier process.
 */

public final class GooglePlayDriver implements Driver {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    static final String EXTRA_EXTRAS = "com.firebase.jobdispatcher.EXTRAS";

    private final Context context;
    private final SharedPreferences scheduledJobs;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
        scheduledJobs = this.context.getSharedPreferences("com.firebase.jobdispatcher", Context.MODE_PRIVATE);
    }

    @Override
    public void schedule(Job job) {
        Intent intent = jobIntent(job.getService().getName(), job.getTag());
        intent.putExtra(EXTRA_TAG, job.getTag());
        intent.putExtra(EXTRA_EXTRAS, job.getExtras());
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Only windowEnd is read, so the alarm fires at the end of the window even when
        // windowStart would allow it sooner. A trigger that was never set fails here with a
        // NullPointerException.
        long windowEndMillis = ((JobTrigger.ExecutionWindowTrigger) job.getTrigger()).getWindowEnd() * 1000L;
        long triggerAt = SystemClock.elapsedRealtime() + windowEndMillis;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (job.isRecurring()) {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, windowEndMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        }
        // Lifetime and replaceCurrent are never read: the alarm is lost on reboot, and scheduling
        // a tag again always replaces its alarm. JobDispatcher keeps a Lifetime.FOREVER job across
        // reboots and keeps an existing job with the same tag unless replaceCurrent is set.
        scheduledJobs.edit().putString(job.getTag(), job.getService().getName()).apply();
    }

    @Override
    public void cancelAll() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Map.Entry<String, ?> entry : scheduledJobs.getAll().entrySet()) {
            Intent intent = jobIntent((String) entry.getValue(), entry.getKey());
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
        scheduledJobs.edit().clear().apply();
    }

    /**
     * The tag is the intent's data, which makes the alarms of different tags distinct.
     */
    private Intent jobIntent(String serviceClassName, String tag) {
        return new Intent()
                .setComponent(new ComponentName(context, serviceClassName))
                .setData(Uri.fromParts("job", tag, null));
    }
}
