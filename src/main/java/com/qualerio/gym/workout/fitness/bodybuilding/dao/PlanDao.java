/*
 * Declares Plan storage: counting plans, finding one by id and language, listing by language, and
 * inserting a batch.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;

import java.util.List;

public interface PlanDao {
    int count();

    Plan findByIdAndLang(int id, int lang);

    List<Plan> getByLang(int lang);

    void insertAll(List<Plan> plans);

}
