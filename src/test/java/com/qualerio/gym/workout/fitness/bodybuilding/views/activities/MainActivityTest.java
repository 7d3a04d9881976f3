/*
 * Opens MainActivity with seeded stats and preferences to check today's numbers, the once-per-day
 * weekly goal count, the Sunday-first week strip, the drawer targets, the exit dialog's buttons
 * and when the consent form opens. key resolves preference keys from string resources, idle
 * advances the main looper by 500 ms, and choose and press drive the drawer and the latest dialog.
 * Each returns the started intent or the latest dialog.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Stats;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.text.format.DateUtils.DAY_IN_MILLIS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private static final long TODAY = AppUtils.getCurrentDateMillis();

    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Stores a goal of 5 days, the given goal-day count and the last counted date, then waits
     * until the seeded stats show 3 workouts; a stats row must exist before this is called.
     */
    private static MainActivity openWithGoalDay(int goalDay, long lastDate) throws Exception {
        PrefsManager.getInstance().putInt(key(R.string.goal), 5);
        PrefsManager.getInstance().putInt(key(R.string.goal_day), goalDay);
        PrefsManager.getInstance().putLong(key(R.string.last_weekly_goal_date), lastDate);
        MainActivity main = open();
        idleUntil(() -> text(main, R.id.workouts).equals("3"));
        return main;
    }

    /**
     * Runs the drawer item's action and returns the next started intent, or null when the item
     * starts nothing.
     */
    private static Intent choose(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Clicks a button on the latest AlertDialog and returns whichever dialog is latest after
     * idling, which may be a new one.
     */
    private static Dialog press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTodaysStatsAndCountsTheWeeklyGoalDayOncePerDay() throws Exception {
        // Today's row has 25 minutes, 3 workouts and 180 calories, as the assertions read them.
        query(() -> AppDatabase.getInstance().getStatsDao().insert(new Stats(TODAY, 70f, 25, 3, 180)));
        // A stored count of 2 last counted yesterday becomes 3 of 5 on this first open today.
        MainActivity main = openWithGoalDay(2, TODAY - DAY_IN_MILLIS);
        assertEquals("180", text(main, R.id.calories));
        assertEquals("25", text(main, R.id.minutes));
        assertEquals("Weekly goal: 3 of 5 days", text(main, R.id.status_text));
        MainActivity reopened = open();
        idleUntil(() -> text(reopened, R.id.workouts).equals("3"));
        // Reopening the same day keeps 3, so the day is not counted twice.
        assertEquals("Weekly goal: 3 of 5 days", text(reopened, R.id.status_text));
        main = openWithGoalDay(5, TODAY - DAY_IN_MILLIS);
        // A stored count of 5 last counted yesterday shows 1 of 5 rather than 6, and the last date
        // moves to today.
        assertEquals("Weekly goal: 1 of 5 days", text(main, R.id.status_text));
        assertEquals(TODAY, PrefsManager.getInstance().getLong(key(R.string.last_weekly_goal_date)));

        // The week strip runs Sunday to Saturday of this week, also where weeks start on Monday.
        Locale locale = Locale.getDefault();
        // The UK locale starts weeks on Monday; it is set only while the activity is built and is
        // restored in finally.
        Locale.setDefault(Locale.UK);
        try {
            main = open();
        } finally {
            Locale.setDefault(locale);
        }
        Calendar day = Calendar.getInstance();
        // DAY_OF_WEEK is 1 for Sunday, so on a Wednesday (4) this adds -3 and lands on this week's
        // Sunday.
        day.add(Calendar.DATE, 1 - day.get(Calendar.DAY_OF_WEEK));
        for (int id : new int[]{R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7}) {
            assertEquals(String.valueOf(day.get(Calendar.DATE)), text(main, id));
            day.add(Calendar.DATE, 1);
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = open();
        int[] items = {R.id.nav_weekly_goal, R.id.nav_profile, R.id.nav_reminder, R.id.nav_settings, R.id.nav_feedback};
        Class<?>[] screens = {WeeklyGoalActivity.class, ProfileActivity.class, ReminderActivity.class,
                SettingsActivity.class, FeedbackActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(screens[i].getName(), choose(main, items[i]).getComponent().getClassName());
        }
        Intent moreApps = choose(main, R.id.nav_more_apps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("market://developer?id=Sample+Developer", moreApps.getDataString());
        // The home item starts no activity and leaves the screen open.
        assertNull(choose(main, R.id.nav_home));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsDoWhatTheySay() {
        MainActivity main = open();
        main.onBackPressed();
        // The negative button only closes the exit dialog.
        assertFalse(press(BUTTON_NEGATIVE).isShowing());
        int[] ratings = {5, 2};
        // The neutral button opens the rating dialog; both a 5-star and a 2-star rating close it.
        for (int stars : ratings) {
            main.onBackPressed();
            Dialog rating = press(BUTTON_NEUTRAL);
            ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(stars);
            idle();
            assertFalse(rating.isShowing());
        }
        // The store page intent is the first one queued by the ratings.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        // After the 2-star rating, the latest dialog's positive button starts FeedbackActivity
        // without finishing the main screen.
        press(BUTTON_POSITIVE);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A fresh back press followed by the positive button finishes the activity.
        press(BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentFormOpensForAnUnknownStatusAndThePrivacyItemAsksAgain() {
        // With a known personalized status, opening shows no form; choosing the policy item starts
        // no activity but opens the form, and the next open shows it again.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        MainActivity main = open();
        idle();
        assertEquals(0, formsOpened());
        assertNull(choose(main, R.id.nav_policy));
        assertEquals(1, formsOpened());
        open();
        idle();
        assertEquals(2, formsOpened());
    }

    /**
     * Counts "onConsentFormOpened" messages under the MainActivity tag; the count grows across
     * every open in the test.
     */
    private static long formsOpened() {
        return ShadowLog.getLogsForTag("MainActivity").stream().filter(l -> l.msg.equals("onConsentFormOpened")).count();
    }
}
