/*
 * Robolectric tests of the diet tab inside MainActivity. open finds the DietFragment among the
 * activity's fragments and waits until its meals container has rows. One test reads each meal's
 * name and recipe text. The other drives computeDietDay by seeding the stored diet day and the
 * date it was last counted.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.report;

import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class DietFragmentTest extends AppTest {

    private DietFragment open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DietFragment diet = (DietFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DietFragment).findFirst().get();
        ViewGroup meals = diet.getView().findViewById(R.id.meals);
        idleUntil(() -> meals.getChildCount() > 0);
        return diet;
    }

    /**
     * Stores a diet day and a last date lying daysAgo whole days (86,400,000 ms each) before
     * today, then returns what computeDietDay makes of them.
     */
    private static int dayAfter(DietFragment diet, int day, int daysAgo) {
        PrefsManager.getInstance().putInt(diet.getString(R.string.diet_day), day);
        PrefsManager.getInstance().putLong(diet.getString(R.string.last_diet_date),
                AppUtils.getCurrentDateMillis() - daysAgo * 86400000L);
        return diet.computeDietDay();
    }

    @Test
    public void showsTodaysMealsWithRecipes() throws Exception {
        ViewGroup meals = open().getView().findViewById(R.id.meals);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < meals.getChildCount(); i++) {
            TextView name = meals.getChildAt(i).findViewById(R.id.name);
            TextView recipe = meals.getChildAt(i).findViewById(R.id.recipe);
            // Rows without a name view are skipped, so only meal rows are collected.
            if (name != null) shown.add(name.getText() + ": " + recipe.getText());
        }
        // Each recipe line starts with a small black square and lines are joined by newlines.
        assertEquals(Arrays.asList("Breakfast: \u25AA Oatmeal with banana\n\u25AA Boiled egg\n\u25AA Green tea",
                "Snack: \u25AA Carrot sticks with hummus",
                "Lunch: \u25AA Grilled chicken breast\n\u25AA Brown rice\n\u25AA Mixed salad",
                "Dinner: \u25AA Baked fish\n\u25AA Steamed green beans\n\u25AA Sweet potato"), shown);
    }

    @Test
    public void dietDayAdvancesOncePerDateAndWrapsAfter28() throws Exception {
        DietFragment diet = open();
        assertEquals(1, diet.computeDietDay());
        // Day 5 counted yesterday becomes 6. Calling again on the same date still gives 6, so the
        // first call must also have recorded today as the new last date.
        assertEquals(6, dayAfter(diet, 5, 1));
        assertEquals(6, diet.computeDietDay());
        // Day 28 counted three days ago gives 1. The day moves on by one step whatever the gap
        // (three steps would give 3) and wraps after 28.
        assertEquals(1, dayAfter(diet, 28, 3));
        assertEquals(12, dayAfter(diet, 12, 0));
    }
}
