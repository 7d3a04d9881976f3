/*
 * Runs the Detail table's SQL by hand on a RoomDatabase. Inserts go through one insertion adapter
 * built in the constructor, and count opens and closes its own cursor on each call.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Detail;

import java.util.List;

/**
 * Writes Detail rows and counts them. A Detail's id is stored in the eid column, and pid is left
 * to the database.
 */
@SuppressWarnings("unchecked")
public class DetailDaoImpl implements DetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDetail;

  public DetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetail = new EntityInsertionAdapter<Detail>(__db) {
      @Override
      public String createQuery() {
        // eid has a unique index, so OR REPLACE makes a second detail of the same exercise replace
        // the first.
        return "INSERT OR REPLACE INTO `Detail`(`eid`,`lang`,`url`,`detail`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Detail value) {
        // The Detail id fills placeholder 1, the eid column; lang is bound as a long.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLang());
        // A null url or detail is stored as SQL NULL through bindNull, because bindString is not
        // used for null values.
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetail());
        }
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An empty cursor gives 0, although COUNT(*) returns one row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool, even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<Detail> details) {
    // The whole list goes in one transaction: if any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDetail.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
