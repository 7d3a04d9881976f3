/*
 * Lets the user choose a weekly training goal from a spinner and stores it under the goal
 * preference. When opened while is_first_run reads false, it acts as the last setup step: saving
 * sets that flag and opens MainActivity. Otherwise it shows an up arrow, and saving just goes
 * back.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.WeeklyGoalBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.util.ActivityNavigator;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

public class WeeklyGoalActivity extends AppCompatActivity {
    private final String tag = WeeklyGoalActivity.class.getSimpleName();
    private WeeklyGoalBinding binding;
    /**
     * Decided once in onCreate; saveGoal reads it to choose between finishing setup and returning.
     */
    private boolean firstRun = false;

    public void saveGoal() {
        // The spinner position is zero-based, but the stored value is one-based: position 2 saves
        // 3, and onCreate subtracts 1 to restore the selection.
        PrefsManager.getInstance().putInt(getString(R.string.goal), binding.days.getSelectedItemPosition() + 1);
        if (firstRun) {
            // Storing true here is what makes SplashActivity route to MainActivity on later
            // launches.
            PrefsManager.getInstance().putBoolean(getString(R.string.is_first_run), true);
            ActivityNavigator.getInstance().startActivity(this, MainActivity.class, false);
        } else
            onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weekly_goal);
        binding.setActivity(this);

        if (!PrefsManager.getInstance().getBoolean(getString(R.string.is_first_run)))
            firstRun = true;
        else if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner_item, getResources().getStringArray(R.array.weekly_days));
        adapter.setDropDownViewResource(R.layout.layout_spinner_item);
        binding.days.setAdapter(adapter);

        int value = PrefsManager.getInstance().getInt(getString(R.string.goal));
        if (value != -1) {
            binding.days.setSelection(value - 1);
        } else {
            // With no saved goal (-1), the third entry from the end is preselected. For example,
            // with seven entries that is position 4, which saveGoal stores as 5.
            binding.days.setSelection(adapter.getCount() - 3);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here and reports true; every other item returns
        // false.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }
}
