package com.qualerio.gym.workout.fitness.bodybuilding.listeners;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;

/**
 * A simple ItemListener that passes a plan to its receiver.
 */

public interface ItemListener {
    /**
     * Receives the chosen plan; nothing here rules out a null plan.
     */
    void accept(Plan plan);
}
