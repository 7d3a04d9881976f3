/*
 * Edits the daily reminder: its time, repeat days and on/off switch, all kept in PrefsManager.
 * pickTime and pickRepeatDays write their keys as soon as the user confirms their dialog. The
 * switch is stored only by saveReminder, which also schedules or cancels the daily alarm through
 * AlarmScheduler using the stored hour and minute. loadReminder fills the screen from the same
 * keys in onCreate.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ReminderActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AlarmScheduler;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import java.util.Locale;

public class ReminderActivity extends AppCompatActivity {

    private final String tag = ReminderActivity.class.getSimpleName();
    private ReminderActivityBinding binding;
    /**
     * Holds the toggles made in the repeat dialog and is what OK saves. It starts with all seven
     * days on and is reloaded from the stored days each time the dialog opens.
     */
    private boolean repeatDays[] = {true, true, true, true, true, true, true};

    private void loadReminder() {
        // The time is built from the stored hour and minute strings; pickTime writes them as two
        // digits each, so the text reads like 07:05.
        String time = PrefsManager.getInstance().getString(getString(R.string.hour)) + ":";
        time += PrefsManager.getInstance().getString(getString(R.string.minute));
        binding.timeText.setText(getString(R.string.reminder_time, time));
        binding.days.setText(PrefsManager.getInstance().getString(getString(R.string.repeats)));
        binding.alarm.setChecked(PrefsManager.getInstance().getBoolean(getString(R.string.alarm)));
    }

    /**
     * The time comes from preferences, not the screen, since pickTime stores it as soon as it is
     * picked. Leaving with back or home keeps any time and days already picked but not a changed
     * switch.
     */
    private void saveReminder() {
        Analytics.getInstance().logEvent(tag, "Save clicked");
        boolean value = binding.alarm.isChecked();
        if (value) {
            int hour = Integer.parseInt(PrefsManager.getInstance().getString(getString(R.string.hour)));
            int minute = Integer.parseInt(PrefsManager.getInstance().getString(getString(R.string.minute)));
            AlarmScheduler.getInstance().scheduleDailyAlarm(this, hour, minute);
        } else {
            AlarmScheduler.getInstance().cancelDailyAlarm(this);
        }
        PrefsManager.getInstance().putBoolean(getString(R.string.alarm), value);
        onBackPressed();
    }

    public void pickTime() {
        // The picker opens at the stored time, and both keys must hold digit strings for the
        // parse. The false argument opens it in 12-hour mode.
        int hour = Integer.parseInt(PrefsManager.getInstance().getString(getString(R.string.hour)));
        int minute = Integer.parseInt(PrefsManager.getInstance().getString(getString(R.string.minute)));
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                (view, hourOfDay, minuteOfHour) -> {
                    // Padding with Locale.US keeps the stored text in ASCII digits, so
                    // Integer.parseInt in pickTime and saveReminder can read it back.
                    String hourText = String.format(Locale.US, "%02d", hourOfDay);
                    String minuteText = String.format(Locale.US, "%02d", minuteOfHour);
                    String time = hourText + ":" + minuteText;
                    binding.timeText.setText(getString(R.string.reminder_time, time));
                    PrefsManager.getInstance().putString(getString(R.string.hour), hourText);
                    PrefsManager.getInstance().putString(getString(R.string.minute), minuteText);
                }, hour, minute, false);
        timePickerDialog.show();
    }

    public void pickRepeatDays() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.repeating_days));
        // The parsed array becomes both the dialog's checked state and repeatDays, so each toggle
        // is made on that same array. Cancel stores nothing but leaves the toggles in the field.
        boolean checked[] = repeatDays = AppUtils.parseDayFlags(this,
                PrefsManager.getInstance().getString(getString(R.string.repeats)));
        builder.setMultiChoiceItems(R.array.days, checked, (dialog, which, isChecked) -> repeatDays[which] = isChecked);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // The checked days are joined into the stored repeats text, which parseDayFlags reads
            // back on the next open and loadReminder shows as is.
            String value = AppUtils.joinDayNames(this, repeatDays);
            binding.days.setText(value);
            PrefsManager.getInstance().putString(getString(R.string.repeats), value);
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminder);
        binding.setActivity(this);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadReminder();
        // A native ad is loaded into the ad container after the fields are filled.
        AdManager.getInstance().loadNativeAd(this, binding.adContainer, AdManager.AdLayoutType.REGULAR_TYPE);
        Analytics.getInstance().logEvent(tag, "Activity opened");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu supplies action_save, which onOptionsItemSelected routes to saveReminder.
        getMenuInflater().inflate(R.menu.activity_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home leaves without saving; every item is reported handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
            }
            break;
            case R.id.action_save: {
                saveReminder();
            }
            break;
        }
        return true;
    }
}
