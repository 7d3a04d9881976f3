/*
 * Declares Stats access by date: one record directly or as LiveData, a recent list, an insert
 * returning an id, and an update.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.lifecycle.LiveData;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Stats;

import java.util.List;

public interface StatsDao {
    Stats getByDate(long date);

    List<Stats> getRecent();

    LiveData<Stats> getLiveByDate(long date);

    long insert(Stats stats);

    void update(Stats stats);
}
