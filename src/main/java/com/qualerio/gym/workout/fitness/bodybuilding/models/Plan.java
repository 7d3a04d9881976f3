/*
 * Describes a plan whose id, lang, name and image Gson maps from JSON keys of the same names, set
 * only by the constructor. It is Serializable, so a whole Plan, selection included, can be written
 * by Java serialization. selection is its only mutable field and stays 0 until setSelection runs.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Plan implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("lang")
    private int lang;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    private int selection;

    public Plan(int id, int lang, String name, String image) {
        this.id = id;
        this.lang = lang;
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public int getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getSelection() {
        return selection;
    }
}
