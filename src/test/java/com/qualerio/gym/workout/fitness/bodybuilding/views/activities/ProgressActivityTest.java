/*
 * Robolectric tests of the plan progress screen. open seeds nine exercise days for plan 2 and a
 * PlanProgress row for it. It then launches ProgressActivity with a Plan extra of id 2 and waits
 * until the asynchronously loaded "days left" label appears. The tests tap day cells inside week
 * rows of the weeks RecyclerView, the plan button and the title. They check toasts, dialogs, the
 * intents that were started, and the week stored in the database.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.models.PlanProgress;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ProgressActivityTest extends AppTest {
    /**
     * Toast text expected when a day is tapped before the days ahead of it are done.
     */
    private static final String REFUSED = "Complete the previous days first.";
    private ProgressActivity screen;

    private void open() throws Exception {
        List<ExerciseDay> days = new ArrayList<>();
        // Days 1 to 7 get true as their last argument and days 8 and 9 get false. That gives the 9
        // − 7 = 2 days left that open waits for.
        for (int d = 1; d <= 9; d++) days.add(new ExerciseDay(0, 2, d, 1, "1,1,1", d <= 7));
        AppDatabase db = AppDatabase.getInstance();
        query(() -> {
            db.getExerciseDayDao().insertAll(days);
            // The progress row for plan 2 starts at week 2; the reset test expects getWeekOfPlan
            // to return 1 afterwards.
            db.getWeekDao().insertAll(Collections.singletonList(new PlanProgress(2, 2)));
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressActivity.class)
                .putExtra("plan", new Plan(2, 1, "Upper Body", "none"));
        screen = Robolectric.buildActivity(ProgressActivity.class, intent).setup().get();
        // The screen fills from the database off the test thread, so open polls until the label
        // shows the seeded state.
        idleUntil(() -> text(R.id.days_left).equals("2 days left"));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void clickDay(int week, int id) throws InterruptedException {
        RecyclerView weeks = screen.findViewById(R.id.weeks);
        // Week 1 is at adapter position 0, but any later week n is at position n, so no week maps
        // to position 1.
        int row = week == 1 ? 0 : week;
        // A view holder exists only once the row is laid out, so the helper scrolls to it and
        // waits before clicking.
        weeks.scrollToPosition(row);
        idleUntil(() -> weeks.findViewHolderForAdapterPosition(row) != null);
        weeks.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    private Intent next() {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsProgressRefusesLaterDaysAndAsksWeightOnCheckInDay() throws Exception {
        open();
        assertEquals("93%", text(R.id.percent));
        // A day in week 2 is refused while day 8 is still open, so only the toast appears and no
        // activity starts.
        clickDay(2, R.id.day2);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // The plan button first asks for the current weight in a dialog and starts nothing until
        // update is pressed.
        screen.findViewById(R.id.plan_button).performClick();
        assertNull(next());
        Dialog weight = ShadowDialog.getLatestDialog();
        ((TextView) weight.findViewById(R.id.weight)).setText("70");
        weight.findViewById(R.id.lb).performClick();
        weight.findViewById(R.id.update).performClick();
        // The test expects 70 under the literal key "Weight", even though lb was pressed before
        // update.
        assertEquals(70f, PrefsManager.getInstance().getFloat("Weight"), 0.01f);
        Intent exercises = next();
        assertEquals(ExercisesActivity.class.getName(), exercises.getComponent().getClassName());
        // Day 8 is the first seeded day not flagged done, and the plan travels along as a
        // Serializable extra.
        assertEquals(8, exercises.getIntExtra("day_id", 0));
        assertEquals(2, ((Plan) exercises.getSerializableExtra("plan")).getId());

        // A completed day in week 1 can still be opened; its own id, 3, is passed.
        clickDay(1, R.id.day3);
        assertEquals(3, next().getIntExtra("day_id", 0));
    }

    @Test
    public void resetSetsThePlanBackToItsFirstDay() throws Exception {
        open();
        screen.findViewById(R.id.title).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Reset is confirmed through the positive button. The wait covers both the label, now
        // counting all 9 days as left, and the stored week, back to 1.
        idleUntil(() -> text(R.id.days_left).equals("9 days left") && week() == 1);
        clickDay(1, R.id.day2);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNull(next());
        RecyclerView weeks = screen.findViewById(R.id.weeks);
        View week1 = weeks.findViewHolderForAdapterPosition(0).itemView;
        // After reset, week 1 shows plain day numbers and its cup uses the unlit star drawable.
        assertEquals("2", ((TextView) week1.findViewById(R.id.day2)).getText().toString());
        assertEquals(android.R.drawable.btn_star_big_off,
                shadowOf(((ImageView) week1.findViewById(R.id.cup)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Reads the week of plan 2 from the database. Any failure is wrapped in an AssertionError, so
     * the idleUntil condition can call it without handling checked exceptions.
     */
    private static int week() {
        try {
            return query(() -> AppDatabase.getInstance().getWeekDao().getById(2).getWeekOfPlan());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
