/*
 * Implements ExerciseDayDao on a Room database, storing ExerciseDay rows keyed by pid with planId,
 * dayId, id, a nullable reps string and a boolean status kept as 0 or 1. The constructor builds
 * insert, delete and update adapters plus one shared reset statement, all tied to the same __db.
 * Each query method acquires a statement, binds its arguments, reads the cursor into ExerciseDay
 * objects and then releases the statement. Writes run inside a transaction on __db, and
 * getLiveByPlan watches the exerciseday table, so a write through __db makes its LiveData query
 * again.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ExerciseDayDaoImpl implements ExerciseDayDao {
  /**
   * The database that every adapter, statement and query of this DAO runs on; the constructor
   * receives it and nothing replaces it afterwards.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfExerciseDay;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfExerciseDay;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __updateAdapterOfExerciseDay;

  private final android.arch.persistence.room.SharedSQLiteStatement __preparedStmtOfResetStatus;

  public ExerciseDayDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseDay = new android.arch.persistence.room.EntityInsertionAdapter<ExerciseDay>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a pid of 0 into NULL, so an object with pid 0 gets a key chosen by the
        // database instead of being stored as 0. OR REPLACE overwrites a conflicting row rather
        // than failing; inserting pid 5 twice leaves one row holding the second object's values.
        return "INSERT OR REPLACE INTO `ExerciseDay`(`pid`,`planId`,`dayId`,`id`,`reps`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ExerciseDay value) {
        // Bind positions follow the column order in the INSERT text. Reordering one without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getPid());
        stmt.bindLong(2, value.getPlanId());
        stmt.bindLong(3, value.getDayId());
        stmt.bindLong(4, value.getId());
        // reps may be null and is then stored as SQL NULL; the reads turn it back into a null
        // String.
        if (value.getReps() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReps());
        }
        // status is written as 1 for true and 0 for false, which the status = 0 filter in
        // getLiveByPlan and the reset statement rely on.
        stmt.bindLong(6, value.getStatus() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfExerciseDay = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ExerciseDay>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by pid alone, so the other fields of the passed object play no part.
        return "DELETE FROM `ExerciseDay` WHERE `pid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ExerciseDay value) {
        stmt.bindLong(1, value.getPid());
      }
    };
    this.__updateAdapterOfExerciseDay = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ExerciseDay>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ExerciseDay` SET `pid` = ?,`planId` = ?,`dayId` = ?,`id` = ?,`reps` = ?,`status` = ? WHERE `pid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ExerciseDay value) {
        // Positions 1 to 6 mirror the insert binding, and position 7 repeats pid for the WHERE
        // clause. The object therefore updates the row that already has its pid, and a pid that
        // matches no row changes nothing.
        stmt.bindLong(1, value.getPid());
        stmt.bindLong(2, value.getPlanId());
        stmt.bindLong(3, value.getDayId());
        stmt.bindLong(4, value.getId());
        if (value.getReps() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReps());
        }
        stmt.bindLong(6, value.getStatus() ? 1 : 0);
        stmt.bindLong(7, value.getPid());
      }
    };
    this.__preparedStmtOfResetStatus = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One compiled statement is shared across calls to resetStatus; acquire hands it out and
        // release returns it for the next call.
        final String _query = "UPDATE exerciseday SET status = 0 WHERE planId = ?";
        return _query;
      }
    };
  }

  @Override
  public int count() {
    // COUNT(*) yields one row even on an empty table, giving 0 there. The statement is released in
    // finally, so it is returned even when reading throws.
    final String _sql = "SELECT COUNT(*) FROM exerciseday";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExerciseDay>> getLiveByPlan(int planId) {
    // With GROUP BY dayId and SELECT *, the result holds one row per day among the plan's status-0
    // rows, and the other columns come from one row of each group. For example, plan 3 with
    // status-0 rows (day 1, pid 10), (day 1, pid 11) and (day 2, pid 12) gives two items.
    final String _sql = "SELECT * FROM exerciseday WHERE planId = ? and status = 0 GROUP BY dayId;";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    return new android.arch.lifecycle.ComputableLiveData<List<ExerciseDay>>() {
      // Created on the first compute and then kept, so the table observer is registered only once
      // per LiveData.
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<ExerciseDay> compute() {
        if (_observer == null) {
          // Recompute whenever the exerciseday table changes.
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("exerciseday") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The observer is held weakly, so the tracker does not keep this LiveData alive once
          // nothing else refers to it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final List<ExerciseDay> _result;
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is absent from the result, so a missing
          // column fails here instead of yielding a wrong value.
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("planId");
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfReps = _cursor.getColumnIndexOrThrow("reps");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          _result = new ArrayList<ExerciseDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExerciseDay _item;
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final int _tmpPlanId;
            _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            final int _tmpDayId;
            _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpReps;
            _tmpReps = _cursor.getString(_cursorIndexOfReps);
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // Any nonzero stored value reads as true, matching the 1/0 the adapters write.
            _tmpStatus = _tmp != 0;
            _item = new ExerciseDay(_tmpPid,_tmpPlanId,_tmpDayId,_tmpId,_tmpReps,_tmpStatus);
            _result.add(_item);
          }
        } finally {
          // Only the cursor is closed here. The bound statement must stay usable for later
          // recomputes, so it is released in finalize.
          _cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // Releases the statement when this object is garbage collected, after which no compute can
        // run on it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<ExerciseDay> getByPlanAndDay(int planId, int dayId) {
    // Unlike getLiveByPlan, this returns every row for the plan and day whatever its status, and
    // an empty list when none match.
    final String _sql = "SELECT * FROM exerciseday WHERE planId =? AND dayId = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dayId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("planId");
      final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("dayId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReps = _cursor.getColumnIndexOrThrow("reps");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final List<ExerciseDay> _result = new ArrayList<ExerciseDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExerciseDay _item;
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        final int _tmpDayId;
        _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpReps;
        _tmpReps = _cursor.getString(_cursorIndexOfReps);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        _item = new ExerciseDay(_tmpPid,_tmpPlanId,_tmpDayId,_tmpId,_tmpReps,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(ExerciseDay exercise) {
    // setTransactionSuccessful is reached only if the adapter call returns without throwing; endTransaction runs on every path.
    __db.beginTransaction();
    try {
      __updateAdapterOfExerciseDay.handle(exercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ExerciseDay> days) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item also undoes the
      // items written before it.
      __insertionAdapterOfExerciseDay.insert(days);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetStatus(int planId) {
    // release(_stmt) hands it back in the finally block, after endTransaction, whether or not the
    // update threw.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfResetStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Clears status on every row of the plan across all its days; for example, planId 3 resets
      // all of plan 3's rows and leaves other plans untouched.
      _stmt.bindLong(_argIndex, planId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetStatus.release(_stmt);
    }
  }
}
