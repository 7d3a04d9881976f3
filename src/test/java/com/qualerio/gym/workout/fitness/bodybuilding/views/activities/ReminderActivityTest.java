/*
 * Robolectric test of the reminder screen. Preferences are seeded with 08:00, all seven days and
 * the alarm switched on. The test then picks a new time in the TimePickerDialog and toggles days
 * in the multi-choice dialog. It checks the stored preferences and the days label, then uses the
 * save menu item. With the switch on, save must schedule a daily repeating alarm at the picked
 * time. A second screen with the switch off must leave no alarm scheduled.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ReminderActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ReminderActivityTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ReminderActivity activity;

    /**
     * Builds a fresh activity and finds its data binding through a view inside the bound layout.
     */
    private ReminderActivityBinding open() {
        activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        return DataBindingUtil.findBinding(activity.findViewById(R.id.alarm));
    }

    /**
     * Idling after the click lets dialog buttons and posted updates take effect before the next
     * step.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the day dialog from the container and clicks each given index, which toggles that day.
     * Picking an already selected day clears it. The positive button then confirms the choice.
     */
    private static void pickDays(ReminderActivityBinding binding, int... days) {
        click(binding.container);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int day : days) list.performItemClick(list.getAdapter().getView(day, null, list), day, day);
        click(dialog.getButton(BUTTON_POSITIVE));
    }

    private String stored(int key) {
        return PrefsManager.getInstance().getString(app.getString(key));
    }

    @Test
    public void pickedTimeAndDaysAreStoredAndSaveSchedulesOrCancelsTheDailyAlarm() {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.putString(app.getString(R.string.hour), "08");
        prefs.putString(app.getString(R.string.minute), "00");
        prefs.putString(app.getString(R.string.repeats), "Sun, Mon, Tue, Wed, Thu, Fri, Sat");
        prefs.putBoolean(app.getString(R.string.alarm), true);
        ReminderActivityBinding binding = open();
        click(binding.timeText);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        click(picker.getButton(BUTTON_POSITIVE));
        // Starting from all seven days, toggling indexes 0 and 3 removes Sun and Wed, so the list
        // order runs from Sun at 0 to Sat at 6.
        pickDays(binding, 0, 3);
        // Hour and minute are stored separately, each padded to two digits.
        assertEquals("07:05", stored(R.string.hour) + ":" + stored(R.string.minute));
        assertEquals("Mon, Tue, Thu, Fri, Sat", stored(R.string.repeats));
        assertEquals("Mon, Tue, Thu, Fri, Sat", binding.days.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(activity.isFinishing());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats every day, and its trigger time falls on 07:05 local time.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        long now = at.getTimeInMillis();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals("7:5", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        // The trigger lies ahead of now by less than 25 hours, so it is the next 07:05 (today or
        // tomorrow) with an hour of slack.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime < now + 25 * AlarmManager.INTERVAL_HOUR);

        // The new screen starts from the stored "Mon, Tue, Thu, Fri, Sat". Toggling 3 adds Wed and
        // toggling 6 removes Sat.
        binding = open();
        binding.alarm.setChecked(false);
        pickDays(binding, 3, 6);
        assertEquals("Mon, Tue, Wed, Thu, Fri", stored(R.string.repeats));
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // With the switch off, save leaves no alarms scheduled and stores false under the alarm
        // key.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(prefs.getBoolean(app.getString(R.string.alarm)));
    }
}
