/*
 * Declares the write and count operations for Detail rows; DetailDaoImpl runs them as SQL on the
 * Room database.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Detail;

import java.util.List;

/**
 * Detail rows are only counted and stored here; ExerciseDao reads them with their exercise.
 */
public interface DetailDao {
    int count();

    void insertAll(List<Detail> details);
}
