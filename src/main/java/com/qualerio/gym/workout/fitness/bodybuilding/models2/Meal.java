/*
 * Gson model for one meal, mapping the JSON "name" and the "recipes" array of Recipe objects.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models2;

import com.google.gson.annotations.SerializedName;

public class Meal {

    @SerializedName("name")
    private String name;

    @SerializedName("recipes")
    private Recipe[] recipes;

    public String getName() {
        return name;
    }

    public Recipe[] getRecipes() {
        return recipes;
    }
}
