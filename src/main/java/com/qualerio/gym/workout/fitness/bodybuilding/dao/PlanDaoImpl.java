package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes Plan rows. Lookups filter on id and lang, while the delete and update
 * statements match on id alone.
 */
@SuppressWarnings("unchecked")
public class PlanDaoImpl implements PlanDao {
  private final android.arch.b.b.f __db;

  private final android.arch.b.b.c_2 __insertionAdapterOfPlan;

  private final android.arch.b.b.b_2 __deletionAdapterOfPlan;

  private final android.arch.b.b.b_2 __updateAdapterOfPlan;

  public PlanDaoImpl(android.arch.b.b.f __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlan = new android.arch.b.b.c_2<Plan>(__db) {
      @Override
      public String a() {
        // name and image may be null. With OR REPLACE, a plan that collides with an existing row
        // on a key or unique column replaces it instead of failing.
        return "INSERT OR REPLACE INTO `Plan`(`id`,`lang`,`name`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f stmt, Plan value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getLang());
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getImage());
        }
      }
    };
    this.__deletionAdapterOfPlan = new android.arch.b.b.b_2<Plan>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `Plan` WHERE `id` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, Plan value) {
        stmt.a(1, value.getId());
      }
    };
    this.__updateAdapterOfPlan = new android.arch.b.b.b_2<Plan>(__db) {
      @Override
      public String a() {
        // Parameter 5 is the id selecting the row; parameters 1 to 4 overwrite all columns, id
        // included.
        return "UPDATE OR REPLACE `Plan` SET `id` = ?,`lang` = ?,`name` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, Plan value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getLang());
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getImage());
        }
        stmt.a(5, value.getId());
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM plan";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _result;
      // COUNT(*) returns exactly one row, so the 0 branch only guards an empty cursor.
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
  public Plan findByIdAndLang(int id, int lang) {
    // At most one plan is read; null is returned when no row has this id and lang.
    final String _sql = "SELECT * FROM plan WHERE id = ? AND lang = ? LIMIT 1";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 2);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    _argIndex = 2;
    _statement.a(_argIndex, lang);
    final Cursor _cursor = __db.a(_statement);
    try {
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
      _statement.b();
    }
  }

  @Override
  public List<Plan> getByLang(int lang) {
    // Returns an empty list, not null, when no plan has this lang.
    final String _sql = "SELECT * FROM plan WHERE lang = ?";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, lang);
    final Cursor _cursor = __db.a(_statement);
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
      _statement.b();
    }
  }

  @Override
  public void insertAll(List<Plan> plans) {
    // h is reached only when the whole list was written without an exception; g runs on every
    // path.
    __db.f();
    try {
      __insertionAdapterOfPlan.a(plans);
      __db.h();
    } finally {
      __db.g();
    }
  }
}
