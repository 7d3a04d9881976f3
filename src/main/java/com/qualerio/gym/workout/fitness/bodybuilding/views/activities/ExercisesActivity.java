/*
 * Runs one day of a workout plan as a sequence of screens: an exercise list, a get-ready
 * countdown, a timed exercise countdown, a break countdown before the next exercise, and finally a
 * congratulations screen. The day's entries and their exercises are loaded from the database on a
 * background thread. After that, currentExercise is a 1-based index into both lists, which are
 * kept in the same order. The exercise countdown runs on cycleTimer, the get-ready and break
 * countdowns run on exerciseTimer, and both share remainingMillis. Each tick posts its view
 * updates with runOnUiThread. Lifecycle and back handling decide what to do by checking which
 * screen view is visible. saveWorkoutProgress marks finished entries done and merges the time,
 * calories and count into that date's stats row.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.WorkoutHelper;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ExercisesActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.models.PlanProgress;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Stats;
import com.qualerio.gym.workout.fitness.bodybuilding.models.relations.ExerciseWithDetails;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.ReminderScheduler;
import com.qualerio.gym.workout.fitness.bodybuilding.util.SpeechManager;
import com.qualerio.gym.workout.fitness.bodybuilding.views.adapters.ExerciseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Screens are shown and hidden by toggling visibility on views of the bound layout; the layout
 * calls the public methods through the activity variable set in onCreate.
 */
public class ExercisesActivity extends AppCompatActivity {

    /**
     * Drives the exercise countdown; a new Timer is created for every start, because a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    private Timer cycleTimer;
    /**
     * Drives both the get-ready countdown and the break countdown, so cancelling it stops
     * whichever of the two is running.
     */
    private Timer exerciseTimer;
    /**
     * Time left in the running countdown, shared by all three countdowns; a pause keeps it, so
     * resuming with keepRemainingTime continues from the same point.
     */
    private long remainingMillis = 0;
    /**
     * Length of a break and of the get-ready countdown, from the break-interval preference in
     * seconds; for example, a preference of 30 gives 30000.
     */
    private int breakMillis;
    private ExercisesActivityBinding binding;
    private List<ExerciseDay> sessions;
    private PlanProgress planProgress;
    /**
     * 1-based position in sessions and exercises; element currentExercise - 1 is the exercise
     * shown, and the navigation code keeps it between 1 and the list size.
     */
    private int currentExercise = 1;
    private List<ExerciseWithDetails> exercises;
    private PowerManager powerManager;
    private Resources resources;
    private String resourceType;
    /**
     * Set when the activity is paused during a break, so that resumeWorkout starts the next
     * exercise from its full time instead of from the break time left in remainingMillis.
     */
    private boolean pausedByUser = false;
    /**
     * Tick period in milliseconds for the get-ready and break countdowns.
     */
    private final long tickInterval = 1000;
    private final String logTag = ExercisesActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's data binding calls back into this activity, so the variable must be set
        // before any bound click can fire.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exercises);
        binding.setExercisesActivity(this);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        resources = getResources();
        resourceType = "drawable";

        // Opening from a reminder notification cancels every scheduled reminder.
        if (getIntent().hasExtra(getString(R.string.from_push_notification))) {
            ReminderScheduler.getInstance(this).cancelAll();
        }

        initWorkout();
        AdManager.getInstance().showAdMobInterstitial();
        Analytics.getInstance().logEvent(logTag, "Activity opened");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Which screen is visible decides the pause action. Pausing during get-ready drops back to
        // the list. Pausing during a break shows the pause screen and flags that the next exercise
        // should restart fresh. Pausing while playing, or when the screen is off, shows the pause
        // screen and keeps the remaining time.
        if (binding.readyToGoScreen.getVisibility() == VISIBLE) {
            binding.readyToGoScreen.setVisibility(GONE);
            clearImageAnimation(binding.rtgReferenceImage);
            cancelTimers();
        } else if (binding.exerciseDoneScreen.getVisibility() == VISIBLE) {
            binding.exerciseDoneScreen.setVisibility(GONE);
            pausedByUser = true;
            pauseWorkout();
        } else if (binding.playingScreen.getVisibility() == VISIBLE || powerManager != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? !powerManager.isInteractive() : !powerManager.isScreenOn())) {
            pauseWorkout();
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Timer threads would keep posting to the UI after destruction, so they are stopped first.
        cancelTimers();

        // Both lists stay null when no plan was given or the load has not finished yet.
        if (sessions != null) sessions.clear();
        if (exercises != null) exercises.clear();

        super.onDestroy();
    }

    /**
     * Called from the pause screen. After a pause during a break, remainingMillis holds break
     * time, so the exercise restarts from its full time; otherwise it continues where it stopped.
     */
    public void resumeWorkout() {
        binding.pauseScreen.setVisibility(GONE);
        boolean keepRemainingTime = true;
        if (pausedByUser) {
            pausedByUser = false;
            keepRemainingTime = false;
        }
        startExerciseCountdown(keepRemainingTime);
    }

    /**
     * Shares the totals shown on the congratulations screen, plus the store address built from the
     * google_play string and the package name, as plain text through the system chooser.
     */
    public void shareStats() {
        Analytics.getInstance().logEvent(logTag, "Share Congrats Stats clicked");
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, binding.workouts.getText().toString(), binding.minutes.getText().toString(), binding.calories.getText().toString(), getString(R.string.google_play) + getPackageName()));
        share.setType("text/plain");
        startActivity(share);
    }

    /**
     * Steps back one exercise without going below 1. At the first exercise startFab is disabled
     * and forwardFab stays enabled, and the shown exercise details are always refreshed.
     */
    public void selectPrevious() {
        Analytics.getInstance().logEvent(logTag, "Previous exercise selected");
        if (currentExercise <= 1) {
            binding.startFab.setEnabled(false);
        } else {
            --currentExercise;
            binding.forwardFab.setEnabled(true);
            binding.startFab.setEnabled(true);
            if (currentExercise == 1) {
                binding.startFab.setEnabled(false);
                binding.forwardFab.setEnabled(true);
            }
        }

        refreshExerciseInfo();
    }

    /**
     * Steps forward one exercise without passing the list size; forwardFab is disabled on the last
     * exercise. This needs exercises to be loaded, because it reads its size.
     */
    public void selectNext() {
        Analytics.getInstance().logEvent(logTag, "Next exercise selected");
        if (currentExercise >= exercises.size()) {
            binding.forwardFab.setEnabled(false);
        } else {
            ++currentExercise;
            binding.startFab.setEnabled(true);
            binding.forwardFab.setEnabled(true);
            if (currentExercise == exercises.size()) {
                binding.forwardFab.setEnabled(false);
                binding.startFab.setEnabled(true);
            }
        }

        refreshExerciseInfo();
    }

    /**
     * Ends a break early or on time: stops both timers, shows the playing screen, hides the break
     * screen and starts the now-current exercise from its full time.
     */
    public void resetToReady() {
        cancelTimers();
        binding.playingScreen.setVisibility(VISIBLE);
        if (binding.exerciseDoneScreen.getVisibility() == VISIBLE) {
            binding.exerciseDoneScreen.setVisibility(GONE);
        }
        startExerciseCountdown(false);
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Loads the ads and shows placeholder totals, then loads the plan's day in the background.
     * Nothing is loaded when the intent carries no plan, and then sessions and exercises stay
     * null.
     */
    private void initWorkout() {
        AdManager.getInstance().loadBannerAd(this, binding.exerciseListBannerContainer);
        AdManager.getInstance().loadBannerAd(this, binding.playingBannerContainer);
        AdManager.getInstance().loadBannerAd(this, binding.instructionsBannerContainer);
        AdManager.getInstance().loadNativeAd(this, binding.pauseAdContainer, AdManager.AdLayoutType.REGULAR_TYPE);
        AdManager.getInstance().loadNativeAd(this, binding.edAdContainer, AdManager.AdLayoutType.REGULAR_TYPE);

        breakMillis = PrefsManager.getInstance().getInt(getString(R.string.break_interval)) * 1000;

        binding.totalWorkouts.setText(getString(R.string.dynamic_workouts, ""));
        binding.totalCalories.setText(getString(R.string.dynamic_calories, ""));
        binding.totalMinutes.setText(getString(R.string.dynamic_minutes, ""));

        if (getIntent() != null) {
            Plan plan = (Plan) getIntent().getSerializableExtra(getString(R.string.plan));
            // The day defaults to 1 when the intent has no day id.
            int dayId = getIntent().getIntExtra(getString(R.string.day_id), 1);

            if (plan != null) {
                binding.exerciseType.setText(plan.getName());

                // The plan image is looked up as a drawable by name; 0 means no such drawable, and
                // the background keeps its default.
                int imageId = getResources().getIdentifier(plan.getImage(), "drawable", getPackageName());
                if (imageId != 0) {
                    Picasso.get().load(imageId).placeholder(R.drawable.plan_placeholder).error(R.drawable.plan_placeholder).into(binding.background);
                }

                // The lists and planProgress are filled on this background thread. Views are only
                // touched through runOnUiThread below.
                new Thread(() -> {
                    AppDatabase database = AppDatabase.getInstance();
                    // Runs on the background thread because the database queries must not block
                    // the UI.
                    sessions = database.getExerciseDayDao().getByPlanAndDay(plan.getId(), dayId);
                    planProgress = database.getWeekDao().getById(plan.getId());

                    // The ids of the day's entries are collected in entry order and used to fetch
                    // the matching exercises in one query.
                    int[] exercisesId = new int[sessions.size()];
                    for (int i = 0; i < sessions.size(); ++i) {
                        exercisesId[i] = sessions.get(i).getId();
                    }

                    List<ExerciseWithDetails> fetched = new ArrayList<>(database.getExerciseDao().getByIds(exercisesId));
                    List<ExerciseWithDetails> ordered = new ArrayList<>();

                    // Keep the exercises in the order of the day's entries
                    for (int id : exercisesId) {
                        // For each id, every fetched exercise with that id is appended. An id with
                        // no match adds nothing, so the indexes of exercises line up with those of
                        // sessions only when each id is found exactly once.
                        for (ExerciseWithDetails ex : fetched) {
                            if (ex.getExercise().getId() == id) {
                                ordered.add(ex);
                            }
                        }
                    }

                    fetched.clear();
                    exercises = ordered;

                    // Calories are the per-exercise value times the stored body weight, summed
                    // over the day.
                    float weightKg = PrefsManager.getInstance().getFloat(getString(R.string.weight));
                    float totalMillis = 0;
                    float totalCalories = 0;

                    for (int i = 0; i < ordered.size(); ++i) {
                        // currentExercise is borrowed as the loop index here, which is why it is
                        // reset to 1 after the loop.
                        currentExercise = i + 1;
                        totalMillis += WorkoutHelper.calculateLoad(exercises.get(currentExercise - 1).getExercise(), WorkoutHelper.parseSetValue(planProgress.getWeekOfPlan(), sessions.get(currentExercise - 1), exercises.get(currentExercise - 1).getExercise())) + breakMillis;
                        totalCalories += ordered.get(i).getExercise().getCalories() * weightKg;
                    }

                    String exercisesCount = String.valueOf(ordered.size());
                    String caloriesCount = String.valueOf(Math.round(totalCalories));
                    // Each exercise counts its work time plus one break. For example, 8 exercises
                    // of 30000 ms with a 30000 ms break give 480000 ms, which is 8 minutes.
                    String minutesCount = String.valueOf(Math.round(totalMillis / 1000 / 60));

                    currentExercise = 1;
                    // Resumes a partly done day after its completed entries: with 3 of 8 done, it
                    // starts at exercise 4. A day with nothing done, or with everything done,
                    // starts at 1.
                    int completed = WorkoutHelper.countCompletedSets(sessions);
                    if (completed > 0 && completed < sessions.size()) {
                        currentExercise = completed + 1;
                    }

                    runOnUiThread(() -> {
                        binding.dayProgress.setMax(sessions.size());
                        binding.exerciseDoneProgress.setMax(sessions.size());
                        binding.exerciseDoneProgress.setProgress(completed);
                        // Recommended sets by plan week: weeks 1 and 2 give 3, weeks 3 and 4 give
                        // 4, and any other week gives 5.
                        int sets = 4;
                        if (planProgress.getWeekOfPlan() == 1 || planProgress.getWeekOfPlan() == 2) {
                            sets = 3;
                        } else if (planProgress.getWeekOfPlan() != 3 && planProgress.getWeekOfPlan() != 4) {
                            sets = 5;
                        }

                        binding.recommendation.setText(getString(R.string.dynamic_sets, sets));
                        // Rounds up, so 1 of 3 done shows 34. With an empty day, 0/0 gives NaN,
                        // which the int cast turns into 0.
                        int percent = (int) (Math.ceil(((float) completed / (float) sessions.size()) * 100));
                        binding.percent.setText(getString(R.string.dynamic_percent, String.valueOf(percent)));

                        binding.totalWorkouts.setText(getString(R.string.dynamic_workouts, exercisesCount));
                        binding.totalCalories.setText(getString(R.string.dynamic_calories, caloriesCount));
                        binding.totalMinutes.setText(getString(R.string.dynamic_minutes, minutesCount));

                        binding.exercises.setLayoutManager(new LinearLayoutManager(this));
                        ExerciseAdapter adapter = new ExerciseAdapter(this, planProgress.getWeekOfPlan(), sessions, exercises);
                        binding.exercises.setAdapter(adapter);
                    });
                }).start();
            }
        }
    }

    /**
     * Continues the current exercise from the time left in remainingMillis, for example after the
     * instructions screen is closed.
     */
    private void showCurrentExercise() {
        startExerciseCountdown(true);
    }

    /**
     * Starts or resumes the exercise countdown for currentExercise. The guard skips it when the
     * day is empty or the index is past the end. With keepRemainingTime false the full work time
     * is loaded; otherwise the paused remainder is used.
     */
    private void startExerciseCountdown(boolean keepRemainingTime) {
        if (sessions.size() > 0 && exercises.size() > 0 && currentExercise <= exercises.size()) {
            binding.title.setText(getString(R.string.exercise_no, currentExercise, sessions.size(), AppUtils.toTitleCase(WorkoutHelper.getExerciseName(exercises.get(currentExercise - 1).getExercise()))));
            binding.cycle.setText(getString(R.string.cycle, 0, 0, ""));
            animateImage(binding.character);
            binding.dayProgress.setProgress(currentExercise - 1);

            int unit = exercises.get(currentExercise - 1).getExercise().getUnit();
            int reps = WorkoutHelper.parseSetValue(planProgress.getWeekOfPlan(), sessions.get(currentExercise - 1), exercises.get(currentExercise - 1).getExercise());
            int workTime = WorkoutHelper.calculateLoad(exercises.get(currentExercise - 1).getExercise(), reps);

            // Rep-based exercises tick every two seconds
            int step = 1000;
            if (unit == 1) {
                step = 2000;
            }

            // When the work time is 0, the first tick, which runs immediately, drives
            // remainingMillis below 0 and the exercise finishes at once.
            if (!keepRemainingTime) {
                remainingMillis = workTime;
            }

            // Delay 0 makes the first tick run at once, so period is subtracted before anything is
            // shown.
            cycleTimer = new Timer();
            int period = step;
            cycleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread; every view change below is posted to the UI
                    // thread.
                    remainingMillis = remainingMillis - period;
                    if (remainingMillis <= 0) {
                        cancelTimers();
                        runOnUiThread(() -> {
                            if (binding != null) {
                                if (unit == 1) {
                                    binding.cycle.setText(getString(R.string.cycle, reps, reps, "Reps"));
                                } else {
                                    binding.cycle.setText(getString(R.string.cycle, reps, reps, "Sec"));
                                }
                                binding.progress.setPercent(100f);
                                binding.progress.animate();
                                advanceExercise();
                            }
                            AppUtils.playAudio(ExercisesActivity.this, R.raw.ding);
                        });
                    } else {
                        runOnUiThread(() -> {
                            if (binding != null) {
                                if (unit == 1) {
                                    // Counts reps done at two seconds each. With 10 reps and 14000
                                    // ms left, the long math gives (20 - 14) / 2 = 3.
                                    int cycle = (int) ((reps * 2 - (remainingMillis / 1000)) / 2);
                                    binding.cycle.setText(getString(R.string.cycle, cycle, reps, "Reps"));
                                } else {
                                    // Counts seconds done. With 30 target seconds and 25000 ms
                                    // left, it shows 5.
                                    int cycle = (int) (reps - (remainingMillis / 1000));
                                    binding.cycle.setText(getString(R.string.cycle, cycle, reps, "Sec"));
                                }

                                // This is the done fraction times 100. With a work time of 30000
                                // and 25000 left, 5000 * 100 / 3000000 ≈ 0.0167, which times 100
                                // gives about 1.67.
                                float progress = (workTime - remainingMillis) * 100.0f / (workTime * 100.0f);
                                progress = progress * 100;
                                binding.progress.setPercent(progress);
                                binding.progress.animate();
                            }
                            AppUtils.playAudio(ExercisesActivity.this, R.raw.clock);
                        });
                    }
                }
            }, 0, period);
        }
    }

    /**
     * Called when an exercise ends. If more remain, it moves to the next exercise and runs a break
     * countdown on exerciseTimer that ends in resetToReady. After the last exercise it shows the
     * congratulations screen and saves the whole day.
     */
    private void advanceExercise() {
        if (currentExercise < exercises.size()) {
            ++currentExercise;
            binding.edCycles.setText(WorkoutHelper.formatSetValue(planProgress.getWeekOfPlan(), sessions.get(currentExercise - 1), exercises.get(currentExercise - 1).getExercise()));
            binding.edTitle.setText(AppUtils.toTitleCase(WorkoutHelper.getExerciseName(exercises.get(currentExercise - 1).getExercise())));
            binding.edReferenceImage.setImageResource(getImageResId(true));

            binding.exerciseDoneScreen.setVisibility(VISIBLE);

            // Overwrites the edTitle set just above with the numbered title and speaks the next
            // exercise.
            refreshExerciseInfo();

            clearImageAnimation(binding.character);

            // The break reuses remainingMillis, so the exercise time is gone and the next exercise
            // must start fresh.
            remainingMillis = breakMillis;
            binding.edProgress.setText(String.valueOf(remainingMillis / 1000));
            exerciseTimer = new Timer();
            // Because the first tick runs immediately, a 10000 ms break shows 9 and 90 at once,
            // then counts down each second; a break of 0 ends on that first tick.
            exerciseTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    remainingMillis = remainingMillis - tickInterval;
                    if (remainingMillis <= 0) {
                        cancelTimers();
                        runOnUiThread(() -> {
                            resetToReady();
                            binding.edBreakProgress.setPercent(0f);
                            binding.edBreakProgress.animate();
                            AppUtils.playAudio(ExercisesActivity.this, R.raw.ding);
                        });
                    } else {
                        runOnUiThread(() -> {
                            long seconds = remainingMillis / 1000;
                            // Speaks the last three seconds of the break aloud.
                            if (seconds == 1 || seconds == 2 || seconds == 3) {
                                SpeechManager.getInstance().speak(ExercisesActivity.this, String.valueOf(seconds));
                            }
                            binding.edProgress.setText(String.valueOf(seconds));

                            // Gives the remaining fraction times 100. With a break of 10000 and
                            // 4000 left, this is 0.4, which times 100 gives 40, so the ring
                            // empties as the break runs.
                            float progress = remainingMillis * 100.0f / (breakMillis * 100.0f);
                            progress = progress * 100;
                            binding.edBreakProgress.setPercent(progress);
                            binding.edBreakProgress.animate();
                            AppUtils.playAudio(ExercisesActivity.this, R.raw.clock);
                        });
                    }
                }
            }, 0, tickInterval);
        } else {
            // Reset so a later restart begins at the first exercise.
            currentExercise = 1;
            // Keeps only the text before the first space of each formatted total for the stats
            // that shareStats sends.
            binding.workouts.setText(binding.totalWorkouts.getText().toString().split(" ")[0]);
            binding.minutes.setText(binding.totalMinutes.getText().toString().split(" ")[0]);
            binding.calories.setText(binding.totalCalories.getText().toString().split(" ")[0]);
            binding.congratsLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.congratulationsScreen.setVisibility(VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Streams confetti from just beyond both sides of the view's top edge; this is
                // done only on API 16 and up.
                binding.viewKonfetti.build().addColors(new int[]{0xffffff00, 0xff00ff00, 0xffff00ff}).setDirection(0.0, 359.0).setSpeed(1.0f, 5.0f).setFadeOutEnabled(true).setTimeToLive(2000L).addShapes(new Shape[]{Shape.RECT, Shape.CIRCLE}).addSizes(new Size[]{new Size(12, 5f)}).setPosition(-50f, binding.viewKonfetti.getWidth() + 50f, -50f, -50f).streamFor(100, 2000L);
            }

            // Only a first entry on day 7, 14 or 21 moves the plan to the next week. The week
            // row is looked up by that entry's plan id, and the field is replaced from the
            // background thread.
            if (sessions.get(0).getDayId() == 7 || sessions.get(0).getDayId() == 14 || sessions.get(0).getDayId() == 21) {
                new Thread(() -> {
                    AppDatabase database = AppDatabase.getInstance();
                    PlanProgress planProgress = database.getWeekDao().getById(sessions.get(0).getPlanId());
                    if (planProgress != null) {
                        planProgress.setWeekOfPlan(planProgress.getWeekOfPlan() + 1);
                        database.getWeekDao().insert(planProgress);
                        this.planProgress = planProgress;
                    }
                }).start();
            }

            // Shows the interstitial 2.5 seconds after the congratulations screen appears.
            new Handler().postDelayed(() -> AdManager.getInstance().showFacebookInterstitial(), 2500);
            // Passing false counts every entry of the day as done, and the activity stays open on
            // the congratulations screen.
            saveWorkoutProgress(false);
        }
    }

    /**
     * Fills the break screen with the current exercise's numbered title, its set value and its
     * first image frame, and speaks them. All callers must have set currentExercise to a loaded
     * index.
     */
    private void refreshExerciseInfo() {
        binding.edCycles.setText(getString(R.string.cycle, 0, 0, ""));
        String name = AppUtils.toTitleCase(WorkoutHelper.getExerciseName(exercises.get(currentExercise - 1).getExercise()));
        String cycle = WorkoutHelper.formatSetValue(planProgress.getWeekOfPlan(), sessions.get(currentExercise - 1), exercises.get(currentExercise - 1).getExercise());
        binding.edTitle.setText(getString(R.string.exercise_no, currentExercise, sessions.size(), name));
        binding.edCycles.setText(cycle);

        SpeechManager.getInstance().speak(this, "Your next exercise is " + name + cycle);

        binding.edReferenceImage.setImageResource(getImageResId(true));
    }

    /**
     * Stops both timers. Their fields are not cleared, and each start creates a new Timer.
     */
    private void cancelTimers() {
        if (cycleTimer != null) {
            cycleTimer.cancel();
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }
    }

    /**
     * Shows the get-ready screen for the current exercise and counts down breakMillis on
     * exerciseTimer. At zero, showStartScreen switches to the playing screen and starts the
     * exercise from its full time.
     */
    private void beginWorkout() {
        String name = AppUtils.toTitleCase(WorkoutHelper.getExerciseName(exercises.get(currentExercise - 1).getExercise()));
        String cycle = WorkoutHelper.formatSetValue(planProgress.getWeekOfPlan(), sessions.get(currentExercise - 1), exercises.get(currentExercise - 1).getExercise());
        binding.rtgExerciseName.setText(name);
        binding.rtgCycle.setText(cycle);
        animateImage(binding.rtgReferenceImage);

        binding.readyToGoScreen.setVisibility(VISIBLE);

        SpeechManager.getInstance().speak(this, "Your next exercise is " + name + cycle);

        // The get-ready countdown uses the same length as a break.
        remainingMillis = breakMillis;
        binding.rtgProgress.setText(String.valueOf(remainingMillis / 1000));
        exerciseTimer = new Timer();
        exerciseTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remainingMillis = remainingMillis - tickInterval;
                if (remainingMillis <= 0) {
                    cancelTimers();
                    runOnUiThread(() -> {
                        // Runs after cancelTimers, so the timer that called it has already stopped
                        // before the exercise timer is created.
                        showStartScreen();
                        binding.rtgBreakProgress.setPercent(0f);
                        binding.rtgBreakProgress.animate();
                        AppUtils.playAudio(ExercisesActivity.this, R.raw.ding);
                    });
                } else {
                    runOnUiThread(() -> {
                        long seconds = remainingMillis / 1000;
                        if (seconds == 1 || seconds == 2 || seconds == 3) {
                            SpeechManager.getInstance().speak(ExercisesActivity.this, String.valueOf(seconds));
                        }
                        binding.rtgProgress.setText(String.valueOf(seconds));

                        float progress = remainingMillis * 100.0f / (breakMillis * 100.0f);
                        progress = progress * 100;
                        binding.rtgBreakProgress.setPercent(progress);
                        binding.rtgBreakProgress.animate();
                        AppUtils.playAudio(ExercisesActivity.this, R.raw.clock);
                    });
                }
            }
        }, 0, tickInterval);
    }

    /**
     * Marks finished entries done, adds what was newly finished in this run to the stats row for
     * the current date, and writes both in the background. With onPause true, the activity
     * finishes once the writes are done.
     */
    private void saveWorkoutProgress(boolean onPause) {
        // On quit or snooze, only the entries before the current one count: quitting on exercise 4
        // of 8 marks 3. An index past the end marks none, and a finished day marks all of them.
        int length = onPause ? currentExercise <= sessions.size() ? currentExercise - 1 : 0 : sessions.size();
        // A resumed day began after the entries done in earlier runs, so those are not counted
        // again; a day done in full before starts over at 1 and counts whole.
        int earlier = WorkoutHelper.countCompletedSets(sessions);
        if (earlier == sessions.size()) earlier = 0;
        for (int i = 0; i < length; ++i) {
            sessions.get(i).setStatus(true);
        }

        float weightKg = PrefsManager.getInstance().getFloat(getString(R.string.weight));
        int completed = 0;
        float totalCalories = 0;
        float totalMillis = 0;
        // Counts from the first entry not done in an earlier run. For example, with 2 done before
        // and a length of 5, indexes 2 to 4 add 3 workouts; if earlier is not below length,
        // nothing is added.
        for (int i = earlier; i < length; ++i) {
            if (sessions.get(i).getStatus()) {
                completed++;
                Exercise exercise = exercises.get(i).getExercise();
                totalCalories += exercise.getCalories() * weightKg;
                // The int milliseconds are cut to whole seconds before the float math, then
                // divided by 60. For example, a load of 45500 with no break gives 45 seconds,
                // which is 0.75 minutes.
                totalMillis += (WorkoutHelper.calculateLoad(exercise, WorkoutHelper.parseSetValue(planProgress.getWeekOfPlan(), sessions.get(i), exercise)) + breakMillis) / 1000 * 100.0f / (100.0f * 60);
            }
        }

        Stats stats = new Stats(AppUtils.getCurrentDateMillis(), weightKg, Math.round(totalMillis), completed, Math.round(totalCalories));
        AppDatabase database = AppDatabase.getInstance();
        if (database != null) {
            new Thread(() -> {
                for (ExerciseDay day : sessions) {
                    database.getExerciseDayDao().update(day);
                }

                // Keeps one stats row per date: an existing row gets the new counts added and its
                // weight replaced.
                Stats prevStat = database.getStatsDao().getByDate(stats.getDate());
                if (prevStat == null) {
                    database.getStatsDao().insert(stats);
                } else {
                    prevStat.setWeight(weightKg);
                    prevStat.setWorkouts(prevStat.getWorkouts() + stats.getWorkouts());
                    prevStat.setMinutes(prevStat.getMinutes() + stats.getMinutes());
                    prevStat.setCalories(prevStat.getCalories() + stats.getCalories());
                    database.getStatsDao().update(prevStat);
                }

                // Finishing only after the writes means quit and snooze close the screen only once
                // the progress is stored.
                if (onPause) {
                    runOnUiThread(this::finish);
                }
            }).start();
        }
    }

    /**
     * Builds a two-frame loop that shows each image for one second; it returns null if either
     * drawable cannot be loaded.
     */
    private AnimationDrawable buildFrameAnimation(int first, int second) {
        Drawable firstImage = ContextCompat.getDrawable(this, first);
        Drawable secondImage = ContextCompat.getDrawable(this, second);

        if (firstImage != null && secondImage != null) {
            AnimationDrawable frameAnimation = new AnimationDrawable();
            frameAnimation.addFrame(firstImage, 1000);
            frameAnimation.addFrame(secondImage, 1000);
            frameAnimation.setOneShot(false);

            return frameAnimation;
        }

        return null;
    }

    /**
     * Animates between the exercise's two image frames as the view background. When either frame
     * is missing, the launcher icon is shown instead. When both ids exist but a drawable fails to
     * load, the view is left empty.
     */
    private void animateImage(AppCompatImageView imageView) {
        clearImageAnimation(imageView);

        int res1 = getImageResId(true);
        int res2 = getImageResId(false);

        if (res1 != 0 && res2 != 0) {
            AnimationDrawable frameAnimation = buildFrameAnimation(res1, res2);

            if (frameAnimation != null) {
                imageView.setBackground(frameAnimation);
                AnimationDrawable frameAnimation2 = (AnimationDrawable) imageView.getBackground();

                if (frameAnimation2 != null) {
                    frameAnimation2.start();
                }

                return;
            }
        } else {
            imageView.setImageResource(R.mipmap.ic_launcher_round);
        }
    }

    /**
     * Stops any running frame animation and removes the view's background and image, so the next
     * animateImage starts from an empty view.
     */
    private void clearImageAnimation(AppCompatImageView imageView) {
        if (imageView.getBackground() != null) {
            AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
            if (frameAnimation != null) {
                frameAnimation.stop();
            }
        }
        imageView.setBackground(null);
        imageView.setImageDrawable(null);
        imageView.setBackgroundDrawable(null);
    }

    /**
     * Finds an image for the current exercise by resource name: the exercise name for the first
     * frame, and that name plus "_0" for the second. It returns 0 when no drawable has that name.
     */
    private int getImageResId(boolean first) {
        Exercise exercise = exercises.get(currentExercise - 1).getExercise();

        int imageResId;
        if (first) {
            imageResId = resources.getIdentifier(exercise.getName(), resourceType, getPackageName());
        } else {
            imageResId = resources.getIdentifier(exercise.getName() + "_0", resourceType, getPackageName());
        }
        return imageResId;
    }

    /**
     * With pause true, the countdowns stop but no pause screen appears; remainingMillis is kept
     * for a later resume.
     */
    public void openVideo(boolean pause) {
        Analytics.getInstance().logEvent(logTag, "Exercise Video clicked");
        if (pause) {
            pauseTimers();
        }

        if (exercises != null) {
            // The first detail's url value is used as the video id in a YouTube watch address,
            // which is opened with ACTION_VIEW.
            Uri uri = Uri.parse("http://www.youtube.com/watch?v=" + exercises.get(currentExercise - 1).getDetails().get(0).getUrl());
            Intent likeVideo = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(likeVideo);
        }
    }

    /**
     * Shows the first detail's HTML instructions with the animated images. Timers stopped here are
     * restarted by onBackPressed when the instructions close over the playing screen.
     */
    public void showInfo(boolean pause) {
        Analytics.getInstance().logEvent(logTag, "Exercise Info clicked");
        if (pause) {
            pauseTimers();
        }

        binding.instructions.setText(Html.fromHtml(exercises.get(currentExercise - 1).getDetails().get(0).getDetail()));

        animateImage(binding.instructionsReferenceImage);

        binding.instructionsScreen.setVisibility(VISIBLE);
    }

    public void onStartClicked() {
        Analytics.getInstance().logEvent(logTag, "Exercises started");
        beginWorkout();
    }

    /**
     * Only acts while the get-ready screen is visible, so calling it a second time just cancels
     * timers.
     */
    public void showStartScreen() {
        cancelTimers();
        if (binding.readyToGoScreen.getVisibility() == VISIBLE) {
            binding.playingScreen.setVisibility(VISIBLE);
            binding.readyToGoScreen.setVisibility(GONE);
            clearImageAnimation(binding.rtgReferenceImage);
            startExerciseCountdown(false);
        }
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Stops speech and both timers and shows the pause screen for the current exercise.
     * remainingMillis is left as is, so resumeWorkout can continue from it.
     */
    public void pauseWorkout() {
        Analytics.getInstance().logEvent(logTag, "Exercise Pause clicked");
        SpeechManager.getInstance().stop();

        cancelTimers();
        binding.pauseTitle.setText(getString(R.string.exercise_no, currentExercise, sessions.size(), AppUtils.toTitleCase(WorkoutHelper.getExerciseName(exercises.get(currentExercise - 1).getExercise()))));
        binding.pauseCycles.setText(WorkoutHelper.formatSetValue(planProgress.getWeekOfPlan(), sessions.get(currentExercise - 1), exercises.get(currentExercise - 1).getExercise()));
        binding.pauseReferenceImage.setImageResource(getImageResId(true));

        binding.pauseScreen.setVisibility(VISIBLE);
    }

    /**
     * Cancels both timers without showing the pause screen, keeping remainingMillis for
     * showCurrentExercise.
     */
    private void pauseTimers() {
        cancelTimers();
    }

    /**
     * Overlays are checked in order. Get-ready returns to the list. A break, the pause screen or
     * the playing screen asks to quit or snooze. The instructions close and the exercise resumes,
     * if it was playing and not paused. Otherwise the default back action runs.
     */
    @Override
    public void onBackPressed() {
        if (binding.readyToGoScreen.getVisibility() == VISIBLE) {
            binding.readyToGoScreen.setVisibility(GONE);
            clearImageAnimation(binding.rtgReferenceImage);
            cancelTimers();
        } else if (binding.exerciseDoneScreen.getVisibility() == VISIBLE) {
            showExitDialog();
        } else if (binding.instructionsScreen.getVisibility() == VISIBLE) {
            binding.instructionsScreen.setVisibility(GONE);
            clearImageAnimation(binding.instructionsReferenceImage);
            if (binding.pauseScreen.getVisibility() == GONE && binding.playingScreen.getVisibility() == VISIBLE) {
                showCurrentExercise();
            }
        } else if (binding.pauseScreen.getVisibility() == VISIBLE || binding.playingScreen.getVisibility() == VISIBLE) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both buttons stop the timers and save progress as a quit, so the activity closes after the
     * save. Snooze also shows the snooze length from preferences and schedules a reminder.
     */
    private void showExitDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(R.string.please_confirm);
        alertDialog.setMessage(getString(R.string.would_to_like_to_do_exercise_after_some_time));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.quit), (dialog, which) -> {
            cancelTimers();
            saveWorkoutProgress(true);
        });

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.snooze), (dialog, which) -> {
            cancelTimers();
            Toast.makeText(ExercisesActivity.this, getString(R.string.snoozed_for_dynamic_minutes, String.valueOf(PrefsManager.getInstance().getInt(getString(R.string.snooze_interval)))), Toast.LENGTH_SHORT).show();
            // The snooze reminder is keyed by the first entry's plan id and day id.
            ReminderScheduler.getInstance(this).scheduleSnooze(this, sessions.get(0).getPlanId(), sessions.get(0).getDayId());
            saveWorkoutProgress(true);
        });

        alertDialog.show();

        // The button colors are set after show, because getButton has no buttons to return before
        // the dialog is shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }
}
