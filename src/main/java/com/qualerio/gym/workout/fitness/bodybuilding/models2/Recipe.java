/*
 * Gson model that maps only the "name" field of one recipe.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models2;

import com.google.gson.annotations.SerializedName;

public class Recipe {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

}
