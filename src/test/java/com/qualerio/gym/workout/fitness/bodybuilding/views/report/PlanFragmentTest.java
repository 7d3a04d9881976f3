/*
 * Robolectric test of the plan list in MainActivity. It seeds six plans with seven exercise days
 * each and waits for the list to hold six rows. It scrolls to each row in turn until its
 * percentage text matches. Tapping the sixth row must start ProgressActivity with that Plan as a
 * Serializable extra.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.report;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.MainActivity;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.ProgressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlanFragmentTest extends AppTest {

    @Test
    public void listsSixPlansWithProgressAndTapOpensProgress() throws Exception {
        List<Plan> plans = new ArrayList<>();
        List<ExerciseDay> days = new ArrayList<>();
        for (int p = 1; p <= 6; p++) {
            plans.add(new Plan(p, 1, "Plan " + p, "none"));
            // Plan p has days 1 to p flagged true in the last argument, so each later plan has one
            // more such day and a higher percentage.
            for (int d = 1; d <= 7; d++) days.add(new ExerciseDay(0, p, d, 1, "1,1,1", d <= p));
        }
        AppDatabase db = AppDatabase.getInstance();
        query(() -> {
            db.getPlanDao().insertAll(plans);
            db.getExerciseDayDao().insertAll(days);
            return null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.plans);
        // The adapter is filled from the database asynchronously, so the test polls its item
        // count.
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        String[] percents = {"79%", "83%", "86%", "90%", "93%", "97%"};
        for (int i = 0; i < 6; i++) {
            int at = i;
            list.scrollToPosition(at);
            // The condition is retried until the row is both laid out and bound to its expected
            // text.
            idleUntil(() -> {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(at);
                return row != null && percents[at].equals(
                        ((TextView) row.itemView.findViewById(R.id.percent)).getText().toString());
            });
        }
        // The tap goes to the row's background view, and the extra is looked up under the text of
        // R.string.plan.
        list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.background).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, ((Plan) next.getSerializableExtra(main.getString(R.string.plan))).getId());
    }
}
