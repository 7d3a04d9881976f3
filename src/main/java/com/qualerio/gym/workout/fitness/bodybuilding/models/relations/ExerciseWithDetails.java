/*
 * Pairs one Exercise with a list of Detail entries so both can travel together. It relies on the
 * default constructor, so both fields stay null until their setters run.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models.relations;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Detail;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;

import java.util.List;

public class ExerciseWithDetails {

    private Exercise exercise;
    private List<Detail> details;

    public Exercise getExercise() {
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public List<Detail> getDetails() {
        return details;
    }
}
