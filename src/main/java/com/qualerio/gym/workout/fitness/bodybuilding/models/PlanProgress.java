/*
 * Holds one plan's current week. planId has no setter and stays fixed after construction; only
 * weekOfPlan changes, through setWeekOfPlan.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models;

/**
 * One Week row: the week a plan has reached. planId is the table key, so each plan has one row.
 */
public class PlanProgress {

    private int planId;
    private int weekOfPlan;

    public PlanProgress(int planId, int weekOfPlan) {
        this.planId = planId;
        this.weekOfPlan = weekOfPlan;
    }

    public int getPlanId() {
        return planId;
    }

    public int getWeekOfPlan() {
        return weekOfPlan;
    }

    public void setWeekOfPlan(int weekOfPlan) {
        this.weekOfPlan = weekOfPlan;
    }
}
