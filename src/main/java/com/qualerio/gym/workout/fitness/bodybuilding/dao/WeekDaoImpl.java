/*
 * Stores and reads plan progress records, each a plan id paired with a week number, in the Week
 * table through Room. The constructor builds three statement adapters on the shared database
 * handle. Each read acquires a pooled RoomSQLiteQuery, runs it, maps the cursor, and closes the
 * cursor and releases the statement in a finally block. Each write runs inside a transaction, so
 * an exception thrown midway rolls back everything that write did.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.PlanProgress;

import java.util.List;

public class WeekDaoImpl implements WorkoutDao {
    private final android.arch.persistence.room.RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfPlanProgress;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlanProgress;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlanProgress;

    public WeekDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlanProgress = new EntityInsertionAdapter<PlanProgress>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that breaks a uniqueness constraint on insert is
                // deleted and replaced rather than raising an error. Placeholders 1 and 2 take
                // planId and weekOfPlan, in the order bind fills them below.
                return "INSERT OR REPLACE INTO `Week`(`planId`,`weekOfPlan`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlanProgress value) {
                stmt.bindLong(1, value.getPlanId());
                stmt.bindLong(2, value.getWeekOfPlan());
            }
        };
        this.__deletionAdapterOfPlanProgress = new EntityDeletionOrUpdateAdapter<PlanProgress>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Week` WHERE `planId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlanProgress value) {
                // Only planId is bound, so deletion matches rows by plan id alone, whatever their
                // weekOfPlan.
                stmt.bindLong(1, value.getPlanId());
            }
        };
        this.__updateAdapterOfPlanProgress = new EntityDeletionOrUpdateAdapter<PlanProgress>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Week` SET `planId` = ?,`weekOfPlan` = ? WHERE `planId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlanProgress value) {
                stmt.bindLong(1, value.getPlanId());
                stmt.bindLong(2, value.getWeekOfPlan());
                // Placeholder 3 repeats planId, so the row matched is the one with the entity's
                // own planId, and the SET of planId writes back the same value. For
                // PlanProgress(4, 2), the row with planId 4 gets weekOfPlan 2.
                stmt.bindLong(3, value.getPlanId());
            }
        };
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM week";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the 0 branch only guards against an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // release hands the statement back to Room's pool, so it comes after the cursor is
            // closed and must not be used again.
            _statement.release();
        }
    }


    @Override
    public PlanProgress getById(int id) {
        final String _sql = "SELECT * FROM week WHERE planId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result, before any row is read.
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("planId");
            final int _cursorIndexOfWeekOfPlan = _cursor.getColumnIndexOrThrow("weekOfPlan");
            final PlanProgress _result;
            if (_cursor.moveToFirst()) {
                final int _tmpPlanId;
                _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
                final int _tmpWeekOfPlan;
                _tmpWeekOfPlan = _cursor.getInt(_cursorIndexOfWeekOfPlan);
                _result = new PlanProgress(_tmpPlanId,_tmpWeekOfPlan);
            } else {
                // When no row has that planId, the result is null, so callers must check it before
                // use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(PlanProgress week) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlanProgress.insert(week);
            // This is reached only if the insert returns normally; otherwise endTransaction rolls
            // the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<PlanProgress> weekList) {
        __db.beginTransaction();
        try {
            // The whole list commits in one transaction, so a failure on any element discards the
            // rows inserted before it.
            __insertionAdapterOfPlanProgress.insert(weekList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
