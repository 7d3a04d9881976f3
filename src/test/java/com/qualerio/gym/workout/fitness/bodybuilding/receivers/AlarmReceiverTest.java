/*
 * Sends boot broadcasts and fires the scheduled alarm to check that the reminder is rescheduled
 * from the stored hour and minute only when the alarm preference is on. It also checks that a
 * notification opening SplashActivity is posted only when today's short English day name is among
 * the stored repeat days.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.receivers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AlarmReceiverTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * Idling the main looper after the broadcast lets the receiver run before the caller asserts.
     */
    private void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The repeat days are stored before the alarm fires, so the firing reads the new value.
     */
    private ShadowNotificationManager fireWith(String repeats) {
        PrefsManager.getInstance().putString(app.getString(R.string.repeats), repeats);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void bootReschedulesTheReminderThatNotifiesOnlyOnARepeatDay() {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.putString(app.getString(R.string.hour), "21");
        prefs.putString(app.getString(R.string.minute), "45");
        boot();
        // With the alarm preference unset, boot schedules nothing.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        prefs.putBoolean(app.getString(R.string.alarm), true);
        boot();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.peekNextScheduledAlarm().triggerAtTime);
        // HOUR_OF_DAY and MINUTE print unpadded, which matches the stored "21" and "45".
        assertEquals("21:45", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));

        String today = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
        // Removing today's name, for example "Wed", leaves six days, so firing posts no
        // notification.
        assertEquals(0, fireWith("Sun, Mon, Tue, Wed, Thu, Fri, Sat".replace(today, "")).size());
        // Firing with only today's name posts the reminder under id 1.
        Notification reminder = fireWith(today).getNotification(1);
        assertEquals(app.getString(R.string.notification_text), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
