/*
 * Implements MyCarDao over a RoomDatabase with an insert-or-replace adapter for six my_car columns
 * and a shared DELETE statement. insertMyCars and deleteAll each check they are not inside a
 * suspending transaction and run in their own transaction, rolling back on failure. getAll reads
 * every row with a pooled query, maps each column by name with null checks, and closes the cursor
 * and releases the query in finally.
 */
package com.eltenor.owner.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltenor.owner.base.db.entity.MyCar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyCarDaoImpl implements MyCarDao {
  // Database shared by the insert adapter, the delete statement and getAll.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyCar> __insertionAdapterOfMyCar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MyCarDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyCar = new EntityInsertionAdapter<MyCar>(__db) {
      @Override
      public String createQuery() {
        // A clash on a primary key or unique column replaces the stored row, so re-inserting a car
        // with the same key updates it.
        return "INSERT OR REPLACE INTO `my_car` (`id`,`type`,`is_in`,`punit_id`,`punit_name`,`car_number`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCar value) {
        // Positions 1 to 6 follow the column list; type, isIn and punitId are nullable numbers and
        // bind NULL when absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getIsIn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsIn());
        }
        if (value.getPunitId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPunitId());
        }
        if (value.getPunitName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPunitName());
        }
        if (value.getCarNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCarNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM my_car";
        return _query;
      }
    };
  }

  @Override
  public void insertMyCars(final List<MyCar> myCars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All cars are inserted in one transaction, so an exception on any of them keeps none.
      __insertionAdapterOfMyCar.insert(myCars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of my_car within its own transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MyCar> getAll() {
    final String _sql = "SELECT * FROM my_car";
    // No placeholders, so 0 arguments are declared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in");
      final int _cursorIndexOfPunitId = CursorUtil.getColumnIndexOrThrow(_cursor, "punit_id");
      final int _cursorIndexOfPunitName = CursorUtil.getColumnIndexOrThrow(_cursor, "punit_name");
      final int _cursorIndexOfCarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_number");
      // Returns an empty list, never null, when the table has no rows.
      final List<MyCar> _result = new ArrayList<MyCar>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyCar _item;
        _item = new MyCar();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpType;
        // type and is_in are read as int only when not NULL, so a NULL column yields a null
        // Integer rather than 0.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpIsIn;
        if (_cursor.isNull(_cursorIndexOfIsIn)) {
          _tmpIsIn = null;
        } else {
          _tmpIsIn = _cursor.getInt(_cursorIndexOfIsIn);
        }
        _item.setIsIn(_tmpIsIn);
        final Long _tmpPunitId;
        if (_cursor.isNull(_cursorIndexOfPunitId)) {
          _tmpPunitId = null;
        } else {
          _tmpPunitId = _cursor.getLong(_cursorIndexOfPunitId);
        }
        _item.setPunitId(_tmpPunitId);
        final String _tmpPunitName;
        if (_cursor.isNull(_cursorIndexOfPunitName)) {
          _tmpPunitName = null;
        } else {
          _tmpPunitName = _cursor.getString(_cursorIndexOfPunitName);
        }
        _item.setPunitName(_tmpPunitName);
        final String _tmpCarNumber;
        if (_cursor.isNull(_cursorIndexOfCarNumber)) {
          _tmpCarNumber = null;
        } else {
          _tmpCarNumber = _cursor.getString(_cursorIndexOfCarNumber);
        }
        _item.setCarNumber(_tmpCarNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: no mapped field needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
