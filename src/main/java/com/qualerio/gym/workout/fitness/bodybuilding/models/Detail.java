/*
 * Carries one exercise description that Gson fills from the JSON keys id, lang, url and detail;
 * those four are set only by the constructor and expose no setters. rank is neither annotated nor
 * a constructor argument, so it stays 0 until setRank is called.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models;

import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("id")
    private int id;

    @SerializedName("lang")
    private int lang;

    @SerializedName("url")
    private String url;

    @SerializedName("detail")
    private String detail;

    private int rank;

    public Detail(int id, int lang, String url, String detail) {
        this.id = id;
        this.lang = lang;
        this.url = url;
        this.detail = detail;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getId() {
        return id;
    }

    public int getLang() {
        return lang;
    }

    public String getUrl() {
        return url;
    }

    public String getDetail() {
        return detail;
    }
}
