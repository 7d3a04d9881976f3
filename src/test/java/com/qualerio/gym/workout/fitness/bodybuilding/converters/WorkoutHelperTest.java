/*
 * Checks WorkoutHelper's conversions: picking a week's set value from a day's comma list,
 * formatting it with the exercise's unit, computing load and counting finished days.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.converters;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class WorkoutHelperTest extends AppTest {
    private final Exercise reps = new Exercise(2, 1, 1, 0f, "push_ups");
    private final Exercise seconds = new Exercise(1, 2, 1, 0f, "plank");

    private static ExerciseDay day(boolean done) {
        return new ExerciseDay(0, 1, 1, 2, "10,12,15", done);
    }

    @Test
    public void setValueFollowsTheWeekAndLoadTheUnit() {
        // The day's list "10,12,15" maps weeks 1 and 2 to 10, weeks 3 and 4 to 12 and week 5 to
        // 15.
        int[] byWeek = {10, 10, 12, 12, 15};
        for (int week = 1; week <= 5; week++)
            assertEquals(byWeek[week - 1], WorkoutHelper.parseSetValue(week, day(false), reps));
        assertEquals("12 Sec", WorkoutHelper.formatSetValue(4, day(false), seconds));
        // The same count of 10 gives 20000 for the reps exercise and 10000 for the timed one.
        assertEquals(20000, WorkoutHelper.calculateLoad(reps, 10));
        assertEquals(10000, WorkoutHelper.calculateLoad(seconds, 10));
    }

    @Test
    public void countsCompletedSets() {
        // A null list counts as zero rather than throwing.
        assertEquals(0, WorkoutHelper.countCompletedSets(null));
        assertEquals(2, WorkoutHelper.countCompletedSets(Arrays.asList(day(true), day(false), day(true))));
    }
}
