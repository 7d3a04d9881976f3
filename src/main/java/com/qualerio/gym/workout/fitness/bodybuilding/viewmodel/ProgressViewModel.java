/*
 * Exposes seven separate LiveData streams of ExerciseDay lists, each filled by queryLogs from the
 * exercise-day DAO for a plan id. A stream is built on the first call to its getter and kept in
 * its own field for the life of the ViewModel, so observers that outlive a configuration change
 * get the same query back.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;

import java.util.List;

/**
 * Each getter caches its own LiveData, so the id only counts on the first call.
 */
public class ProgressViewModel extends ViewModel {

    private final String tag = ProgressViewModel.class.getSimpleName();

    /**
     * Each slot stays null until its getter runs; seven slots let a screen observe up to seven
     * plan ids at the same time.
     */
    private LiveData<List<ExerciseDay>> getLogs1, getLogs2, getLogs3, getLogs4, getLogs5, getLogs6, getLogs7;

    /**
     * Each call builds a new LiveData through the AppDatabase singleton, which is why the getters
     * store the result instead of calling this again.
     */
    private LiveData<List<ExerciseDay>> queryLogs(int workoutId) {
        return AppDatabase.getInstance().getExerciseDayDao().getLiveByPlan(workoutId);
    }

    /**
     * For example, getLogs1(3) followed by getLogs1(5) returns the stream for plan 3 both times.
     */
    public LiveData<List<ExerciseDay>> getLogs1(int workoutId) {
        if (getLogs1 == null) {
            getLogs1 = queryLogs(workoutId);
        }
        return getLogs1;
    }

    /**
     * Same pattern as getLogs1, but backed by its own field, so it can hold a different plan id.
     */
    public LiveData<List<ExerciseDay>> getLogs2(int workoutId) {
        if (getLogs2 == null) {
            getLogs2 = queryLogs(workoutId);
        }
        return getLogs2;
    }

    public LiveData<List<ExerciseDay>> getLogs3(int workoutId) {
        if (getLogs3 == null) {
            getLogs3 = queryLogs(workoutId);
        }
        return getLogs3;
    }

    public LiveData<List<ExerciseDay>> getLogs4(int workoutId) {
        if (getLogs4 == null) {
            getLogs4 = queryLogs(workoutId);
        }
        return getLogs4;
    }

    public LiveData<List<ExerciseDay>> getLogs5(int workoutId) {
        if (getLogs5 == null) {
            getLogs5 = queryLogs(workoutId);
        }
        return getLogs5;
    }

    public LiveData<List<ExerciseDay>> getLogs6(int workoutId) {
        if (getLogs6 == null) {
            getLogs6 = queryLogs(workoutId);
        }
        return getLogs6;
    }

    public LiveData<List<ExerciseDay>> getLogs7(int workoutId) {
        if (getLogs7 == null) {
            getLogs7 = queryLogs(workoutId);
        }
        return getLogs7;
    }
}
