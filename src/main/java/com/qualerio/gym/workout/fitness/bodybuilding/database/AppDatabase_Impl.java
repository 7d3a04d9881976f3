/*
 * Binds a six-table schema (Plan, Week, ExerciseDay, Exercise, Detail, Stats) to Room.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite helper factory, and
 * that delegate creates, drops and checks the tables and forwards open and create events to
 * registered callbacks. Room calls createOpenHelper and createInvalidationTracker while setting up
 * the database, so the table names in the SQL, the checks and the tracker must agree.
 * clearAllTables empties all six tables in one transaction and then compacts the file. The six DAO
 * getters share one pattern: a volatile field read without a lock, then filled once under this
 * object's monitor.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.qualerio.gym.workout.fitness.bodybuilding.dao.DetailDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.DetailDaoImpl;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.ExerciseDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.ExerciseDaoImpl;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.ExerciseDayDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.ExerciseDayDaoImpl;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.PlanDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.PlanDaoImpl;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.StatsDao;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.StatsDaoImpl;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.WeekDaoImpl;
import com.qualerio.gym.workout.fitness.bodybuilding.dao.WorkoutDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter first runs; volatile lets the lock-free first read
   * in a getter see a fully built DAO written by another thread.
   */
  private volatile PlanDao _planDao;

  private volatile WorkoutDao _weekDao;

  private volatile ExerciseDayDao _exerciseDayDao;

  private volatile ExerciseDao _exerciseDao;

  private volatile DetailDao _detailDao;

  private volatile StatsDao _statsDao;

  /**
   * Room passes in a configuration carrying the context, file name, migrations and helper factory;
   * the helper returned here calls back into the delegate below for creation, upgrade and every
   * open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 given to the Delegate is the schema version; the two strings after the delegate are
    // identity hashes that RoomOpenHelper compares against the one stored in room_master_table, so
    // opening a file whose stored hash matches neither string throws instead of reading the wrong
    // layout.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes every table this schema owns; RoomOpenHelper calls it when falling back to a
        // destructive migration and follows it with createAllTables, so both methods must name the
        // same six tables.
        _db.execSQL("DROP TABLE IF EXISTS `Plan`");
        _db.execSQL("DROP TABLE IF EXISTS `Week`");
        _db.execSQL("DROP TABLE IF EXISTS `ExerciseDay`");
        _db.execSQL("DROP TABLE IF EXISTS `Exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `Detail`");
        _db.execSQL("DROP TABLE IF EXISTS `Stats`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a brand-new file; Plan and Exercise take id as a key supplied by the caller
        // rather than one SQLite assigns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Plan` (`id` INTEGER NOT NULL, `lang` INTEGER NOT NULL, `name` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        // planId is the whole primary key, so Week holds at most one row per planId value; a
        // second insert with the same planId conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Week` (`planId` INTEGER NOT NULL, `weekOfPlan` INTEGER NOT NULL, PRIMARY KEY(`planId`))");
        // AUTOINCREMENT on pid makes SQLite hand out ever-increasing keys that are never reused
        // after a row is deleted, and nothing stops several rows sharing the same planId, dayId
        // and id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseDay` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `planId` INTEGER NOT NULL, `dayId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `reps` TEXT, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Exercise` (`id` INTEGER NOT NULL, `unit` INTEGER NOT NULL, `lang` INTEGER NOT NULL, `calories` REAL NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Detail` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eid` INTEGER NOT NULL, `lang` INTEGER NOT NULL, `url` TEXT, `detail` TEXT)");
        // The unique index allows only one Detail row per eid, whatever its lang; its name
        // exercise_id must match the Index that validateMigration expects.
        _db.execSQL("CREATE UNIQUE INDEX `exercise_id` ON `Detail` (`eid`)");
        // date is the primary key, so Stats keeps one row per distinct date value; calories is
        // INTEGER here, unlike the REAL calories column of Exercise.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Stats` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `minutes` INTEGER NOT NULL, `workouts` INTEGER NOT NULL, `calories` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // Room's bookkeeping table gets its single row written after the tables, so a new file is
        // stamped with the identity hash that is checked on every later open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b8c676170ce3b2750dfda4ae717ce804\")");
      }

      // Runs on each open after the identity check: the connection is recorded and the
      // invalidation tracker prepared on it before any registered callback receives the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called only when the file is new, after createAllTables, so callbacks see the empty
      // schema; a null callback list means none were registered, and callbacks run in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on an existing file after migrations: for each table it builds the expected shape,
      // reads the real one with TableInfo.read and throws on the first table that differs,
      // checking in the order Plan, Week, ExerciseDay, Exercise, Detail, Stats.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPlan = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, NOT NULL flag and position in the primary key, 0
        // meaning outside it; id is position 1, the only key column, while name and image are
        // nullable TEXT.
        _columnsPlan.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlan.put("lang", new TableInfo.Column("lang", "INTEGER", true, 0));
        _columnsPlan.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPlan.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlan = new TableInfo("Plan", _columnsPlan, _foreignKeysPlan, _indicesPlan);
        final TableInfo _existingPlan = TableInfo.read(_db, "Plan");
        // Equality covers the column map, foreign keys and indices, so an extra column left in the
        // file by a migration also counts as a mismatch and the message prints both shapes.
        if (! _infoPlan.equals(_existingPlan)) {
          throw new IllegalStateException("Migration didn't properly handle Plan(com.qualerio.gym.workout.fitness.bodybuilding.entities.Plan).\n"
                  + " Expected:\n" + _infoPlan + "\n"
                  + " Found:\n" + _existingPlan);
        }
        final HashMap<String, TableInfo.Column> _columnsWeek = new HashMap<String, TableInfo.Column>(2);
        _columnsWeek.put("planId", new TableInfo.Column("planId", "INTEGER", true, 1));
        _columnsWeek.put("weekOfPlan", new TableInfo.Column("weekOfPlan", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeek = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeek = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeek = new TableInfo("Week", _columnsWeek, _foreignKeysWeek, _indicesWeek);
        final TableInfo _existingWeek = TableInfo.read(_db, "Week");
        if (! _infoWeek.equals(_existingWeek)) {
          throw new IllegalStateException("Migration didn't properly handle Week(com.qualerio.gym.workout.fitness.bodybuilding.entities.Week).\n"
                  + " Expected:\n" + _infoWeek + "\n"
                  + " Found:\n" + _existingWeek);
        }
        final HashMap<String, TableInfo.Column> _columnsExerciseDay = new HashMap<String, TableInfo.Column>(6);
        _columnsExerciseDay.put("pid", new TableInfo.Column("pid", "INTEGER", true, 1));
        _columnsExerciseDay.put("planId", new TableInfo.Column("planId", "INTEGER", true, 0));
        _columnsExerciseDay.put("dayId", new TableInfo.Column("dayId", "INTEGER", true, 0));
        _columnsExerciseDay.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsExerciseDay.put("reps", new TableInfo.Column("reps", "TEXT", false, 0));
        _columnsExerciseDay.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseDay = new TableInfo("ExerciseDay", _columnsExerciseDay, _foreignKeysExerciseDay, _indicesExerciseDay);
        final TableInfo _existingExerciseDay = TableInfo.read(_db, "ExerciseDay");
        if (! _infoExerciseDay.equals(_existingExerciseDay)) {
          throw new IllegalStateException("Migration didn't properly handle ExerciseDay(com.qualerio.gym.workout.fitness.bodybuilding.entities.ExerciseDay).\n"
                  + " Expected:\n" + _infoExerciseDay + "\n"
                  + " Found:\n" + _existingExerciseDay);
        }
        final HashMap<String, TableInfo.Column> _columnsExercise = new HashMap<String, TableInfo.Column>(5);
        _columnsExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsExercise.put("unit", new TableInfo.Column("unit", "INTEGER", true, 0));
        _columnsExercise.put("lang", new TableInfo.Column("lang", "INTEGER", true, 0));
        _columnsExercise.put("calories", new TableInfo.Column("calories", "REAL", true, 0));
        _columnsExercise.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercise = new TableInfo("Exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        final TableInfo _existingExercise = TableInfo.read(_db, "Exercise");
        if (! _infoExercise.equals(_existingExercise)) {
          throw new IllegalStateException("Migration didn't properly handle Exercise(com.qualerio.gym.workout.fitness.bodybuilding.entities.Exercise).\n"
                  + " Expected:\n" + _infoExercise + "\n"
                  + " Found:\n" + _existingExercise);
        }
        final HashMap<String, TableInfo.Column> _columnsDetail = new HashMap<String, TableInfo.Column>(5);
        _columnsDetail.put("pid", new TableInfo.Column("pid", "INTEGER", true, 1));
        _columnsDetail.put("eid", new TableInfo.Column("eid", "INTEGER", true, 0));
        _columnsDetail.put("lang", new TableInfo.Column("lang", "INTEGER", true, 0));
        _columnsDetail.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsDetail.put("detail", new TableInfo.Column("detail", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetail = new HashSet<TableInfo.Index>(1);
        // Detail is the only table expected to carry an index: unique, named exercise_id, over eid
        // alone, matching the CREATE UNIQUE INDEX in createAllTables.
        _indicesDetail.add(new TableInfo.Index("exercise_id", true, Arrays.asList("eid")));
        final TableInfo _infoDetail = new TableInfo("Detail", _columnsDetail, _foreignKeysDetail, _indicesDetail);
        final TableInfo _existingDetail = TableInfo.read(_db, "Detail");
        if (! _infoDetail.equals(_existingDetail)) {
          throw new IllegalStateException("Migration didn't properly handle Detail(com.qualerio.gym.workout.fitness.bodybuilding.entities.Detail).\n"
                  + " Expected:\n" + _infoDetail + "\n"
                  + " Found:\n" + _existingDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsStats = new HashMap<String, TableInfo.Column>(5);
        _columnsStats.put("date", new TableInfo.Column("date", "INTEGER", true, 1));
        _columnsStats.put("weight", new TableInfo.Column("weight", "REAL", true, 0));
        _columnsStats.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0));
        _columnsStats.put("workouts", new TableInfo.Column("workouts", "INTEGER", true, 0));
        _columnsStats.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStats = new TableInfo("Stats", _columnsStats, _foreignKeysStats, _indicesStats);
        final TableInfo _existingStats = TableInfo.read(_db, "Stats");
        if (! _infoStats.equals(_existingStats)) {
          throw new IllegalStateException("Migration didn't properly handle Stats(com.qualerio.gym.workout.fitness.bodybuilding.entities.Stats).\n"
                  + " Expected:\n" + _infoStats + "\n"
                  + " Found:\n" + _existingStats);
        }
      }
    }, "b8c676170ce3b2750dfda4ae717ce804", "6b58db145a4a886d79e6e26e999a9c67");
    // The RoomOpenHelper becomes the SQLite open callback, so create, upgrade, downgrade and open
    // events pass through its hash and migration handling before reaching the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory comes from the configuration, so one set on the Room builder replaces the
    // default helper here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the SQL table names exactly; Room rejects an observer on any table
    // missing from this list, so a new table has to be added here as well as in the SQL and
    // checks.
    return new InvalidationTracker(this, "Plan","Week","ExerciseDay","Exercise","Detail","Stats");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, since the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, if a statement
      // throws, none are; no table declares a foreign key, so the delete order carries no
      // constraint.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Plan`");
      _db.execSQL("DELETE FROM `Week`");
      _db.execSQL("DELETE FROM `ExerciseDay`");
      _db.execSQL("DELETE FROM `Exercise`");
      _db.execSQL("DELETE FROM `Detail`");
      _db.execSQL("DELETE FROM `Stats`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when a delete threw, rolling back unless
      // setTransactionSuccessful was reached; the checkpoint and VACUUM below then run in both
      // cases.
      super.endTransaction();
      // The FULL checkpoint copies write-ahead log pages back into the main file; the cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller wrapped this
      // method in an outer one; otherwise it rebuilds the file and releases the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Fast path without a lock; only callers that find null take the lock, and the second null check
   * inside it stops two threads that both saw null from building two DAOs.
   */
  @Override
  public PlanDao getPlanDao() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new PlanDaoImpl(this);
        }
        return _planDao;
      }
    }
  }

  /**
   * Same once-only pattern as getPlanDao; the WorkoutDao handed out here is a WeekDaoImpl.
   */
  @Override
  public WorkoutDao getWeekDao() {
    if (_weekDao != null) {
      return _weekDao;
    } else {
      synchronized(this) {
        if(_weekDao == null) {
          _weekDao = new WeekDaoImpl(this);
        }
        return _weekDao;
      }
    }
  }

  @Override
  public ExerciseDayDao getExerciseDayDao() {
    if (_exerciseDayDao != null) {
      return _exerciseDayDao;
    } else {
      synchronized(this) {
        if(_exerciseDayDao == null) {
          _exerciseDayDao = new ExerciseDayDaoImpl(this);
        }
        return _exerciseDayDao;
      }
    }
  }

  @Override
  public ExerciseDao getExerciseDao() {
    if (_exerciseDao != null) {
      return _exerciseDao;
    } else {
      synchronized(this) {
        if(_exerciseDao == null) {
          _exerciseDao = new ExerciseDaoImpl(this);
        }
        return _exerciseDao;
      }
    }
  }

  @Override
  public DetailDao getDetailDao() {
    if (_detailDao != null) {
      return _detailDao;
    } else {
      synchronized(this) {
        if(_detailDao == null) {
          _detailDao = new DetailDaoImpl(this);
        }
        return _detailDao;
      }
    }
  }

  /**
   * Each getter has its own field, but all of them lock on this database, so building one DAO
   * briefly blocks threads that are building another.
   */
  @Override
  public StatsDao getStatsDao() {
    if (_statsDao != null) {
      return _statsDao;
    } else {
      synchronized(this) {
        if(_statsDao == null) {
          _statsDao = new StatsDaoImpl(this);
        }
        return _statsDao;
      }
    }
  }
}
