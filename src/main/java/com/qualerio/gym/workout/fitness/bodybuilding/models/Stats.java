/*
 * Holds one statistics record: a long date, a float weight and int totals for minutes, workouts
 * and calories. The date is fixed by the constructor and has no setter, while each of the other
 * four values can be overwritten, so a caller can update a record in place while its date stays
 * the same.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models;

public class Stats {

    private long date;
    private float weight;
    private int minutes, workouts, calories;

    public Stats(long date, float weight, int minutes, int workouts, int calories) {
        this.date = date;
        this.weight = weight;
        this.minutes = minutes;
        this.workouts = workouts;
        this.calories = calories;
    }

    public long getDate() {
        return date;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public float getWeight() {
        return weight;
    }

    public void setWorkouts(int workouts) {
        this.workouts = workouts;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getWorkouts() {
        return workouts;
    }

    public int getCalories() {
        return calories;
    }
}
