/*
 * Wraps one SharedPreferences file behind a lazily created shared instance. Writes use apply(), so
 * a value is visible to reads at once while the disk write happens in the background. Reads return
 * fixed defaults for missing keys: the key_not_found string, -1 for int and long, false for
 * boolean and 0 for float. A stored value equal to its default can therefore only be told apart
 * with contains().
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerio.gym.workout.fitness.bodybuilding.Application;
import com.qualerio.gym.workout.fitness.bodybuilding.R;

/**
 * A Singleton class that reads and writes the application's shared preferences.
 */

public class PrefsManager {

    private static PrefsManager instance;
    /**
     * Assigned in getInstance() before the instance is returned, so every read and write has a
     * file to use.
     */
    private SharedPreferences preferences;

    private PrefsManager() {
        // Exists only to defeat instantiation.
    }

    /**
     * Preferences are opened once, on the first call, from the file named by the prefs resource.
     * Application.getInstance() must already return a Context by then.
     */
    public static PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
            if (instance.preferences == null) {
                Context context = Application.getInstance();
                instance.preferences =
                        context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
            }
        }
        return instance;
    }

    /**
     * Each put opens its own editor and applies it, so several puts are separate commits.
     */
    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        return preferences.getString(key, Application.getInstance().getString(R.string.key_not_found));
    }

    public int getInt(String key){
        return preferences.getInt(key, -1);
    }

    public long getLong(String key){
        return preferences.getLong(key, -1);
    }

    public boolean getBoolean(String key){
        return preferences.getBoolean(key, false);
    }

    public float getFloat(String key){
        return preferences.getFloat(key, 0);
    }
}
