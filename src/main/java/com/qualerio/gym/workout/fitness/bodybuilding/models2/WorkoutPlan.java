package com.qualerio.gym.workout.fitness.bodybuilding.models2;

import java.util.List;

/**
 * A plan id and its list of days, exposed read-only.
 */
public class WorkoutPlan {

    @com.google.b.a.c_2(a = "plan_id")
    private int planId;

    @com.google.b.a.c_2(a = "days")
    private List<WorkoutDay> days;

    public int getPlanId() {
        return planId;
    }

    public List<WorkoutDay> getDays() {
        return days;
    }
}
