/*
 * Launches a target activity from the current one through a lazily created shared instance,
 * optionally adding a Bundle of extras. The caller is finished when isShouldFinish is false.
 * Either overload does nothing when the current activity is null.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A Singleton class that handles the navigation of the application by launching new activities.
 */

public class ActivityNavigator {
    private static ActivityNavigator instance = null;

    private ActivityNavigator() {
        //exists only to defeat instantiation.
    }

    public static ActivityNavigator getInstance() {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    /**
     * Copies the bundle's extras onto the intent before starting it. With isShouldFinish true, the
     * calling activity stays on the back stack.
     */
    public void startActivity(Activity currentActivity, Class nextActivityClass, Bundle bundle, boolean isShouldFinish) {
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, nextActivityClass);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
            if (!isShouldFinish) {
                currentActivity.finish();
            }
        }
    }

    public void startActivity(Activity currentActivity, Class nextActivityClass, boolean isShouldFinish) {
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, nextActivityClass);
            currentActivity.startActivity(intent);
            if (!isShouldFinish) {
                currentActivity.finish();
            }
        }
    }
}
