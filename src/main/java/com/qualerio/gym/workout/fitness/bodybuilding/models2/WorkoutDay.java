/*
 * Gson model for one day of a plan: "day_id" becomes dayId and the "exercises" array becomes a
 * list of ExerciseDay entries.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models2;

import com.google.gson.annotations.SerializedName;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;

import java.util.List;

public class WorkoutDay {

    @SerializedName("day_id")
    private int dayId;

    @SerializedName("exercises")
    private List<ExerciseDay> exercises;

    public int getDayId() {
        return dayId;
    }

    public List<ExerciseDay> getExercises() {
        return exercises;
    }

}
