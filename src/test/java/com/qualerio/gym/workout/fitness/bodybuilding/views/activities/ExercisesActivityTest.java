/*
 * Seeds exercises, exercise days, plan weeks, a break interval and a body weight, then runs
 * ExercisesActivity for plan 1, day 7. The test checks the screens shown, the saved statuses, the
 * week advance and the day's stats. open seeds the data and calls launch, which sets the shared
 * screen field; state and today read the database back through get. The rows for plan 2, day 7 and
 * for plan 1, day 8 act as controls.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.models.PlanProgress;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Stats;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class ExercisesActivityTest extends AppTest {
    private AppDatabase db;
    private ExercisesActivity screen;

    private void open(int breakSeconds) throws Exception {
        db = AppDatabase.getInstance();
        query(() -> {
            db.getExerciseDao().insertAll(Arrays.asList(new Exercise(1, 2, 1, 0.05f, "plank"),
                    new Exercise(2, 1, 1, 0.04f, "push_ups")));
            // Plan 1, day 7 holds exercises 1 and 2 with "2,9,9" and "1,9,9", so at week 1 the
            // plank runs 2 seconds and push-ups 1 rep.
            db.getExerciseDayDao().insertAll(Arrays.asList(new ExerciseDay(0, 1, 7, 1, "2,9,9", false),
                    new ExerciseDay(0, 1, 7, 2, "1,9,9", false), new ExerciseDay(0, 2, 7, 1, "2,9,9", false),
                    new ExerciseDay(0, 1, 8, 1, "2,9,9", false)));
            // Both plans start at week 1, as state reports them.
            db.getWeekDao().insertAll(Arrays.asList(new PlanProgress(1, 1), new PlanProgress(2, 1)));
            return null;
        });
        PrefsManager.getInstance().putInt("break_interval", breakSeconds);
        PrefsManager.getInstance().putFloat("Weight", 70f);
        launch();
    }

    private void launch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class)
                .putExtra("plan", new Plan(1, 1, "Full Body", "none")).putExtra("day_id", 7);
        screen = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        // The two exercises of plan 1, day 7 must load before exit_button is clicked.
        idleUntil(() -> text(R.id.total_workouts).equals("2 exercises"));
        screen.findViewById(R.id.exit_button).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Wraps query's checked exception in an AssertionError so the helper can be used inside
     * conditions that cannot throw.
     */
    private static <T> T get(Callable<T> call) {
        try {
            return query(call);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * For example "10 week 1" means the first exercise is done, the second is not, and the plan is
     * at week 1.
     */
    private String state(int plan, int day) {
        StringBuilder done = new StringBuilder();
        for (ExerciseDay row : get(() -> db.getExerciseDayDao().getByPlanAndDay(plan, day)))
            done.append(row.getStatus() ? 1 : 0);
        return done.append(" week ").append(get(() -> db.getWeekDao().getById(plan).getWeekOfPlan())).toString();
    }

    /**
     * Today's stats row, which is null until a workout is saved.
     */
    private Stats today() {
        return get(() -> db.getStatsDao().getByDate(AppUtils.getCurrentDateMillis()));
    }

    @Test
    public void finishingMarksTheDayDoneAddsStatsAndAdvancesTheWeek() throws Exception {
        open(3);
        assertEquals("Plank", text(R.id.rtg_exercise_name));
        idleUntil(() -> text(R.id.rtg_progress).equals("1"));
        // "1/2 Sec" is the first second of the plank's 2-second set.
        idleUntil(() -> shown(R.id.playing_screen) && text(R.id.cycle).equals("1/2 Sec"));
        idleUntil(() -> shown(R.id.exercise_done_screen) && text(R.id.ed_title).startsWith("Exercise 2 of 2: Push Ups"));
        idleUntil(() -> shown(R.id.congratulations_screen));
        assertEquals("2", text(R.id.workouts));
        // "11 week 2" means both exercises are done and plan 1 moved from week 1 to 2.
        idleUntil(() -> today() != null && state(1, 7).equals("11 week 2"));
        assertEquals(2, today().getWorkouts());
        assertEquals(6, today().getCalories());
        assertEquals("0 week 1", state(2, 7));
        // Plan 1, day 8 stays undone, yet it reports week 2 because the week is kept per plan,
        // while plan 2 is untouched.
        assertEquals("0 week 2", state(1, 8));
    }

    @Test
    public void quitSavesTheExercisesBeforeTheCurrentOneAndTheResumeCountsOnlyTheRest() throws Exception {
        open(60);
        assertEquals("6 kcal", text(R.id.total_calories));
        assertEquals("2 min", text(R.id.total_minutes));
        // Finishing the first exercise and then quitting through the back dialog's negative button
        // saves only that exercise.
        screen.findViewById(R.id.finish_fab).performClick();
        idleUntil(() -> shown(R.id.exercise_done_screen));
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(screen::isFinishing);
        // The plank is saved as done, push-ups is not, and the week stays at 1.
        assertEquals("10 week 1", state(1, 7));
        assertEquals(1, today().getWorkouts());

        // The day reopens at its second exercise; finishing it adds that one alone to the stats.
        launch();
        // The name is trimmed because the view's text may carry surrounding whitespace.
        assertEquals("Push Ups", text(R.id.rtg_exercise_name).trim());
        screen.findViewById(R.id.finish_fab).performClick();
        idleUntil(() -> shown(R.id.congratulations_screen));
        idleUntil(() -> today().getWorkouts() > 1);
        // One saved earlier plus one from the resumed run gives 2.
        assertEquals(2, today().getWorkouts());
    }

    @Test
    public void closingWithoutAPlanDoesNotCrash() {
        // Builds the screen with no plan or day extras; setup and destroy must not throw.
        Robolectric.buildActivity(ExercisesActivity.class).setup().destroy();
    }
}
