/*
 * Inserts exercise-day rows for two plans, then checks through getByPlanAndDay that updating one
 * row and resetting one plan's statuses change only the intended fields and rows. rows flattens
 * results into one comparable string.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ExerciseDayDaoImplTest extends AppTest {

    /**
     * Writes pid/planId/dayId/id/reps/status for each row, each followed by a space.
     */
    private static String rows(List<ExerciseDay> days) {
        StringBuilder text = new StringBuilder();
        for (ExerciseDay d : days)
            text.append(d.getPid()).append('/').append(d.getPlanId()).append('/').append(d.getDayId()).append('/')
                    .append(d.getId()).append('/').append(d.getReps()).append('/').append(d.getStatus()).append(' ');
        return text.toString();
    }

    @Test
    public void rowsKeepTheirOwnFieldsThroughUpdateAndReset() throws Exception {
        ExerciseDayDao dao = AppDatabase.getInstance().getExerciseDayDao();
        query(() -> {
            // All rows are inserted with pid 0, and the expected output shows them stored as 1, 2
            // and 3 in insert order.
            dao.insertAll(Arrays.asList(new ExerciseDay(0, 3, 5, 11, "1,2,3", false),
                    new ExerciseDay(0, 3, 5, 12, "4,5,6", false), new ExerciseDay(0, 4, 5, 11, "7,8,9", true)));
            return null;
        });
        List<ExerciseDay> day = query(() -> dao.getByPlanAndDay(3, 5));
        assertEquals("1/3/5/11/1,2,3/false 2/3/5/12/4,5,6/false ", rows(day));
        // Only the second row is changed, and the next assertion shows the first row still false.
        day.get(1).setStatus(true);
        query(() -> {
            dao.update(day.get(1));
            return null;
        });
        assertEquals("1/3/5/11/1,2,3/false 2/3/5/12/4,5,6/true ", rows(query(() -> dao.getByPlanAndDay(3, 5))));
        query(() -> {
            // Resetting plan 3 clears both of its rows, while plan 4's row keeps true.
            dao.resetStatus(3);
            return null;
        });
        assertEquals("1/3/5/11/1,2,3/false 2/3/5/12/4,5,6/false ", rows(query(() -> dao.getByPlanAndDay(3, 5))));
        assertEquals("3/4/5/11/7,8,9/true ", rows(query(() -> dao.getByPlanAndDay(4, 5))));
        // Update and reset add or remove no rows, so the total stays 3.
        assertEquals(3, (int) query(dao::count));
    }
}
