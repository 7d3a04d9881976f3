package com.qualerio.gym.workout.fitness.bodybuilding.models2;

/**
 * Read-only holder of the meals array, with no setters.
 */
public class MealList {

    @com.google.b.a.c_2(a = "meals")
    private Meal[] meals;

    public Meal[] getMeals() {
        return meals;
    }
}
