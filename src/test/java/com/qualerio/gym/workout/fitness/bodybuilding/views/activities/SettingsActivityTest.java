/*
 * Robolectric test of the settings screen. A seeded break interval must appear in its field. A
 * save with the snooze field empty must neither store the new break value nor close the screen.
 * Once both fields hold numbers and the voice switch is on, save stores both intervals as ints and
 * the voice flag, then finishes.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ReminderSettingsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTest {

    @Test
    public void saveStoresIntervalsAndVoiceAndClosesOnlyWhenBothFieldsHoldNumbers() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.putInt(app.getString(R.string.break_interval), 15);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ReminderSettingsBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.tts));
        assertEquals("15", binding.breakInterval.getText().toString());
        binding.breakInterval.setText("20");
        binding.snoozeInterval.setText("");
        // This save fails, and the break interval keeps its old 15 although the field reads 20, so
        // the rejected save writes nothing for that field.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(15, prefs.getInt(app.getString(R.string.break_interval)));
        assertFalse(activity.isFinishing());

        binding.snoozeInterval.setText("10");
        binding.tts.setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.action_save);

        // The field texts are stored as parsed ints, and the checked switch as true.
        assertEquals(20, prefs.getInt(app.getString(R.string.break_interval)));
        assertEquals(10, prefs.getInt(app.getString(R.string.snooze_interval)));
        assertTrue(prefs.getBoolean(app.getString(R.string.tts_voice)));
        assertTrue(activity.isFinishing());
    }
}
