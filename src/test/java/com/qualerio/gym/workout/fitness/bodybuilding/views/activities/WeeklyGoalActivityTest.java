/*
 * Robolectric test of the weekly goal screen. The spinner starts at position 4. After choosing
 * position 2 and saving, the goal and is_first_run are stored, MainActivity is started and the
 * screen finishes.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.widget.Spinner;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeeklyGoalActivityTest extends AppTest {

    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void firstRunStoresTheChosenGoalAndOpensMain() {
        WeeklyGoalActivity goal = Robolectric.buildActivity(WeeklyGoalActivity.class).setup().get();
        Spinner days = goal.findViewById(R.id.days);
        assertEquals(4, days.getSelectedItemPosition());
        days.setSelection(2);
        goal.findViewById(R.id.save_button).performClick();
        // Position 2 stores 3, so the stored goal is the spinner position plus one.
        assertEquals(3, PrefsManager.getInstance().getInt(key(R.string.goal)));
        assertTrue(PrefsManager.getInstance().getBoolean(key(R.string.is_first_run)));
        assertEquals(MainActivity.class.getName(),
                shadowOf(goal).getNextStartedActivity().getComponent().getClassName());
        assertTrue(goal.isFinishing());
    }
}
