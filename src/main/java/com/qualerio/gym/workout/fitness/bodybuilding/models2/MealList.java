/*
 * Gson root model that holds the "meals" JSON array as Meal objects.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models2;

import com.google.gson.annotations.SerializedName;

public class MealList {

    @SerializedName("meals")
    private Meal[] meals;

    public Meal[] getMeals() {
        return meals;
    }
}
