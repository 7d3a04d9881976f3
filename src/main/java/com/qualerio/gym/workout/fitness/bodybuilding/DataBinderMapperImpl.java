/*
 * Turns an inflated layout's root view into its binding object. getDataBinder first converts the
 * R.layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root's tag against the one expected string for that layout and builds the matching binding
 * class. getLayoutId goes the other way, from a tag string to the R.layout id, and
 * convertBrIdToString turns binding variable ids into names. The layout list appears in four
 * places: the constants, the lookup table, the switch and InnerLayoutIdLookup. All four must
 * change together when a layout is added or removed.
 */
package com.qualerio.gym.workout.fitness.bodybuilding;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.qualerio.gym.workout.fitness.bodybuilding.databinding.AdContainerBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ChallengeProgressBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ExercisesActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.FeedbackActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.MainActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.MainTabsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.MealsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.PlansBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ProfileActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ProgressActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ReminderActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ReminderSettingsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.SplashBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.StatsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.WeekViewBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.WeeklyGoalBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.WorkoutItemBinding;

import java.util.HashMap;

/**
 * Maps each bound layout to its binding class. A layout's root must carry the tag
 * "layout/<name>_0" for its binding to be created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
     * stay free to mean the layout is not bound here.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_CONTENTMAIN = 2;
    private static final int LAYOUT_ACTIVITYSPLASH = 3;
    private static final int LAYOUT_ACTIVITYEXERCISES = 4;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 5;
    private static final int LAYOUT_ACTIVITYPROFILE = 6;
    private static final int LAYOUT_ACTIVITYPROGRESS = 7;
    private static final int LAYOUT_ACTIVITYREMINDER = 8;
    private static final int LAYOUT_ACTIVITYSETTINGS = 9;
    private static final int LAYOUT_ACTIVITYWEEKLYGOAL = 10;
    private static final int LAYOUT_FRAGMENTDIET = 11;
    private static final int LAYOUT_FRAGMENTPLAN = 12;
    private static final int LAYOUT_FRAGMENTREPORT = 13;
    private static final int LAYOUT_ROWLAYOUTEXERCISE = 14;
    private static final int LAYOUT_ROWLAYOUTPLAN = 15;
    private static final int LAYOUT_ROWLAYOUTPROGRESS = 16;
    private static final int LAYOUT_ROWLAYOUTADCARD = 17;

    /**
     * Sized for the seventeen entries put below; it is filled once when the class loads and is
     * only read afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Maps each R.layout id to its local constant; a layout missing here gets 0 from the
        // lookup, and getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercises, LAYOUT_ACTIVITYEXERCISES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_progress, LAYOUT_ACTIVITYPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder, LAYOUT_ACTIVITYREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weekly_goal, LAYOUT_ACTIVITYWEEKLYGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet, LAYOUT_FRAGMENTDIET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_exercise, LAYOUT_ROWLAYOUTEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_plan, LAYOUT_ROWLAYOUTPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_progress, LAYOUT_ROWLAYOUTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_ad_card, LAYOUT_ROWLAYOUTADCARD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_report yields 13, while an id never put in the table yields
        // 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only layouts from the table go on to the tag check; anything else falls through to the
        // final return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag throws here instead of reaching the switch, where every case would
            // reject it anyway.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag. Trace: R.layout.fragment_report gives 13, the tag
            // must equal "layout/fragment_report_0", and a StatsBinding is built. With the tag
            // "layout/fragment_plan_0", the same call throws an IllegalArgumentException that
            // names fragment_report.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMAIN: {
                    // equals is called on the literal, so a tag of any type, including a
                    // non-String object, is compared without a cast and simply fails the test.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTMAIN: {
                    if ("layout/content_main_0".equals(tag)) {
                        // Binding class names do not follow layout names: content_main is bound by
                        // MainTabsBinding, and the cases below pair layouts and classes the same
                        // way, so read this switch rather than guessing a class from a layout's
                        // name.
                        return new MainTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEXERCISES: {
                    if ("layout/activity_exercises_0".equals(tag)) {
                        return new ExercisesActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exercises is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new FeedbackActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPROFILE: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ProfileActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPROGRESS: {
                    if ("layout/activity_progress_0".equals(tag)) {
                        return new ProgressActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_progress is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYREMINDER: {
                    if ("layout/activity_reminder_0".equals(tag)) {
                        return new ReminderActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reminder is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        // activity_settings is bound by ReminderSettingsBinding, not by a class
                        // named after the layout.
                        return new ReminderSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEEKLYGOAL: {
                    if ("layout/activity_weekly_goal_0".equals(tag)) {
                        return new WeeklyGoalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_weekly_goal is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDIET: {
                    if ("layout/fragment_diet_0".equals(tag)) {
                        return new MealsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_diet is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPLAN: {
                    if ("layout/fragment_plan_0".equals(tag)) {
                        return new PlansBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREPORT: {
                    if ("layout/fragment_report_0".equals(tag)) {
                        return new StatsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
                }
                // The row_layout_* layouts map to WorkoutItemBinding, ChallengeProgressBinding,
                // WeekViewBinding and AdContainerBinding, in that order.
                case LAYOUT_ROWLAYOUTEXERCISE: {
                    if ("layout/row_layout_exercise_0".equals(tag)) {
                        return new WorkoutItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_layout_exercise is invalid. Received: " + tag);
                }
                case LAYOUT_ROWLAYOUTPLAN: {
                    if ("layout/row_layout_plan_0".equals(tag)) {
                        return new ChallengeProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_layout_plan is invalid. Received: " + tag);
                }
                case LAYOUT_ROWLAYOUTPROGRESS: {
                    if ("layout/row_layout_progress_0".equals(tag)) {
                        return new WeekViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_layout_progress is invalid. Received: " + tag);
                }
                case LAYOUT_ROWLAYOUTADCARD: {
                    if ("layout/row_layout_ad_card_0".equals(tag)) {
                        return new AdContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_layout_ad_card is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside the table; a bound layout whose tag fails never gets
        // here, because its case throws.
        return null;
    }

    /**
     * This overload never builds a binding, whatever views or layout id it receives.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers see a single "no
        // layout" value.
        if (tag == null) {
            return 0;
        }
        // The map sits in a holder class, so it is built only on the first getLayoutId call.
        // Example: "layout/fragment_plan_0" gives R.layout.fragment_plan, while
        // "layout/fragment_plan_1" is not a key and gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw, so the null test must come before the value is
        // returned.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so any id other than 0, 1 or 2
        // yields null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: the JVM initializes it, and so fills sKeys, only when convertBrIdToString
     * first reads the field.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Id 0 is "_all"; ids 1 and 2 are the binding variables named activity and challenge.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "challenge");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Its keys are the same tag strings getDataBinder compares against, so a tag changed in
         * one place must change in the other, or getLayoutId and getDataBinder will disagree about
         * the layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/content_main_0", R.layout.content_main);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_exercises_0", R.layout.activity_exercises);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_progress_0", R.layout.activity_progress);
            sKeys.put("layout/activity_reminder_0", R.layout.activity_reminder);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_weekly_goal_0", R.layout.activity_weekly_goal);
            sKeys.put("layout/fragment_diet_0", R.layout.fragment_diet);
            sKeys.put("layout/fragment_plan_0", R.layout.fragment_plan);
            sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
            sKeys.put("layout/row_layout_exercise_0", R.layout.row_layout_exercise);
            sKeys.put("layout/row_layout_plan_0", R.layout.row_layout_plan);
            sKeys.put("layout/row_layout_progress_0", R.layout.row_layout_progress);
            sKeys.put("layout/row_layout_ad_card_0", R.layout.row_layout_ad_card);
        }
    }
}
