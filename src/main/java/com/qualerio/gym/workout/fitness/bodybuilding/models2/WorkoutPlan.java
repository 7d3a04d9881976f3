/*
 * Gson model for a plan: "plan_id" maps to planId and "days" to a list of WorkoutDay objects.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutPlan {

    @SerializedName("plan_id")
    private int planId;

    @SerializedName("days")
    private List<WorkoutDay> days;

    public int getPlanId() {
        return planId;
    }

    public List<WorkoutDay> getDays() {
        return days;
    }
}
