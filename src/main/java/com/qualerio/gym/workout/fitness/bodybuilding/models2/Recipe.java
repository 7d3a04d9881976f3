package com.qualerio.gym.workout.fitness.bodybuilding.models2;

/**
 * A recipe holding only its name, read-only.
 */
public class Recipe {

    @com.google.b.a.c_2(a = "name")
    private String name;

    public String getName() {
        return name;
    }

}
