/*
 * Sends every event to Android's info log under the given tag; getInstance creates the one
 * instance on its first call and returns that instance afterwards.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.util.Log;

/**
 * A Singleton class that writes the app's events to the log, under the caller's tag.
 */
public class Analytics {

    private static Analytics instance;

    private Analytics() {
        // Exists only to defeat instantiation.
    }

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String tag, String event) {
        Log.i(tag, event);
    }
}
