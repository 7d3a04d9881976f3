package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.b.a.f;
import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.i;
import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.PlanProgress;

import java.util.List;

/**
 * DAO over the `Week` table, mapping each row to a PlanProgress. Every statement binds its
 * parameters by 1-based position, so the order of the `?` marks and the bind calls must stay in
 * step.
 */
public class WeekDaoImpl implements WorkoutDao {
    private final android.arch.b.b.f __db;
    private final c_2 __insertionAdapterOfPlanProgress;

    private final b_2 __deletionAdapterOfPlanProgress;

    private final b_2 __updateAdapterOfPlanProgress;

    public WeekDaoImpl(android.arch.b.b.f __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlanProgress = new c_2<PlanProgress>(__db) {
            @Override
            public String a() {
                // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `Week`(`planId`,`weekOfPlan`) VALUES (?,?)";
            }

            @Override
            public void a(f stmt, PlanProgress value) {
                stmt.a(1, value.getPlanId());
                // Positions 1 and 2 follow the column list `(planId, weekOfPlan)` in the SQL
                // above.
                stmt.a(2, value.getWeekOfPlan());
            }
        };
        this.__deletionAdapterOfPlanProgress = new b_2<PlanProgress>(__db) {
            @Override
            public String a() {
                return "DELETE FROM `Week` WHERE `planId` = ?";
            }

            @Override
            public void a(f stmt, PlanProgress value) {
                stmt.a(1, value.getPlanId());
            }
        };
        this.__updateAdapterOfPlanProgress = new b_2<PlanProgress>(__db) {
            @Override
            public String a() {
                // planId is bound twice: position 1 is the new value in SET, and position 3 is the
                // key in WHERE. OR REPLACE deletes any other row that the new values would
                // conflict with.
                return "UPDATE OR REPLACE `Week` SET `planId` = ?,`weekOfPlan` = ? WHERE `planId` = ?";
            }

            @Override
            public void a(f stmt, PlanProgress value) {
                stmt.a(1, value.getPlanId());
                stmt.a(2, value.getWeekOfPlan());
                stmt.a(3, value.getPlanId());
            }
        };
    }

    @Override
    public int count() {
        // SQLite table names are case-insensitive, so `week` here is the same table as `Week`.
        final String _sql = "SELECT COUNT(*) FROM week";
        final i _statement = i.a(_sql, 0);
        final Cursor _cursor = __db.a(_statement);
        try {
            final int _result;
            // COUNT(*) always yields one row; the 0 fallback only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Runs even when reading throws, so the cursor is never left open.
            _cursor.close();
            _statement.b();
        }
    }


    @Override
    public PlanProgress getById(int id) {
        // Returns null when no row has this planId, so callers must check the result.
        final String _sql = "SELECT * FROM week WHERE planId = ? LIMIT 1";
        final i _statement = i.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        final Cursor _cursor = __db.a(_statement);
        try {
            // Throws if the column is missing, so renaming a column must be matched here.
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
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void insert(PlanProgress week) {
        __db.f();
        try {
            __updateAdapterOfPlanProgress.a(week);
            __db.h();
        } finally {
            __db.g();
        }
    }

    @Override
    public void insertAll(List<PlanProgress> weekList) {
        __db.f();
        try {
            __insertionAdapterOfPlanProgress.a(weekList);
            __db.h();
        } finally {
            __db.g();
        }
    }
}
