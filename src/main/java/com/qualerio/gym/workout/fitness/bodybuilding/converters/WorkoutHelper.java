/*
 * Derives values for the exercises of a workout day: a load figure from reps and the exercise
 * unit, the number of finished sets, and the week's set value taken from a comma-separated reps
 * string. It also builds a label for that value ending in "Reps" or "Sec". A null exercise gives a
 * neutral result: an empty string, 0, or 1000 for the load.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.converters;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;

import java.util.List;

public class WorkoutHelper {

    private static final String TAG = WorkoutHelper.class.getSimpleName();

    /**
     * A null exercise gives 1000; otherwise reps is doubled unless unit is 2, then multiplied by
     * 1000. Reps 5 gives 10000 with unit 1 and 5000 with unit 2.
     */
    public static int calculateLoad(Exercise exercise, int reps) {
        if (exercise != null) {
            if (exercise.getUnit() != 2)
                reps = reps * 2;
            return reps * 1000;
        }
        return 1000;
    }

    /**
     * Counts entries whose status is true; a null or empty list gives 0.
     */
    public static int countCompletedSets(List<ExerciseDay> exerciseDays) {
        int count = 0;
        if (exerciseDays != null && exerciseDays.size() > 0) {
            for (ExerciseDay ed : exerciseDays) {
                if (ed.getStatus())
                    count++;
            }
        }
        return count;
    }

    /**
     * Unit 1 appends " Reps" and any other unit " Sec": week 3 with reps "12,10,8" gives "10
     * Reps".
     */
    public static String formatSetValue(int weekOfPlan, ExerciseDay ed, Exercise exercise) {
        if (exercise != null) {
            String value = String.valueOf(parseSetValue(weekOfPlan, ed, exercise));
            return exercise.getUnit() == 1 ? value + " Reps" : value + " Sec";
        }
        return "";
    }

    public static String getExerciseName(Exercise exercise) {
        if (exercise != null) {
            return exercise.getName();
        }
        return "";
    }

    /**
     * Reps must hold comma-separated integers with no spaces, since "12, 10" makes parseInt fail.
     * Week 1 or 2 reads entry 0, 3 or 4 reads entry 1, and any other reads entry 2.
     */
    public static int parseSetValue(int weekOfPlan, ExerciseDay ed, Exercise exercise) {
        if (exercise != null) {
            int value = 0;
            // Weeks outside 1 to 4 need a third entry and weeks 3 and 4 a second one, otherwise
            // the array index throws.
            String[] repsArray = ed.getReps().split(",");
            switch (weekOfPlan) {
                case 1:
                    value = Integer.parseInt(repsArray[0]);
                    break;
                case 2:
                    value = Integer.parseInt(repsArray[0]);
                    break;
                case 3:
                    value = Integer.parseInt(repsArray[1]);
                    break;
                case 4:
                    value = Integer.parseInt(repsArray[1]);
                    break;
                default:
                    value = Integer.parseInt(repsArray[2]);
                    break;
            }
            return value;
        }
        return 0;
    }

}
