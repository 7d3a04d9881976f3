/*
 * Holds one LiveData of Stats for a single date, fetched from the stats DAO on the first getStats
 * call and reused afterwards.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Stats;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;

public class StatsViewModel extends ViewModel {

    private final String tag = StatsViewModel.class.getSimpleName();

    private LiveData<Stats> stats;

    private LiveData<Stats> queryStats(long date) {
        return AppDatabase.getInstance().getStatsDao().getLiveByDate(date);
    }

    /**
     * Once cached, the stream is returned whatever date is passed, so this instance cannot move to
     * another day.
     */
    public LiveData<Stats> getStats(long date) {
        if (stats == null) {
            stats = queryStats(date);
        }
        return stats;
    }
}
