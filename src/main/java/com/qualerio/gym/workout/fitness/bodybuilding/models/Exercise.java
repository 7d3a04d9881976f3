/*
 * Holds one exercise as Gson maps it from the JSON keys id, unit, lang, calories and name. All
 * five values are set once by the constructor and exposed only through getters, with no setters;
 * calories is a float, while unit, lang and id are ints.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models;

import com.google.gson.annotations.SerializedName;

public class Exercise {

    @SerializedName("id")
    private int id;

    @SerializedName("unit")
    private int unit;

    @SerializedName("lang")
    private int lang;

    @SerializedName("calories")
    private float calories;

    @SerializedName("name")
    private String name;

    public Exercise(int id, int unit, int lang, float calories, String name) {
        this.id = id;
        this.unit = unit;
        this.lang = lang;
        this.calories = calories;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getUnit() {
        return unit;
    }

    public int getLang() {
        return lang;
    }

    public float getCalories() {
        return calories;
    }

    public String getName() {
        return name;
    }
}
