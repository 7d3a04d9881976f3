/*
 * Declares Exercise storage operations: a row count, a batch read by id that returns each exercise
 * with its details, and a batch insert.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;
import com.qualerio.gym.workout.fitness.bodybuilding.models.relations.ExerciseWithDetails;

import java.util.List;

/**
 * Exercises are read by id, each together with its Detail rows.
 */
public interface ExerciseDao {
    int count();

    List<ExerciseWithDetails> getByIds(int[] ids);

    void insertAll(List<Exercise> exercises);
}
