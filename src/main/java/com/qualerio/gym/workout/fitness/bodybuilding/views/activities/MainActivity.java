/*
 * Runs the main screen: a three-tab pager, a navigation drawer, a weekly calendar strip with a
 * goal counter, today's stats, ad consent and an exit dialog. onCreate sets up the binding, pager
 * and drawer, then starts observing today's stats, builds the exit dialog and requests the consent
 * status. onResume redraws the week strip each time the screen comes back. Drawer choices go
 * through navigateDelayed, which later opens an activity or calls handleMenuAction. The weekly
 * goal day is kept in PrefsManager: calculateWeeklyGoalDay advances it when stats arrive, and
 * updateGoalText reads it back unchanged when they don't.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.MainActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.util.ActivityNavigator;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.viewmodel.StatsViewModel;
import com.qualerio.gym.workout.fitness.bodybuilding.views.adapters.PagerAdapter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Used both as the log tag and as the event source passed to Analytics.logEvent.
     */
    private final String tag = MainActivity.class.getSimpleName();
    private MainActivityBinding binding;
    /**
     * Stays null until setupExitDialog runs in onCreate; showExitDialog checks for null before
     * showing it.
     */
    private AlertDialog exitDialog;
    private StatsViewModel statsViewModel;
    /**
     * Assigned in onCreate before the first updateConsentInfo call, and read again by
     * handleMenuAction(3), so it must be set before either runs.
     */
    private ConsentInformation consentInformation;
    /**
     * Held in a field because the form's own listener calls show() on it once loading finishes,
     * which happens after showConsentForm has returned.
     */
    private ConsentForm consentForm;

    /**
     * Asks for the consent status under the publisher id string resource and reacts only on
     * success. For requests in or possibly in the EEA, the form opens only while the status is
     * UNKNOWN. Elsewhere the privacy policy page opens only when the caller passes false. onCreate
     * passes true, so outside the EEA nothing is shown at startup. The privacy menu action passes
     * false, so there the page opens.
     */
    private void updateConsentInfo(final boolean isUserPreferenceCollected) {
        consentInformation.requestConsentInfoUpdate(new String[]{getString(R.string.publisher_id)}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(tag, consentStatus.name());
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        showConsentForm();
                    }
                } else {
                    if (!isUserPreferenceCollected) {
                        openPrivacyPolicy();
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed update is only logged, with no retry and no form.
                Log.d(tag, "onFailedToUpdateConsentInfo: " + errorDescription);
            }
        });
    }

    /**
     * Fills the goal counter from the goal preference and a current day. With no stats it uses the
     * stored goal_day, treating -1 as 0. With stats it calls calculateWeeklyGoalDay, which may
     * advance and save the day. Any day past the goal is shown as 0: with goal 3 and day 4, the
     * string gets (0, 3).
     */
    private void updateGoalText(boolean isStatsNull) {
        int goal = PrefsManager.getInstance().getInt(getString(R.string.goal));
        int currentDay;
        if (isStatsNull) {
            currentDay = PrefsManager.getInstance().getInt(getString(R.string.goal_day));
            currentDay = currentDay == -1 ? 0 : currentDay;
        } else {
            currentDay = calculateWeeklyGoalDay();
        }
        String date = getString(R.string.dynamic_days, currentDay > goal ? 0 : currentDay, goal);
        // fromHtml(String, int) exists only from API 24, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.statusText.setText(Html.fromHtml(date, Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            binding.statusText.setText(Html.fromHtml(date));
        }
    }

    // Runs the chosen drawer action after a short delay so the drawer can close first.
    private void navigateDelayed(final int destination) {
        // The Handler is created on the calling thread, which is the UI thread for drawer
        // callbacks, so the action runs there after 500 ms.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Codes 1–5 open activities, 6 and 7 go to handleMenuAction(2) and (3), and any other
            // code does nothing. The codes come only from onNavigationItemSelected, so the two
            // switches must stay in step.
            switch (destination) {
                case 4:
                    openWeeklyGoal();
                    break;
                case 1:
                    ActivityNavigator.getInstance().startActivity(MainActivity.this, ProfileActivity.class, true);
                    break;
                case 2:
                    ActivityNavigator.getInstance().startActivity(MainActivity.this, ReminderActivity.class, true);
                    break;
                case 3:
                    ActivityNavigator.getInstance().startActivity(MainActivity.this, SettingsActivity.class, true);
                    break;
                case 5:
                    ActivityNavigator.getInstance().startActivity(MainActivity.this, FeedbackActivity.class, true);
                    break;
                case 6:
                    handleMenuAction(2);
                    break;
                case 7:
                    handleMenuAction(3);
                    break;
            }
        }, 500);
    }

    /**
     * Action 1 opens this app's store listing. It uses the market scheme when the store package is
     * installed and falls back to the web listing when getPackageInfo throws
     * NameNotFoundException. Action 2 opens a developer page the same way, but falls back on
     * ActivityNotFoundException from startActivity. Action 3 resets consent. Other values do
     * nothing.
     */
    private void handleMenuAction(final int action) {
        String appPackageName;
        Intent intent;
        switch (action) {
            case 1:
                try {
                    getPackageManager().getPackageInfo("com.android.vending", 0);
                    appPackageName = "market://details?id=" + getPackageName();
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(tag, "showAboutUsContent -> NameNotFoundException: " + e.getLocalizedMessage());
                    appPackageName = "https://play.google.com/store/apps/details?id=" + getPackageName();
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
                // Both flags make the listing open as a separate task and document instead of on
                // top of this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intent);
                break;
            case 2:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Developer")));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
                }
                break;
            case 3:
                // The status is set to UNKNOWN before the update, and false is passed, so the user
                // is asked again. Outside the EEA this means the privacy policy page opens.
                consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
                updateConsentInfo(false);
                break;
        }
    }

    /**
     * Maps Calendar's day constants, SUNDAY (1) through SATURDAY (7), to cells day1 to day7 in
     * order. Any other value returns null, which updateWeekCalendar skips.
     */
    private TextView getDayTextView(final int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return binding.day1;
            case Calendar.MONDAY:
                return binding.day2;
            case Calendar.TUESDAY:
                return binding.day3;
            case Calendar.WEDNESDAY:
                return binding.day4;
            case Calendar.THURSDAY:
                return binding.day5;
            case Calendar.FRIDAY:
                return binding.day6;
            case Calendar.SATURDAY:
                return binding.day7;
            default:
                return null;
        }
    }

    @SuppressLint("InflateParams")
    private void setupTabs(final int selectedPosition) {

        // Inflated with a null parent, so no layout params come from a container. The SuppressLint
        // on the method covers this.
        View view0 = getLayoutInflater().inflate(R.layout.layout_custom_tab_view, null);
        TextView icon0 = view0.findViewById(R.id.title);
        icon0.setText(getString(R.string.workouts));
        icon0.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.plan), null, null);
        //noinspection ConstantConditions
        binding.contentMain.tabLayout.getTabAt(0).setCustomView((View) null);
        //noinspection ConstantConditions
        binding.contentMain.tabLayout.getTabAt(0).setCustomView(view0);

        View view1 = getLayoutInflater().inflate(R.layout.layout_custom_tab_view, null);
        TextView icon1 = view1.findViewById(R.id.title);
        icon1.setText(getString(R.string.diet_plan));
        icon1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.diet_plan), null, null);
        //noinspection ConstantConditions
        binding.contentMain.tabLayout.getTabAt(1).setCustomView((View) null);
        //noinspection ConstantConditions
        binding.contentMain.tabLayout.getTabAt(1).setCustomView(view1);

        View view2 = getLayoutInflater().inflate(R.layout.layout_custom_tab_view, null);
        TextView icon2 = view2.findViewById(R.id.title);
        icon2.setText(getString(R.string.report));
        icon2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.report), null, null);
        //noinspection ConstantConditions
        binding.contentMain.tabLayout.getTabAt(2).setCustomView((View) null);
        //noinspection ConstantConditions
        binding.contentMain.tabLayout.getTabAt(2).setCustomView(view2);

        // A separate view is inflated for the highlighted tab, because each plain view is already
        // attached to its own tab.
        View view = getLayoutInflater().inflate(R.layout.layout_custom_tab_view, null);
        TextView icon = view.findViewById(R.id.title);
        if (selectedPosition == 0) {
            icon.setText(getString(R.string.workouts));
            icon.setTextColor(ContextCompat.getColor(this, R.color.colorRedText));
            icon.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.plan_selected), null, null);
            //noinspection ConstantConditions
            binding.contentMain.tabLayout.getTabAt(0).setCustomView((View) null);
            //noinspection ConstantConditions
            binding.contentMain.tabLayout.getTabAt(0).setCustomView(view);
        } else if (selectedPosition == 1) {
            icon.setText(getString(R.string.diet_plan));
            icon.setTextColor(ContextCompat.getColor(this, R.color.colorGreenText));
            icon.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.diet_plan_selected), null, null);
            //noinspection ConstantConditions
            binding.contentMain.tabLayout.getTabAt(1).setCustomView((View) null);
            //noinspection ConstantConditions
            binding.contentMain.tabLayout.getTabAt(1).setCustomView(view);
        } else {
            icon.setText(getString(R.string.report));
            icon.setTextColor(ContextCompat.getColor(this, R.color.colorOrangeText));
            icon.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.report_selected), null, null);
            //noinspection ConstantConditions
            binding.contentMain.tabLayout.getTabAt(2).setCustomView((View) null);
            //noinspection ConstantConditions
            binding.contentMain.tabLayout.getTabAt(2).setCustomView(view);
        }
    }

    /**
     * Builds a consent form offering personalized and non-personalized ads, then loads it. The
     * form is shown only from onConsentFormLoaded, because load() completes asynchronously. If the
     * privacy URL string is malformed, the error is logged and null is passed to the builder.
     */
    private void showConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            Log.e(tag, "onConsentInfoUpdated: " + e.getLocalizedMessage());
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl).withPersonalizedAdsOption().withNonPersonalizedAdsOption().withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                Log.d(tag, "onConsentFormLoaded");
                consentForm.show();
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                Log.d(tag, "onConsentFormError: " + errorDescription);
            }

            @Override
            public void onConsentFormOpened() {
                Log.d(tag, "onConsentFormOpened");
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                Log.d(tag, "onConsentFormClosed");
                if (consentStatus == ConsentStatus.PERSONALIZED) {
                    PrefsManager.getInstance().putBoolean(getString(R.string.npa), false);
                } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                    PrefsManager.getInstance().putBoolean(getString(R.string.npa), true);
                }
            }
        }).build();
        consentForm.load();
    }

    /**
     * Opens the privacy policy page in a separate task, using the same flags as the store listing.
     */
    private void openPrivacyPolicy() {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/PrivacyPolicy.htm"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }

    /**
     * Observes the stats for the current date, tied to this activity's lifecycle. Each time the
     * LiveData emits, the counters and goal text are updated.
     */
    private void loadStats() {
        // onCreate calls this, so LiveData is observed on the main thread.
        statsViewModel.getStats(AppUtils.getCurrentDateMillis()).observe(MainActivity.this, stats -> runOnUiThread(() -> {
            boolean isStatsNull = true;
            // A null emission leaves the three counters showing their previous text, and the goal
            // text falls back to the stored day.
            if (stats != null) {
                isStatsNull = false;
                binding.workouts.setText(String.valueOf(stats.getWorkouts()));
                binding.calories.setText(String.valueOf(stats.getCalories()));
                binding.minutes.setText(String.valueOf(stats.getMinutes()));
            }
            updateGoalText(isStatsNull);
        }));
    }

    // Moves the weekly goal day forward once per new date and starts again at 1 once the goal is reached.
    private int calculateWeeklyGoalDay() {
        int day = 1;
        long currentDate = AppUtils.getCurrentDateMillis();
        // A current date of -1 skips all preference access and returns 1 without saving anything.
        if (currentDate != -1) {
            if (PrefsManager.getInstance().getLong(getString(R.string.last_weekly_goal_date)) != -1) {
                long lastGoalDate = PrefsManager.getInstance().getLong(getString(R.string.last_weekly_goal_date));
                if (currentDate >= lastGoalDate) {
                    // Reached only when currentDate >= lastGoalDate, so this holds only for equal
                    // dates.
                    if (currentDate <= lastGoalDate) {
                        return PrefsManager.getInstance().getInt(getString(R.string.goal_day));
                    }
                    int goalDay = PrefsManager.getInstance().getInt(getString(R.string.goal_day));
                    if (goalDay < PrefsManager.getInstance().getInt(getString(R.string.goal))) {
                        day = goalDay + 1;
                    }
                }
            }
            // Every path except same-date and -1 saves the new day together with today's date, so
            // a second call on the same date returns the same value.
            PrefsManager.getInstance().putInt(getString(R.string.goal_day), day);
            PrefsManager.getInstance().putLong(getString(R.string.last_weekly_goal_date), currentDate);
        }
        return day;
    }

    /**
     * Shows the stored goal day without advancing it, then fills the seven cells with this week's
     * dates, starting on Sunday. Example: on a Wednesday (4), Sunday to Tuesday and Thursday to
     * Saturday get the plain background and white text. Wednesday gets the current_date background
     * and keeps its text color.
     */
    private void updateWeekCalendar() {
        updateGoalText(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        int currentDate = calendar.get(Calendar.DAY_OF_WEEK);
        for (int i = 1; i <= 7; i++) {
            // With the first day of the week set to Sunday, setting DAY_OF_WEEK moves the calendar
            // within the current Sunday-based week. DATE then gives that day's date.
            calendar.set(Calendar.DAY_OF_WEEK, i);
            TextView textView = getDayTextView(i);
            if (textView != null) {
                int res = R.drawable.date;
                if (i >= currentDate) {
                    if (i == currentDate) {
                        res = R.drawable.current_date;
                    } else {
                        textView.setTextColor(Color.WHITE);
                    }
                } else {
                    textView.setTextColor(Color.WHITE);
                }
                textView.setBackgroundResource(res);
                textView.setText(String.valueOf(calendar.get(Calendar.DATE)));
            }
        }
    }

    /**
     * Builds the exit dialog once so that back presses reuse it. A banner is loaded only if the
     * inflated layout contains the ad view. Rate opens the rating dialog, cancel just dismisses,
     * and yes logs the event and finishes the activity.
     */
    private void setupExitDialog() {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        AdView adView = exitDialogView.findViewById(R.id.adView);
        if (adView != null) {
            AdManager.getInstance().loadAdMobBanner(adView);
        }
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setView(exitDialogView);
        //noinspection Convert2MethodRef
        exitDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getText(R.string.rate_us), (dialogInterface, i) -> showRateDialog());
        //noinspection Convert2MethodRef
        exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(android.R.string.cancel), (dialogInterface, i) -> {
        });
        //noinspection Convert2MethodRef
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(android.R.string.yes), (dialogInterface, i) -> {
            Analytics.getInstance().logEvent(tag, "App closed");
            MainActivity.this.finish();
        });
    }

    /**
     * Button colors and the removal of the transformation method are applied after show(), because
     * AlertDialog buttons exist only once the dialog is shown. A null transformation method drops
     * the default all-caps text.
     */
    private void showExitDialog() {
        if (exitDialog != null) {
            exitDialog.show();
            exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTransformationMethod(null);
            exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTransformationMethod(null);
            exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTransformationMethod(null);
        }
    }

    /**
     * Shows a rating bar with a dismiss-only negative button. The first rating change decides the
     * outcome. A rating from 4 to 5 opens the store listing, with the same scheme choice as
     * handleMenuAction(1) but catching any Exception. A lower rating opens a second dialog, built
     * from the same builder, whose button opens FeedbackActivity. The rating dialog is dismissed
     * in both cases.
     */
    private void showRateDialog() {
        Analytics.getInstance().logEvent(tag, "Rate us clicked");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rating, null);
        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        //noinspection ConstantConditions
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(R.string.no_thanks), (dialogInterface, i) -> {
        });
        dialog.show();
        // As in showExitDialog, getButton is called only after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTransformationMethod(null);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            String appPackageName;
            Intent intent;
            if (bar.getRating() >= 4 && bar.getRating() <= 5) {
                try {
                    getPackageManager().getPackageInfo("com.android.vending", 0);
                    appPackageName = "market://details?id=" + getPackageName();
                } catch (Exception e) {
                    appPackageName = "https://play.google.com/store/apps/details?id=" + getPackageName();
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intent);
            } else {
                AlertDialog feedbackDialog = builder.create();
                feedbackDialog.setTitle(getString(R.string.uhoh));
                feedbackDialog.setMessage(getString(R.string.how_can_we_improve));
                //noinspection Convert2MethodRef
                feedbackDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.feedback), (dialogInterface, i) -> ActivityNavigator.getInstance().startActivity(MainActivity.this, FeedbackActivity.class, true));
                feedbackDialog.show();
                feedbackDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTransformationMethod(null);
            }
            dialog.dismiss();
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(final int position) {
        setupTabs(position);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawer(Gravity.START);
        //noinspection ConstantConditions
        binding.navView.getMenu().findItem(item.getItemId()).setCheckable(false);
        switch (item.getItemId()) {
            case R.id.nav_home:
                return true;
            case R.id.nav_weekly_goal:
                navigateDelayed(4);
                Analytics.getInstance().logEvent(tag, "Weekly Goal Activity");
                break;
            case R.id.nav_profile:
                navigateDelayed(1);
                Analytics.getInstance().logEvent(tag, "Show Profile Activity");
                break;
            case R.id.nav_reminder:
                navigateDelayed(2);
                Analytics.getInstance().logEvent(tag, "Show Reminder Activity");
                break;
            case R.id.nav_settings:
                navigateDelayed(3);
                Analytics.getInstance().logEvent(tag, "Show Settings Activity");
                break;
            case R.id.nav_feedback:
                navigateDelayed(5);
                Analytics.getInstance().logEvent(tag, "Submit Feedback");
                break;
            case R.id.nav_more_apps:
                navigateDelayed(6);
                Analytics.getInstance().logEvent(tag, "Show More Apps");
                break;
            case R.id.nav_policy:
                navigateDelayed(7);
                Analytics.getInstance().logEvent(tag, "Show Privacy Policy");
                break;
            default:
                return false;
        }
        return true;
    }

    public void openWeeklyGoal() {
        ActivityNavigator.getInstance().startActivity(MainActivity.this, WeeklyGoalActivity.class, true);
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The binding must exist before any view access, statsViewModel before
        // loadStats, exitDialog before the first back press, and consentInformation before
        // updateConsentInfo.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        statsViewModel = ViewModelProviders.of(this).get(StatsViewModel.class);
        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        PagerAdapter pagerAdapter = new PagerAdapter(this, getSupportFragmentManager());
        binding.contentMain.viewPager.setAdapter(pagerAdapter);
        // The ViewPager adapter supplies the pages, and setupWithViewPager creates one tab per
        // page. setupTabs assumes there are three of them.
        binding.contentMain.tabLayout.setupWithViewPager(binding.contentMain.viewPager);
        binding.contentMain.viewPager.addOnPageChangeListener(this);
        // onPageSelected(0) runs setupTabs(0), so the first tab starts highlighted before any page
        // change is reported.
        onPageSelected(0);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer indicator match the drawer's current open or closed
        // state.
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
        loadStats();
        setupExitDialog();
        consentInformation = ConsentInformation.getInstance(this);
        updateConsentInfo(true);
        // Runs on every onCreate, including each time the activity is recreated.
        AdManager.getInstance().showFacebookInterstitial();
        Analytics.getInstance().logEvent(tag, "Activity opened");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateWeekCalendar();
    }
}
