/*
 * Declares ExerciseDay operations for one plan: a LiveData list to observe the plan's days, a
 * one-time list for a single plan day, a single-row update, a batch insert and a per-plan status
 * reset.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.lifecycle.LiveData;

import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;

import java.util.List;

/**
 * ExerciseDay rows are read per plan and day; resetStatus clears a whole plan's progress.
 */
public interface ExerciseDayDao {
    int count();

    LiveData<List<ExerciseDay>> getLiveByPlan(int planId);

    List<ExerciseDay> getByPlanAndDay(int planId, int dayId);

    void update(ExerciseDay exercise);

    void insertAll(List<ExerciseDay> days);

    void resetStatus(int planId);
}
