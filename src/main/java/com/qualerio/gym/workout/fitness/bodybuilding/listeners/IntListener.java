package com.qualerio.gym.workout.fitness.bodybuilding.listeners;

/**
 * A simple IntListener that passes an integer value to its receiver.
 */

public interface IntListener {
    /**
     * Receives one int value; no range is enforced here.
     */
    void accept(int i);
}
