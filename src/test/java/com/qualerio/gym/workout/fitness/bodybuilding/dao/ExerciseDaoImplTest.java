/*
 * Inserts three exercises and two details, reads two exercises back by id and flattens each result
 * into one string, so a single comparison checks order, fields and which details belong to which
 * exercise.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Detail;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;
import com.qualerio.gym.workout.fitness.bodybuilding.models.relations.ExerciseWithDetails;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ExerciseDaoImplTest extends AppTest {

    @Test
    public void getByIdsReturnsEachExerciseWithItsOwnDetails() throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        query(() -> {
            db.getExerciseDao().insertAll(Arrays.asList(new Exercise(1, 2, 1, 0.05f, "plank"),
                    new Exercise(2, 1, 1, 0.04f, "push_ups"), new Exercise(3, 1, 1, 0.02f, "crunches")));
            db.getDetailDao().insertAll(Arrays.asList(new Detail(2, 1, "v2", "Push"), new Detail(1, 1, "v1", "Hold")));
            return null;
        });
        // Ids are asked for as 3 then 2, yet the expected string lists 2 first, and exercise 1 is
        // left out.
        List<ExerciseWithDetails> found = query(() -> db.getExerciseDao().getByIds(new int[]{3, 2}));
        StringBuilder text = new StringBuilder();
        for (ExerciseWithDetails e : found) {
            Exercise x = e.getExercise();
            text.append(x.getId()).append(x.getName()).append(x.getUnit()).append(x.getCalories());
            for (Detail d : e.getDetails()) text.append(' ').append(d.getId()).append(d.getUrl()).append(d.getDetail());
            text.append(';');
        }
        // Each entry is id, name, unit and calories, then a space plus id, url and text for each
        // detail, then a semicolon; crunches has no detail part.
        assertEquals("2push_ups10.04 2v2Push;3crunches10.02;", text.toString());
    }
}
