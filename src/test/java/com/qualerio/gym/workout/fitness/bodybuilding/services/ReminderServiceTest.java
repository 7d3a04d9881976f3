/*
 * Snoozes a workout in ExercisesActivity, checks the alarm it schedules about five minutes ahead,
 * and starts ReminderService with that alarm's saved intent. The test then verifies that the
 * posted notification reopens the same plan and day. The flow is repeated for a second plan while
 * the first notification is still present, and finally onStartJob is called directly. The splash
 * is launched and allowed to start its next screen before any plan is read from the database.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;

import com.firebase.jobdispatcher.JobParameters;
import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ExercisesActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.ExercisesActivity;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ReminderServiceTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the workout screen with the given intent, finds its data binding on the exercises
     * view, and waits until the list has an adapter before returning it.
     */
    private ExercisesActivityBinding openWorkout(Intent intent) throws Exception {
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        ExercisesActivityBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.exercises));
        idleUntil(() -> binding.exercises.getAdapter() != null);
        return binding;
    }

    /** Snoozes the plan's day from its workout. */
    private void snooze(Plan plan, int day) throws Exception {
        ExercisesActivityBinding workout = openWorkout(new Intent(app, ExercisesActivity.class)
                .putExtra(app.getString(R.string.plan), plan).putExtra(app.getString(R.string.day_id), day));
        // Clicks exit and finish, then presses back and confirms the dialog's positive button;
        // idling afterwards runs the work posted by that choice.
        workout.exitButton.performClick();
        workout.finishFab.performClick();
        ((ExercisesActivity) workout.getRoot().getContext()).onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void snoozeSchedulesTheJobWhoseNotificationResumesThePlanAndDay() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Plan plan = query(() -> AppDatabase.getInstance().getPlanDao().findByIdAndLang(2, 1));
        snooze(plan, 3);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm must fire 5 × 60000 = 300000 ms after now on the elapsed-realtime clock,
        // within 1000 ms.
        assertEquals(5 * 60000L, alarm.triggerAtTime - SystemClock.elapsedRealtime(), 1000);
        // The service is created and started with the intent saved in the alarm's PendingIntent,
        // using flags 0 and start id 1.
        Robolectric.buildService(ReminderService.class, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        idleUntil(() -> notifications.size() > 0);

        Notification resume = notifications.getAllNotifications().get(0);
        assertEquals(app.getString(R.string.resume_workout_title), resume.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(resume.contentIntent).getSavedIntent();
        assertEquals(3, open.getIntExtra(app.getString(R.string.day_id), 0));
        // Opening the notification's intent shows the snoozed plan's name, so the intent carries
        // that plan as well as day 3.
        assertEquals(plan.getName(), openWorkout(open).exerciseType.getText().toString());
        // No alarm remains after the service has run.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // A second snooze, of another plan, while the first notification still shows opens its own day.
        Plan other = query(() -> AppDatabase.getInstance().getPlanDao().findByIdAndLang(4, 1));
        snooze(other, 5);
        Robolectric.buildService(ReminderService.class, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent()).create().startCommand(0, 1);
        // The second notification also uses id 1, so the wait ends when that slot holds a new
        // object instead of the first one.
        idleUntil(() -> notifications.getNotification(1) != resume);
        open = shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent();
        assertEquals(5, open.getIntExtra(app.getString(R.string.day_id), 0));
        // The replacing notification carries plan 4 and day 5, not the first snooze's plan 2 and
        // day 3.
        assertEquals(4, ((Plan) open.getSerializableExtra(app.getString(R.string.plan))).getId());

        // The job is still running when onStartJob returns; its thread ends it after posting.
        Bundle ids = new Bundle();
        // The job's extras hold the plan and day ids under the same keys the intents use.
        ids.putInt(app.getString(R.string.plan_id), 2);
        ids.putInt(app.getString(R.string.day_id), 3);
        Notification last = notifications.getNotification(1);
        assertTrue(Robolectric.setupService(ReminderService.class).onStartJob(new JobParameters() {
            @Override
            public String getTag() {
                return "reminder";
            }

            @Override
            public Bundle getExtras() {
                return ids;
            }
        }));
        // The job's thread shows it has finished posting by replacing the notification in slot 1.
        idleUntil(() -> notifications.getNotification(1) != last);
    }
}
