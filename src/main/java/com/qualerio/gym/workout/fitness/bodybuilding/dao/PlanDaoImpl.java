/*
 * Implements PlanDao on a Room database, mapping rows of id, lang and a nullable name and image to
 * Plan objects. The constructor prepares insert, delete and update adapters on the shared __db.
 * Each query method acquires a statement, binds its arguments, reads the cursor, and closes the
 * cursor and releases the statement in finally. insertAll runs inside a transaction; the reads do
 * not.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PlanDaoImpl implements PlanDao {
  private final android.arch.persistence.room.RoomDatabase __db;

  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfPlan;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfPlan;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __updateAdapterOfPlan;

  public PlanDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlan = new android.arch.persistence.room.EntityInsertionAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts with the new one instead of failing. There is
        // no nullif here, so id is stored exactly as given, including 0.
        return "INSERT OR REPLACE INTO `Plan`(`id`,`lang`,`name`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Plan value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLang());
        // name and image may each be null and are then stored as SQL NULL; getString reads them
        // back as null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
      }
    };
    this.__deletionAdapterOfPlan = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        // The delete and update adapters match on id alone, while findByIdAndLang also checks
        // lang. These adapters therefore touch every row sharing the id, whatever its language.
        return "DELETE FROM `Plan` WHERE `id` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Plan value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlan = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `Plan` SET `id` = ?,`lang` = ?,`name` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Plan value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLang());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        // Position 5 repeats the id for the WHERE clause, so the update goes to the rows that
        // already hold that id.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM plan";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) returns one row even on an empty table, in which case it holds 0.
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
  public Plan findByIdAndLang(int id, int lang) {
    // LIMIT 1 keeps at most one match. With none, moveToFirst is false and null is returned, so
    // callers must check for null.
    final String _sql = "SELECT * FROM plan WHERE id = ? AND lang = ? LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lang);
    final Cursor _cursor = __db.query(_statement);
    try {
      // A column missing from the result makes getColumnIndexOrThrow throw instead of reading a
      // wrong index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final Plan _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLang;
        _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result = new Plan(_tmpId,_tmpLang,_tmpName,_tmpImage);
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
  public List<Plan> getByLang(int lang) {
    // Without ORDER BY, the list comes in whatever order SQLite produces. A language with no plans
    // gives an empty list, not null.
    final String _sql = "SELECT * FROM plan WHERE lang = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lang);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLang;
        _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item = new Plan(_tmpId,_tmpLang,_tmpName,_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<Plan> plans) {
    // setTransactionSuccessful runs only when the whole list was written; endTransaction on every
    // path.
    __db.beginTransaction();
    try {
      // A plan whose row already exists replaces it through the OR REPLACE insert, and the list is
      // committed as one unit.
      __insertionAdapterOfPlan.insert(plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
