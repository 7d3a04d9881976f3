/*
 * Gson fills recommendations by reflection from the JSON key named in the annotation; an entry
 * without that key leaves the list null.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of recommendation.json: its texts, one per BMI band from lowest to highest,
 * exposed read-only.
 */
public class Recommendation {

    @SerializedName("recommendations")
    private List<String> recommendations;

    public List<String> getRecommendations() {
        return recommendations;
    }
}
