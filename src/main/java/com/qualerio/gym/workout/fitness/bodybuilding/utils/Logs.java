/*
 * A single static logging hook that accepts a tag and text and discards both.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.utils;

public class Logs {

    // Intentionally a no-op.
    public static void write(String tag, String text) {
    }
}
