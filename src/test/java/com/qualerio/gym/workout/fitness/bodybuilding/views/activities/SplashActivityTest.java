/*
 * Robolectric tests of where the splash screen leads. With empty preferences it seeds the database
 * and opens the profile screen. With is_first_run stored as true it opens the main screen. launch
 * waits because the splash starts the next activity asynchronously.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.content.Intent;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    private Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the started intent in place, so the following get can still return it.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchSeedsTheDatabaseAndOpensProfile() throws Exception {
        Intent next = launch();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        AppDatabase db = AppDatabase.getInstance();
        // The first launch must have inserted six plans and six week rows, and every plan must
        // have day 28 among its exercise days.
        assertEquals(6, (int) query(() -> db.getPlanDao().count()));
        assertEquals(6, (int) query(() -> db.getWeekDao().count()));
        for (int plan = 1; plan <= 6; plan++) {
            int id = plan;
            assertFalse(query(() -> db.getExerciseDayDao().getByPlanAndDay(id, 28)).isEmpty());
        }
        // The seeding must give exactly one detail row for each exercise row, judged by their
        // counts.
        assertEquals(query(() -> db.getExerciseDao().count()), query(() -> db.getDetailDao().count()));
    }

    @Test
    public void laterLaunchOpensMain() throws Exception {
        PrefsManager.getInstance().putBoolean(RuntimeEnvironment.getApplication().getString(R.string.is_first_run), true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
