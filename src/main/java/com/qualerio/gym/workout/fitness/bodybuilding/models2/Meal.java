package com.qualerio.gym.workout.fitness.bodybuilding.models2;

/**
 * A named meal and its recipes, exposed read-only.
 */
public class Meal {

    @com.google.b.a.c_2(a = "name")
    private String name;

    @com.google.b.a.c_2(a = "recipes")
    private Recipe[] recipes;

    public String getName() {
        return name;
    }

    public Recipe[] getRecipes() {
        return recipes;
    }
}
