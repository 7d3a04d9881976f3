/*
 * Runs the launch screen: plays a zoom-in animation, fills in default preference values while
 * setup is unfinished, and seeds the database from bundled JSON assets on a background thread.
 * Each table is seeded only when its count is zero, so later launches skip tables that are already
 * filled, and a table left empty by a missing asset is retried on the next launch. After seeding,
 * a 2-second delayed step on the UI thread opens ProfileActivity or MainActivity depending on the
 * is_first_run preference. The finished flag, set in onDestroy, stops that step from navigating
 * once the activity is gone.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AssetReader;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.SplashBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Detail;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.models.PlanProgress;
import com.qualerio.gym.workout.fitness.bodybuilding.models2.WorkoutDay;
import com.qualerio.gym.workout.fitness.bodybuilding.models2.WorkoutPlan;
import com.qualerio.gym.workout.fitness.bodybuilding.util.ActivityNavigator;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    private final String tag = SplashActivity.class.getSimpleName();
    /**
     * Written in onDestroy and read by the delayed navigation callback, both on the main thread,
     * so a destroyed splash screen never starts the next activity.
     */
    private boolean finished = false;

    // Seeds the database from the bundled JSON assets, then opens the next screen
    private void loadData() {
        // Database reads and inserts must stay off the main thread; if getInstance returns null,
        // neither seeding nor the navigation at the end runs.
        new Thread(() -> {
            AppDatabase db = AppDatabase.getInstance();
            if (db != null) {
                Gson gson = new Gson();
                // A null asset read or an empty parsed list inserts nothing, so the count stays
                // zero and this block runs again on the next launch.
                if (db.getPlanDao().count() == 0) {
                    String content = AssetReader.readAsset(this, "plans.json");
                    if (content != null) {
                        // The anonymous TypeToken subclass keeps the List<Plan> element type,
                        // which Gson needs to build Plan objects rather than generic maps.
                        List<Plan> plans = gson.fromJson(content, new TypeToken<List<Plan>>() {
                        }.getType());
                        if (plans != null && plans.size() > 0) {
                            db.getPlanDao().insertAll(plans);
                        }
                    }
                }


                if (db.getWeekDao().count() == 0) {
                    List<PlanProgress> list = new ArrayList<>();
                    // Builds one PlanProgress row for each i from 1 to 6, each constructed with 1
                    // as its second argument, giving six rows in total.
                    for (int i = 1; i <= 6; i++) {
                        list.add(new PlanProgress(i, 1));
                    }
                    db.getWeekDao().insertAll(list);
                }

                if (db.getExerciseDayDao().count() == 0) {
                    String content = AssetReader.readAsset(this, "days.json");
                    if (content != null) {
                        // days.json is nested as plans containing days containing exercises; only
                        // the innermost ExerciseDay objects are stored.
                        List<WorkoutPlan> plans = gson.fromJson(content, new TypeToken<List<WorkoutPlan>>() {
                        }.getType());
                        if (plans != null && plans.size() > 0) {
                            for (WorkoutPlan plan : plans) {
                                for (WorkoutDay day : plan.getDays()) {
                                    for (ExerciseDay exerciseDay : day.getExercises()) {
                                        // Each ExerciseDay is stamped with the ids of its
                                        // enclosing plan and day before insert. For example, an
                                        // exercise listed under plan 2, day 5 is stored with
                                        // planId 2 and dayId 5.
                                        exerciseDay.setPlanId(plan.getPlanId());
                                        exerciseDay.setDayId(day.getDayId());
                                    }
                                    // Inserts one batch per day instead of one batch for the whole
                                    // file.
                                    db.getExerciseDayDao().insertAll(day.getExercises());
                                }
                            }
                        }
                    }
                }

                if (db.getExerciseDao().count() == 0) {
                    String content = AssetReader.readAsset(this, "exercises.json");
                    if (content != null) {
                        List<Exercise> exercises = gson.fromJson(content, new TypeToken<List<Exercise>>() {
                        }.getType());
                        if (exercises != null && exercises.size() > 0) {
                            db.getExerciseDao().insertAll(exercises);
                        }
                    }
                }


                if (db.getDetailDao().count() == 0) {
                    String content = AssetReader.readAsset(this, "details.json");
                    if (content != null) {
                        List<Detail> details = gson.fromJson(content, new TypeToken<List<Detail>>() {
                        }.getType());
                        if (details != null && details.size() > 0) {
                            db.getDetailDao().insertAll(details);
                        }
                    }
                }


                // Navigation has to run on the UI thread. The Handler created there delays it by
                // 2000 ms, so the splash stays up for at least two seconds after seeding ends.
                runOnUiThread(() -> new Handler().postDelayed(() -> {
                    if (!finished) {
                        // While is_first_run reads false, the user is sent to ProfileActivity for
                        // setup. Once WeeklyGoalActivity.saveGoal has stored true, MainActivity
                        // opens instead.
                        if (!PrefsManager.getInstance().getBoolean(getString(R.string.is_first_run)))
                            ActivityNavigator.getInstance().startActivity(this, ProfileActivity.class, false);
                        else
                            ActivityNavigator.getInstance().startActivity(this, MainActivity.class, false);
                    }
                }, 2000));
            }
        }).start();
    }

    /**
     * Runs only while is_first_run reads false. Each int setting reading -1 and each string
     * setting reading key_not_found is treated as unset and given its default, so values the user
     * already chose are kept. tts_voice and alarm are set to true whenever they read false during
     * this phase.
     */
    private void applyDefaults() {
        if (!PrefsManager.getInstance().getBoolean(getString(R.string.is_first_run))) {
            if (PrefsManager.getInstance().getInt(getString(R.string.gender)) == -1)
                PrefsManager.getInstance().putInt(getString(R.string.gender), 1);
            if (PrefsManager.getInstance().getInt(getString(R.string.break_interval)) == -1)
                PrefsManager.getInstance().putInt(getString(R.string.break_interval), 15);
            if (PrefsManager.getInstance().getInt(getString(R.string.snooze_interval)) == -1)
                PrefsManager.getInstance().putInt(getString(R.string.snooze_interval), 5);
            if (!PrefsManager.getInstance().getBoolean(getString(R.string.tts_voice)))
                PrefsManager.getInstance().putBoolean(getString(R.string.tts_voice), true);
            if (PrefsManager.getInstance().getInt(getString(R.string.language)) == -1)
                PrefsManager.getInstance().putInt(getString(R.string.language), 0);
            if (!PrefsManager.getInstance().getBoolean(getString(R.string.alarm)))
                PrefsManager.getInstance().putBoolean(getString(R.string.alarm), true);
            if (PrefsManager.getInstance().getString(getString(R.string.hour)).equals(getString(R.string.key_not_found)))
                PrefsManager.getInstance().putString(getString(R.string.hour), "08");
            if (PrefsManager.getInstance().getString(getString(R.string.minute)).equals(getString(R.string.key_not_found)))
                PrefsManager.getInstance().putString(getString(R.string.minute), "00");
            if (PrefsManager.getInstance().getString(getString(R.string.repeats)).equals(getString(R.string.key_not_found)))
                PrefsManager.getInstance().putString(getString(R.string.repeats), AppUtils.joinDayNames(this, new boolean[]{true, true, true, true, true, true, true}));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why the binding is
        // created afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_in);
        binding.splash.startAnimation(anim);
        // Defaults are written synchronously before the seeding thread starts, so they exist
        // before either next screen can open.
        applyDefaults();
        loadData();
        Analytics.getInstance().logEvent(tag, "Activity opened");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finished = true;
    }
}
