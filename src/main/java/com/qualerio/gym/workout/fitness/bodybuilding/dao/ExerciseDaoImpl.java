/*
 * Stores Exercise rows and loads exercises together with their Detail rows in two queries.
 * getByIds reads the requested exercises first and gives each one an empty detail list, which it
 * also registers in a map under the exercise id. __fetchRelationshipDetail then runs a second
 * query for all those ids. It appends every Detail to the list in the map, the same list the
 * ExerciseWithDetails already holds. Inserts run in one transaction with OR REPLACE.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.qualerio.gym.workout.fitness.bodybuilding.models.Detail;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Exercise;
import com.qualerio.gym.workout.fitness.bodybuilding.models.relations.ExerciseWithDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes Exercise rows. getByIds returns each exercise with the Detail rows whose eid
 * is its id, in the order the exercise table yields them.
 */
@SuppressWarnings("unchecked")
public class ExerciseDaoImpl implements ExerciseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExercise;

  public ExerciseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExercise = new EntityInsertionAdapter<Exercise>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the old row instead
        // of aborting the insert.
        return "INSERT OR REPLACE INTO `Exercise`(`id`,`unit`,`lang`,`calories`,`name`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exercise value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUnit());
        stmt.bindLong(3, value.getLang());
        // Calories is a float; it is stored through bindDouble and read back with getFloat in
        // getByIds.
        stmt.bindDouble(4, value.getCalories());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM exercise";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public List<ExerciseWithDetails> getByIds(int[] ids) {
    // One placeholder per id; an id asked for twice still yields its exercise once.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: ids {3, 7} builds "SELECT * FROM exercise WHERE id IN (?,?)", with 3 bound to
    // argument 1 and 7 to argument 2.
    _stringBuilder.append("SELECT * FROM exercise WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite arguments are numbered from 1.
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final HashMap<Integer, ArrayList<Detail>> _collectionDetails = new HashMap<Integer, ArrayList<Detail>>();
      // Columns are looked up by name once, before the loop; getColumnIndexOrThrow throws if a
      // column is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final List<ExerciseWithDetails> _result = new ArrayList<ExerciseWithDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExerciseWithDetails _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUnit;
        _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        final int _tmpLang;
        _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        final float _tmpCalories;
        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // The same list object goes into the map and into the item, so filling the map's lists
        // later fills the returned items.
        final ArrayList<Detail> _tmpDetailsCollection = new ArrayList<Detail>();
        // Keyed by exercise id; these keys become the IN list of the detail query.
        _collectionDetails.put(_tmpId, _tmpDetailsCollection);
        _item = new ExerciseWithDetails();
        _item.setExercise(new Exercise(_tmpId,_tmpUnit,_tmpLang,_tmpCalories,_tmpName));
        _item.setDetails(_tmpDetailsCollection);
        _result.add(_item);
      }
      // Details are fetched only after every exercise row has been read, in one extra query rather
      // than one per exercise.
      __fetchRelationshipDetail(_collectionDetails);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list of the map with the Detail rows whose eid is its key.
   */
  private void __fetchRelationshipDetail(final HashMap<Integer, ArrayList<Detail>> _map) {
    final Set<Integer> __mapKeySet = _map.keySet();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `eid`,`lang`,`url`,`detail` FROM `Detail` WHERE `eid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // HashMap key order is arbitrary, which does not matter for an IN list.
    for (Integer _item : __mapKeySet) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _cursorIndexOfEid = _cursor.getColumnIndexOrThrow("eid");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDetail = _cursor.getColumnIndexOrThrow("detail");
      while(_cursor.moveToNext()) {
        final int _tmpEid;
        _tmpEid = _cursor.getInt(_cursorIndexOfEid);
        final int _tmpLang;
        _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpDetail;
        _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        // get never returns null here: the IN filter admits only eids that are keys of the map.
        // Each exercise's details keep the order in which this query returns them.
        _map.get(_tmpEid).add(new Detail(_tmpEid,_tmpLang,_tmpUrl,_tmpDetail));
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public void insertAll(List<Exercise> exercises) {
    // One transaction for the batch: a failure part way through leaves none of the list written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExercise.insert(exercises);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
