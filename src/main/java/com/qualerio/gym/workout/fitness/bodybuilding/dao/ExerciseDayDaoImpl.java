package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes ExerciseDay rows through prepared SQL. Parameters bind by 1-based position, so
 * each binder must follow the column order of its SQL string.
 */
@SuppressWarnings("unchecked")
public class ExerciseDayDaoImpl implements ExerciseDayDao {
  private final android.arch.b.b.f __db;

  private final android.arch.b.b.c_2 __insertionAdapterOfExerciseDay;

  private final android.arch.b.b.b_2 __deletionAdapterOfExerciseDay;

  private final android.arch.b.b.b_2 __updateAdapterOfExerciseDay;

  private final android.arch.b.b.j __preparedStmtOfResetStatus;

  public ExerciseDayDaoImpl(android.arch.b.b.f __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseDay = new android.arch.b.b.c_2<ExerciseDay>(__db) {
      @Override
      public String a() {
        // A pid of 0 is bound as NULL by nullif, so 0 is never stored as a pid. OR REPLACE removes
        // any existing row that the new one collides with on a key or unique column, then inserts.
        return "INSERT OR REPLACE INTO `ExerciseDay`(`pid`,`planId`,`dayId`,`id`,`reps`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f stmt, ExerciseDay value) {
        stmt.a(1, value.getPid());
        stmt.a(2, value.getPlanId());
        stmt.a(3, value.getDayId());
        stmt.a(4, value.getId());
        // reps may be null and is then stored as SQL NULL; getString reads it back as null.
        if (value.getReps() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getReps());
        }
        // status is stored as 1 or 0; the readers treat any non-zero value as true.
        stmt.a(6, value.getStatus() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfExerciseDay = new android.arch.b.b.b_2<ExerciseDay>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `ExerciseDay` WHERE `pid` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, ExerciseDay value) {
        stmt.a(1, value.getPid());
      }
    };
    this.__updateAdapterOfExerciseDay = new android.arch.b.b.b_2<ExerciseDay>(__db) {
      @Override
      public String a() {
        // Parameters 1 to 6 overwrite every column and parameter 7 picks the row by its pid, so
        // changing the column list means renumbering both. OR REPLACE deletes any other row the
        // new values collide with on a unique column.
        return "UPDATE OR REPLACE `ExerciseDay` SET `pid` = ?,`planId` = ?,`dayId` = ?,`id` = ?,`reps` = ?,`status` = ? WHERE `pid` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, ExerciseDay value) {
        stmt.a(1, value.getPid());
        stmt.a(2, value.getPlanId());
        stmt.a(3, value.getDayId());
        stmt.a(4, value.getId());
        if (value.getReps() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getReps());
        }
        stmt.a(6, value.getStatus() ? 1 : 0);
        stmt.a(7, value.getPid());
      }
    };
    this.__preparedStmtOfResetStatus = new android.arch.b.b.j(__db) {
      @Override
      public String a() {
        // Clears status for every row of the plan, whatever its dayId.
        final String _query = "UPDATE exerciseday SET status = 0 WHERE planId = ?";
        return _query;
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM exerciseday";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 fallback only guards an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public LiveData<List<ExerciseDay>> getLiveByPlan(int planId) {
    // Only rows with status 0 are returned, one per dayId. SQLite fills pid, id and reps from an
    // arbitrary row of each group, so they are not tied to a particular exercise of that day.
    final String _sql = "SELECT * FROM exerciseday WHERE planId = ? and status = 0 GROUP BY dayId;";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, planId);
    return new android.arch.lifecycle.b_2<List<ExerciseDay>>() {
      private android.arch.b.b.d.b_2 _observer;

      @Override
      protected List<ExerciseDay> c() {
        // Created and registered only on the first computation, so later runs add no further
        // observers.
        if (_observer == null) {
          // Recompute whenever the exerciseday table changes.
          _observer = new android.arch.b.b.d.b_2("exerciseday") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          __db.i().b(_observer);
        }
        final List<ExerciseDay> _result;
        final Cursor _cursor = __db.a(_statement);
        try {
          // getColumnIndexOrThrow fails at once if the SELECT * result lacks an expected column.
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
            _tmpStatus = _tmp != 0;
            _item = new ExerciseDay(_tmpPid,_tmpPlanId,_tmpDayId,_tmpId,_tmpReps,_tmpStatus);
            _result.add(_item);
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The bound statement is reused by every recomputation, so it is released only here and
        // not after each query.
        _statement.b();
      }
    }.a();
  }

  @Override
  public List<ExerciseDay> getByPlanAndDay(int planId, int dayId) {
    final String _sql = "SELECT * FROM exerciseday WHERE planId =? AND dayId = ?";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 2);
    int _argIndex = 1;
    _statement.a(_argIndex, planId);
    _argIndex = 2;
    _statement.a(_argIndex, dayId);
    final Cursor _cursor = __db.a(_statement);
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
      _statement.b();
    }
  }

  @Override
  public void update(ExerciseDay exercise) {
    // h is reached only if the adapter call returns without throwing; g runs on every path.
    __db.f();
    try {
      __updateAdapterOfExerciseDay.a(exercise);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void insertAll(List<ExerciseDay> days) {
    __db.f();
    try {
      __insertionAdapterOfExerciseDay.a(days);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void resetStatus(int planId) {
    // The statement goes back through a(_stmt) in the finally block, after g, whether or not the
    // update threw.
    final android.arch.b.a.f _stmt = __preparedStmtOfResetStatus.c();
    __db.f();
    try {
      int _argIndex = 1;
      _stmt.a(_argIndex, planId);
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfResetStatus.a(_stmt);
    }
  }
}
