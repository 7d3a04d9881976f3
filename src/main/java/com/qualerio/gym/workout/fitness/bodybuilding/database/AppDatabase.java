/*
 * Keeps one Room database for the whole app as a lazily created singleton and declares the six DAO
 * accessors that callers use to reach its tables. getInstance builds the database on first use
 * from the application context, naming the database file after the app_name string resource.
 * Room's build step then instantiates the subclass named AppDatabase_Impl, which supplies the open
 * helper, the invalidation tracker and the DAO objects that this class leaves abstract. Every
 * later call returns the same object.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.database;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.qualerio.gym.workout.fitness.bodybuilding.Application;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.DetailDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.ExerciseDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.ExerciseDayDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.PlanDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.StatsDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.WorkoutDao;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(Application.getInstance(), AppDatabase.class,
                    Application.getInstance().getString(R.string.app_name)).build();
        }
        return instance;
    }

    // The working implementations live in the generated AppDatabase_Impl.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    /**
     * Each accessor is overridden in AppDatabase_Impl to hand back one cached DAO per database
     * instance; getWeekDao is declared to return a WorkoutDao.
     */
    public abstract PlanDao getPlanDao();
    public abstract WorkoutDao getWeekDao();
    public abstract ExerciseDayDao getExerciseDayDao();
    public abstract ExerciseDao getExerciseDao();
    public abstract DetailDao getDetailDao();
    public abstract StatsDao getStatsDao();
}
