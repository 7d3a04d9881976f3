/*
 * Robolectric tests of the profile screen. Each test builds a fresh ProfileActivity, types age,
 * weight and height into its fields, and clicks a unit switch or the save button. It then checks
 * what PrefsManager holds, which toast appeared, and which activity was started next. Stored
 * values are read back under keys resolved from string resources. click idles the main looper so
 * that work the activity posts has finished before anything is asserted.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileActivityTest extends AppTest {

    private ProfileActivity profile;

    /**
     * Turns a string resource id into the preference key text; stored reads a float under that
     * key.
     */
    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static float stored(int id) {
        return PrefsManager.getInstance().getFloat(key(id));
    }

    /**
     * setup drives the activity through its full start-up lifecycle. Each call replaces profile,
     * so later helpers act on the newest screen only.
     */
    private void open(String age, String weight, String cm) {
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        type(R.id.age, age);
        type(R.id.weight, weight);
        type(R.id.cm, cm);
    }

    private void type(int id, String text) {
        ((TextView) profile.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click lets posted handlers, toasts and activity starts
     * complete before the caller asserts.
     */
    private void click(int id) {
        profile.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstRunStoresMetricProfileWithBmiAndOpensWeeklyGoal() {
        // A reminder time is stored beforehand and is_first_run is left unset; with these
        // preferences the save is expected to lead to the weekly goal screen.
        PrefsManager.getInstance().putString(key(R.string.hour), "08");
        PrefsManager.getInstance().putString(key(R.string.minute), "00");
        open("30", "70", "175");
        click(R.id.button);
        assertEquals(30, PrefsManager.getInstance().getInt(key(R.string.age)));
        assertEquals(70f, stored(R.string.weight), 0);
        assertEquals(175f, stored(R.string.height), 0);
        // The BMI comes from the metric values: 175 cm is 1.75 m, 1.75 × 1.75 = 3.0625, and 70 /
        // 3.0625 ≈ 22.857, which is within 0.01 of 22.86.
        assertEquals(22.86f, stored(R.string.bmi_value), 0.01f);
        assertEquals(WeeklyGoalActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void unitSwitchConvertsTypedValuesAndImperialSaveStoresMetric() {
        PrefsManager.getInstance().putBoolean(key(R.string.is_first_run), true);
        open("30", "70", "180");
        click(R.id.unit2);
        // Switching to imperial converts what was typed. 70 kg is about 154.32 lb. 180 cm / 2.54 ≈
        // 70.87 in, which shows as 5'11 (71 in), so the inches are rounded to a whole number.
        assertEquals("154.32 5'11", text(R.id.weight) + " " + text(R.id.feet) + "'" + text(R.id.inch));
        click(R.id.button);
        assertEquals(70f, stored(R.string.weight), 0);
        // Saving in imperial stores metric values taken from the shown 5'11, not the typed 180: 71
        // × 2.54 = 180.34. The BMI follows from that height: 70 / 1.8034² ≈ 21.52.
        assertEquals(180.34f, stored(R.string.height), 0.01f);
        assertEquals(21.52f, stored(R.string.bmi_value), 0.01f);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void switchingUnitsBackAndForthKeepsTheHeight() {
        open("", "", "");
        click(R.id.unit2);
        // Walks every whole-inch height from 4'10 (58 in) to 7'11 (95 in). Each one must survive a
        // round trip to metric and back without drifting by an inch.
        for (int inches = 4 * 12 + 10; inches <= 7 * 12 + 11; inches++) {
            String height = inches / 12 + "'" + inches % 12;
            type(R.id.feet, String.valueOf(inches / 12));
            type(R.id.inch, String.valueOf(inches % 12));
            click(R.id.unit1);
            click(R.id.unit2);
            assertEquals(height, text(R.id.feet) + "'" + text(R.id.inch));
        }
    }

    @Test
    public void invalidFieldShowsItsErrorAndStoresNothing() {
        // Columns are age, weight, cm and the expected toast. Empty fields expect fixed text. The
        // out-of-range values 4, 251 and 244 expect their resource messages.
        String[][] cases = {
                {"", "70", "175", "invalid age"},
                {"4", "70", "175", key(R.string.invalid_age)},
                {"30", "", "175", "invalid weight"},
                {"30", "251", "175", key(R.string.invalid_kg_weight)},
                {"30", "70", "", "invalid height"},
                {"30", "70", "244", key(R.string.invalid_cm_height)},
        };
        for (String[] c : cases) {
            open(c[0], c[1], c[2]);
            click(R.id.button);
            // The expectation is lower-cased before comparing, so the toast text must itself be
            // lower case.
            assertEquals(c[3].toLowerCase(), ShadowToast.getTextOfLatestToast());
        }
        // Acts on the screen from the last case, switched to imperial with 8'1 typed, to reach the
        // feet-height check.
        click(R.id.unit2);
        type(R.id.feet, "8");
        type(R.id.inch, "1");
        click(R.id.button);
        assertEquals(key(R.string.invalid_feet_height).toLowerCase(), ShadowToast.getTextOfLatestToast());
        // After every rejected save, neither the age nor the BMI has been stored and the screen is
        // still open.
        assertFalse(PrefsManager.getInstance().contains(key(R.string.age)));
        assertFalse(PrefsManager.getInstance().contains(key(R.string.bmi_value)));
        assertFalse(profile.isFinishing());
    }
}
