/*
 * Declares PlanProgress storage: counting records, inserting one or a list, and fetching one by
 * id.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import com.qualerio.gym.workout.fitness.bodybuilding.models.PlanProgress;

import java.util.List;

public interface WorkoutDao {

    int count();

    void insert(PlanProgress workoutProgress);

    void insertAll(List<PlanProgress> progresses);

    PlanProgress getById(int id);

}
