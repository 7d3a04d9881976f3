/*
 * Runs as a JobDispatcher job that posts a "resume workout" notification opening ExercisesActivity
 * for a given plan and day. onStartJob reads the plan and day ids from the job extras, then loads
 * the plan on a background thread. That thread builds the tap intent and notification and then
 * calls jobFinished. onStartJob returns true only when that thread was started, telling the
 * dispatcher the work goes on asynchronously; every other path returns false at once.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.utils.Logs;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.ExercisesActivity;

public class ReminderService extends JobService {

    private static final String TAG = ReminderService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        Logs.write(TAG, "onStartJob");
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            Intent intent = new Intent(this, ExercisesActivity.class);
            Bundle bundle = params.getExtras();
            if (bundle != null) {
                // Only the key's presence is checked, and the intent always gets true for it.
                if (bundle.containsKey(getString(R.string.from_push_notification))) {
                    intent.putExtra(getString(R.string.from_push_notification), true);
                }
                if (bundle.containsKey(getString(R.string.plan_id)) &&
                        bundle.containsKey(getString(R.string.day_id))) {
                    int planId = bundle.getInt(getString(R.string.plan_id));
                    int dayId = bundle.getInt(getString(R.string.day_id));

                    // The database query runs on a new thread, and the job stays running until
                    // that thread ends it. Nothing is posted when no plan is found.
                    new Thread(() -> {
                        // The day id and plan go onto the intent only after the plan is found, so
                        // the activity receives both together.
                        Plan plan = AppDatabase.getInstance().getPlanDao().findByIdAndLang(planId, 1);
                        if (plan != null) {

                            intent.putExtra(getString(R.string.day_id), dayId);
                            intent.putExtra(getString(R.string.plan), plan);
                            // NEW_TASK and CLEAR_TASK start the activity in a fresh task, clearing
                            // any existing one, since it is launched from a service.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending
                            // intent and replaces its extras, so a later reminder carries the
                            // newest plan and day.
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // The channel id is the class tag, the same id given to the channel
                            // created below on Android O and later.
                            NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this, TAG)
                                    .setSound(uri).setAutoCancel(true).setContentIntent(pendingIntent)
                                    .setSmallIcon(R.drawable.ic_notification)
                                    .setPriority(1)
                                    .setContentTitle(getString(R.string.resume_workout_title))
                                    .setContentText(getString(R.string.resume_workout_text))
                                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));

                            TaskStackBuilder.create(this).addNextIntentWithParentStack(intent);

                            // From Android O a notification shows only on a registered channel, so
                            // the channel is created before notify; creating it again with the
                            // same id leaves user-changed settings in place.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                                CharSequence name = getString(R.string.channel_name);
                                String description = getString(R.string.channel_description);
                                int importance = NotificationManager.IMPORTANCE_HIGH;

                                NotificationChannel channel = new NotificationChannel(TAG, name, importance);
                                channel.setDescription(description);

                                notificationManager.createNotificationChannel(channel);
                            }

                            // With the fixed id 1, a newer reminder from this service replaces an
                            // earlier one still showing.
                            notificationManager.notify(1, notificationCompat.build());
                        }
                        // Runs whether or not the plan was found; false asks the dispatcher not to
                        // reschedule the job.
                        jobFinished(params, false);
                    }).start();
                    return true;
                }
            }
        }
        // Without both ids there is no work left, so the job ends here.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not retried.
        Logs.write(TAG, "onStopJob");
        return false;
    }
}
