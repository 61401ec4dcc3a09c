/*
 * Maps Punit objects to and from the punit table's five columns. The insertion adapter binds each
 * getter to a numbered placeholder. Both read methods look up column indexes by name and copy each
 * column back through a setter, turning SQL NULL into null. The insert and delete statements are
 * built once in the constructor and reused. Each read acquires its own pooled query, and each
 * method calls assertNotSuspendingTransaction before touching the database.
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

import com.eltenor.owner.base.db.entity.Punit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PunitDao. Writes are wrapped in transactions, and every pooled statement
 * or cursor is released in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PunitDao_Impl implements PunitDao {
  // The shared database handle; all transactions and statements below run against it.
  private final RoomDatabase __db;

  // Built once and reused; insert binds and executes its statement for each element of the list
  // passed in.
  private final EntityInsertionAdapter<Punit> __insertionAdapterOfPunit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PunitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPunit = new EntityInsertionAdapter<Punit>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a conflicting row be replaced rather than raise an error.
        // Placeholders 1 to 5 follow this column list, and the bind calls below must use the same
        // order.
        return "INSERT OR REPLACE INTO `punit` (`id`,`name`,`address`,`unit_key`,`parking_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Punit value) {
        // Each field is bound as NULL when its getter returns null, because bindLong takes a
        // primitive and unboxing a null Long would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getUnitKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitKey());
        }
        if (value.getParkingUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParkingUrl());
        }
      }
    };
    // One reusable DELETE statement; every acquire must be matched by a release so the statement
    // can be handed out again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM punit";
        return _query;
      }
    };
  }

  @Override
  public void insertPunits(final List<Punit> punits) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction. If the third of three rows fails, endTransaction
    // runs without setTransactionSuccessful and all three are rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPunit.insert(punits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Punit getById(final Long id) {
    final String _sql = "SELECT * FROM punit WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the query compares id = NULL, which SQL never treats as true, so the method
    // then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, not by their position in SELECT *, and a missing column
      // throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUnitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_key");
      final int _cursorIndexOfParkingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_url");
      final Punit _result;
      // Only the first row is read; if no row matches, the result is null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final Punit _item;
        _item = new Punit();
        final Long _tmpId;
        // getLong returns a primitive and cannot express NULL, so isNull is checked first to keep
        // a missing value as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpUnitKey;
        if (_cursor.isNull(_cursorIndexOfUnitKey)) {
          _tmpUnitKey = null;
        } else {
          _tmpUnitKey = _cursor.getString(_cursorIndexOfUnitKey);
        }
        _item.setUnitKey(_tmpUnitKey);
        final String _tmpParkingUrl;
        if (_cursor.isNull(_cursorIndexOfParkingUrl)) {
          _tmpParkingUrl = null;
        } else {
          _tmpParkingUrl = _cursor.getString(_cursorIndexOfParkingUrl);
        }
        _item.setParkingUrl(_tmpParkingUrl);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Punit> getAll() {
    final String _sql = "SELECT * FROM punit";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUnitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_key");
      final int _cursorIndexOfParkingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_url");
      // getCount sizes the list up front. An empty table gives an empty list, not null.
      final List<Punit> _result = new ArrayList<Punit>(_cursor.getCount());
      // moveToNext starts before the first row, so each row, including the first, is visited
      // exactly once.
      while(_cursor.moveToNext()) {
        final Punit _item;
        _item = new Punit();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpUnitKey;
        if (_cursor.isNull(_cursorIndexOfUnitKey)) {
          _tmpUnitKey = null;
        } else {
          _tmpUnitKey = _cursor.getString(_cursorIndexOfUnitKey);
        }
        _item.setUnitKey(_tmpUnitKey);
        final String _tmpParkingUrl;
        if (_cursor.isNull(_cursorIndexOfParkingUrl)) {
          _tmpParkingUrl = null;
        } else {
          _tmpParkingUrl = _cursor.getString(_cursorIndexOfParkingUrl);
        }
        _item.setParkingUrl(_tmpParkingUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a Long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
