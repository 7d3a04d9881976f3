/*
 * Implements StatsDao on a Room database, storing Stats rows identified by a long date with
 * weight, minutes, workouts and calories. The constructor prepares insert, delete and update
 * adapters that all locate a row by its date. Writes run in a transaction on __db. Reads map
 * cursor rows to Stats objects and return null when a date has no row. getLiveByDate repeats its
 * query whenever the stats table changes.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Stats;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class StatsDaoImpl implements StatsDao {
  private final android.arch.persistence.room.RoomDatabase __db;

  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfStats;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfStats;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __updateAdapterOfStats;

  public StatsDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStats = new android.arch.persistence.room.EntityInsertionAdapter<Stats>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row, such as one for the same
        // date if date is the key, overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `Stats`(`date`,`weight`,`minutes`,`workouts`,`calories`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Stats value) {
        stmt.bindLong(1, value.getDate());
        // weight is widened from float to double for binding and read back with getFloat, so a
        // value such as 72.5 comes back unchanged.
        stmt.bindDouble(2, value.getWeight());
        stmt.bindLong(3, value.getMinutes());
        stmt.bindLong(4, value.getWorkouts());
        stmt.bindLong(5, value.getCalories());
      }
    };
    this.__deletionAdapterOfStats = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Stats>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by date alone; the other fields of the passed object are ignored.
        return "DELETE FROM `Stats` WHERE `date` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Stats value) {
        stmt.bindLong(1, value.getDate());
      }
    };
    this.__updateAdapterOfStats = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Stats>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `Stats` SET `date` = ?,`weight` = ?,`minutes` = ?,`workouts` = ?,`calories` = ? WHERE `date` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Stats value) {
        stmt.bindLong(1, value.getDate());
        stmt.bindDouble(2, value.getWeight());
        stmt.bindLong(3, value.getMinutes());
        stmt.bindLong(4, value.getWorkouts());
        stmt.bindLong(5, value.getCalories());
        // Position 6 repeats the date for the WHERE clause. An update can change the other fields
        // of an existing date, but an object whose date is absent from the table updates nothing.
        stmt.bindLong(6, value.getDate());
      }
    };
  }

  @Override
  public long insert(Stats stats) {
    __db.beginTransaction();
    try {
      // Returned only after setTransactionSuccessful; if the insert throws, endTransaction still
      // runs.
      long _result = __insertionAdapterOfStats.insertAndReturnId(stats);
      __db.setTransactionSuccessful();
      // The value is the row id that SQLite reports for the written row.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Stats getByDate(long date) {
    // The date must match the stored long exactly, so callers have to pass the same value that was
    // inserted. With no match, the method returns null.
    final String _sql = "SELECT * FROM stats WHERE date = ? LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfMinutes = _cursor.getColumnIndexOrThrow("minutes");
      final int _cursorIndexOfWorkouts = _cursor.getColumnIndexOrThrow("workouts");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final Stats _result;
      if(_cursor.moveToFirst()) {
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final int _tmpMinutes;
        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
        final int _tmpWorkouts;
        _tmpWorkouts = _cursor.getInt(_cursorIndexOfWorkouts);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _result = new Stats(_tmpDate,_tmpWeight,_tmpMinutes,_tmpWorkouts,_tmpCalories);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stats> getRecent() {
    // Returns rows newest first by date, at most 30 of them. With 45 stored dates the 30 largest
    // come back; with 10 dates, all 10 come back.
    final String _sql = "SELECT * FROM stats ORDER BY date DESC LIMIT 30";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfMinutes = _cursor.getColumnIndexOrThrow("minutes");
      final int _cursorIndexOfWorkouts = _cursor.getColumnIndexOrThrow("workouts");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final List<Stats> _result = new ArrayList<Stats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stats _item;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final int _tmpMinutes;
        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
        final int _tmpWorkouts;
        _tmpWorkouts = _cursor.getInt(_cursorIndexOfWorkouts);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _item = new Stats(_tmpDate,_tmpWeight,_tmpMinutes,_tmpWorkouts,_tmpCalories);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Stats> getLiveByDate(long date) {
    // Uses the same query as getByDate, but the result is recomputed after every change to the
    // stats table, including changes to other dates.
    final String _sql = "SELECT * FROM stats WHERE date = ? LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    return new android.arch.lifecycle.ComputableLiveData<Stats>() {
      // Created on the first compute and kept, so the table observer is registered once per
      // LiveData.
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Stats compute() {
        if (_observer == null) {
          // Recompute whenever the stats table changes.
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("stats") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The weak registration lets this LiveData be collected once nothing else refers to it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Stats _result;
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfMinutes = _cursor.getColumnIndexOrThrow("minutes");
          final int _cursorIndexOfWorkouts = _cursor.getColumnIndexOrThrow("workouts");
          final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
          if(_cursor.moveToFirst()) {
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            final int _tmpWorkouts;
            _tmpWorkouts = _cursor.getInt(_cursorIndexOfWorkouts);
            final int _tmpCalories;
            _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
            _result = new Stats(_tmpDate,_tmpWeight,_tmpMinutes,_tmpWorkouts,_tmpCalories);
          } else {
            // With no row for the date, the LiveData emits null. It emits the row after one is
            // written, because that write invalidates the table.
            _result = null;
          }
        } finally {
          // Only the cursor is closed; the bound statement is kept for later recomputes and
          // released in finalize.
          _cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // Releases the statement when this object is garbage collected, after which no compute can
        // use it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void update(Stats stats) {
    // setTransactionSuccessful is reached only when the update returns normally; endTransaction runs on every path.
    __db.beginTransaction();
    try {
      // The update runs inside the transaction opened above, so a failure leaves the stored row as
      // it was.
      __updateAdapterOfStats.handle(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
