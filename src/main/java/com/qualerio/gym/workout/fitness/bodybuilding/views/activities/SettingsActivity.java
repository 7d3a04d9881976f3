/*
 * Edits the break interval, snooze interval and spoken voice toggle stored in PrefsManager.
 * loadSettings fills the fields in onCreate, and the menu's save action runs saveSettings, which
 * stores all three and closes the screen. Going back with home closes the screen without storing
 * anything.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ReminderSettingsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

public class SettingsActivity extends AppCompatActivity {

    private final String tag = SettingsActivity.class.getSimpleName();
    private ReminderSettingsBinding binding;

    private void loadSettings() {
        // Both intervals are shown as plain integers read with getInt, and the voice toggle with
        // getBoolean.
        binding.breakInterval.setText(String.valueOf(PrefsManager.getInstance().getInt(getString(R.string.break_interval))));
        binding.snoozeInterval.setText(String.valueOf(PrefsManager.getInstance().getInt(getString(R.string.snooze_interval))));
        binding.tts.setChecked(PrefsManager.getInstance().getBoolean(getString(R.string.tts_voice)));
    }

    private void saveSettings() {
        Analytics.getInstance().logEvent(tag, "Save clicked");
        // Both fields are parsed before anything is stored, so an empty or non-numeric field
        // stores nothing and keeps the screen open.
        int breakInterval, snoozeInterval;
        try {
            breakInterval = Integer.parseInt(binding.breakInterval.getText().toString().trim());
            snoozeInterval = Integer.parseInt(binding.snoozeInterval.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, getString(R.string.invalid), Toast.LENGTH_LONG).show();
            return;
        }
        PrefsManager.getInstance().putInt(getString(R.string.break_interval), breakInterval);
        PrefsManager.getInstance().putInt(getString(R.string.snooze_interval), snoozeInterval);
        // The voice toggle is written last, together with the two intervals, and only when both
        // parsed.
        PrefsManager.getInstance().putBoolean(getString(R.string.tts_voice), binding.tts.isChecked());
        // The screen closes only after a successful save; a parse failure returns before this.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound without setActivity, so its actions reach the activity only through
        // the options menu.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadSettings();
        AdManager.getInstance().loadNativeAd(this, binding.adContainer, AdManager.AdLayoutType.REGULAR_TYPE);
        Analytics.getInstance().logEvent(tag, "Activity opened");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Uses the same menu as ReminderActivity, and its action_save item runs saveSettings.
        getMenuInflater().inflate(R.menu.activity_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home leaves without saving, and every item is reported handled because true is returned.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
            }
            break;
            case R.id.action_save: {
                saveSettings();
            }
            break;
        }
        return true;
    }
}
