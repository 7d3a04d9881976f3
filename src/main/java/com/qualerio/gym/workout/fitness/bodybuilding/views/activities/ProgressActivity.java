/*
 * Shows the progress of the Plan passed in the intent and opens ExercisesActivity for the current
 * day. observeProgress watches the list that ProgressViewModel.getLogs1 returns for the plan. From
 * it, it derives the days-left text, the percentage and currentDay, which it hands to the adapter.
 * A day picked in the list comes back through accept. proceed sends some days through a
 * weight-update dialog before opening exercises. confirmReset clears the plan's progress on a
 * background thread and returns the list to day 1.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ProgressActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.listeners.IntListener;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.models.PlanProgress;
import com.qualerio.gym.workout.fitness.bodybuilding.util.ActivityNavigator;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.viewmodel.ProgressViewModel;
import com.qualerio.gym.workout.fitness.bodybuilding.views.adapters.ProgressAdapter;

public class ProgressActivity extends AppCompatActivity implements IntListener {

    private final String tag = ProgressActivity.class.getSimpleName();
    private ProgressActivityBinding binding;
    private ProgressViewModel viewModel;
    private Plan plan;
    private ProgressAdapter adapter;
    /**
     * The day that proceed opens; set from the first log entry, from accept, or to 1 after a
     * reset.
     */
    private int currentDay;

    private void observeProgress() {
        viewModel.getLogs1(plan.getId()).observe(this, list -> {
            // A null or empty list changes nothing, so the blank texts set in onCreate stay blank.
            if (list != null && list.size() > 0) {
                int left = list.size();
                binding.daysLeft.setText(getString(R.string.dynamic_days_left, left));
                // The list size counts as days left and the percentage is the share of 28 already
                // gone, rounded up. For example, 21 left gives ceil(100 - 75) = 25, and 28 left
                // gives 0.
                int progress = (int) Math.ceil(100f - (left / 28f) * 100f);
                binding.percent.setText(getString(R.string.dynamic_percent, String.valueOf(progress)));
                binding.progress.setProgress(progress);
                // Whatever entry comes first in the list decides the day to continue with.
                currentDay = list.get(0).getDayId();
                adapter.setCurrentDay(currentDay);
            }
        });
    }

    private void openExercises() {
        // ExercisesActivity receives the day id and the plan itself under the day_id and plan
        // keys.
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.day_id), currentDay);
        bundle.putSerializable(getString(R.string.plan), plan);
        ActivityNavigator.getInstance().startActivity(this, ExercisesActivity.class, bundle, true);
    }

    /**
     * The last weight shown is the stored value, which ProfileActivity keeps in kilograms. Update
     * always stores kilograms, then closes the dialog and opens the exercises; an empty field
     * shows a toast and keeps the dialog open.
     */
    private void showWeightDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_updated_weight, null);
        TextView lastWeight = layout.findViewById(R.id.last_weight);
        RadioGroup radioGroup = layout.findViewById(R.id.unit_group);
        TextInputEditText weight = layout.findViewById(R.id.weight);
        AppCompatButton update = layout.findViewById(R.id.update);
        lastWeight.setText(getString(R.string.your_last_entered_weight, String.valueOf(PrefsManager.getInstance().getFloat(getString(R.string.weight)))));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the typed text to the newly checked unit, as
                // ProfileActivity.convertWeight does; an empty field is left alone.
                if (checkedId == R.id.kg) {
                    if (weight.getText().toString().trim().length() > 0) {
                        float val = Float.parseFloat(weight.getText().toString().trim());
                        weight.setText(String.valueOf(AppUtils.lbToKg(val)));
                    }
                } else if (checkedId == R.id.lb) {
                    if (weight.getText().toString().trim().length() > 0) {
                        float val = Float.parseFloat(weight.getText().toString().trim());
                        weight.setText(String.valueOf(AppUtils.kgToLb(val)));
                    }
                }
            }
        });
        update.setOnClickListener(v -> {
            if (weight.getText().toString().trim().length() == 0) {
                Toast.makeText(ProgressActivity.this,
                        getString(R.string.invalid) + " " + getString(R.string.weight), Toast.LENGTH_LONG).show();
            } else {
                float value = Float.parseFloat(weight.getText().toString().trim());
                // Any state other than kg being checked is treated as pounds and converted before
                // storing.
                if (radioGroup.getCheckedRadioButtonId() == R.id.kg) {
                    PrefsManager.getInstance().putFloat(getString(R.string.weight), value);
                } else {
                    PrefsManager.getInstance().putFloat(getString(R.string.weight), AppUtils.lbToKg(value));
                }
                dialog.dismiss();
                openExercises();
            }
        });
        dialog.setView(layout);
        dialog.show();
    }

    /**
     * IntListener callback; the activity passes itself to ProgressAdapter in onCreate. The
     * reported day replaces currentDay before proceed uses it.
     */
    @Override
    public void accept(int value) {
        currentDay = value;
        proceed();
    }

    public void confirmReset() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(R.string.please_confirm);
        alertDialog.setMessage(getString(R.string.are_you_sure_to_reset_progress));
        // Cancel's empty handler only closes the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialog, which) -> {
                });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes),
                (dialog, which) -> {
                    // The ad and the analytics event run on the main thread before the reset
                    // thread starts.
                    AdManager.getInstance().showAdMobInterstitial();
                    Analytics.getInstance().logEvent(tag, "Reset progress clicked");
                    // Database work runs off the main thread. If getInstance returns null nothing
                    // is reset, but the UI below still resets to day 1.
                    new Thread(() -> {
                        AppDatabase db = AppDatabase.getInstance();
                        if (db != null) {
                            // Marks the plan's days not done and rewinds its progress row to week 1
                            // when one exists.
                            db.getExerciseDayDao().resetStatus(plan.getId());
                            PlanProgress progress = db.getWeekDao().getById(plan.getId());
                            if (progress != null) {
                                progress.setWeekOfPlan(1);
                                db.getWeekDao().insert(progress);
                            }
                        }
                        runOnUiThread(() -> {
                            currentDay = 1;
                            adapter.setCurrentDay(currentDay);
                        });
                    }).start();
                });
        alertDialog.show();
    }

    /**
     * Shared by accept and any direct call, and reads whatever currentDay was set to last.
     */
    public void proceed() {
        Analytics.getInstance().logEvent(tag, "Proceed clicked");
        // on these days the user is asked to update the weight first
        if (currentDay == 8 || currentDay == 15 || currentDay == 21) showWeightDialog();
        else openExercises();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress);
        viewModel = ViewModelProviders.of(this).get(ProgressViewModel.class);
        binding.setActivity(this);
        if (getIntent().hasExtra(getString(R.string.plan))) {
            plan = (Plan) getIntent().getSerializableExtra(getString(R.string.plan));
            if (plan != null) {
                binding.plan.setText(plan.getName());
                // The plan names its image by drawable resource name; getIdentifier returns 0 when
                // no such drawable exists, and then no image is loaded.
                int id = getResources().getIdentifier(plan.getImage(), "drawable", getPackageName());
                if (id != 0) {
                    Picasso.get().load(id)
                            .placeholder(R.drawable.plan_placeholder)
                            .error(R.drawable.plan_placeholder)
                            .into(binding.background);
                }
            }
        }
        binding.percent.setText("");
        binding.daysLeft.setText("");
        // Adds the underline flag to the title's existing paint flags rather than replacing them.
        binding.title.setPaintFlags(binding.title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        adapter = new ProgressAdapter(this, this, 5);
        binding.weeks.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so the enclosing view does the scrolling.
        binding.weeks.setNestedScrollingEnabled(false);
        binding.weeks.setAdapter(adapter);
        // Observation starts only after the adapter exists, because the observer calls
        // adapter.setCurrentDay.
        observeProgress();
        Analytics.getInstance().logEvent(tag, "Activity opened");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Items other than home are left unhandled.
        return false;
    }
}
