/*
 * A band stores no start or end BMI, only its width, so its position on the scale depends on the
 * bands listed before it.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models2;

/**
 * One band of the BMI scale: its width in BMI units, its colour and its title, exposed read-only.
 */
public class BmiRange {

    private float span;
    private int color;
    private String title;

    public BmiRange(float span, int color, String title) {
        this.span = span;
        this.color = color;
        this.title = title;
    }

    public float getSpan() {
        return span;
    }

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }
}
