/*
 * Implements GuardDao over a RoomDatabase with an insert-or-replace adapter that binds ten guard
 * columns and a shared statement that empties the table. Writes check they are not inside a
 * suspending transaction, then run in their own transaction, so a failure rolls back every row of
 * that call. getAllExceptType6 and countBySn run pooled queries, map the cursor, and close the
 * cursor and release the query in finally. The INSERT column list and the cursor reads name the
 * same columns, so a column added to the table needs a change in both places.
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

import com.eltenor.owner.base.db.entity.Guard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GuardDaoImpl implements GuardDao {
  // Database shared by the insert adapter, the delete statement and both queries.
  private final RoomDatabase __db;

  // Created once; each insert call reuses it to bind and run the ten-column INSERT OR REPLACE.
  private final EntityInsertionAdapter<Guard> __insertionAdapterOfGuard;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GuardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuard = new EntityInsertionAdapter<Guard>(__db) {
      @Override
      public String createQuery() {
        // A row clashing on a primary key or unique column replaces the stored one, so
        // re-inserting a guard with the same key updates it rather than failing.
        return "INSERT OR REPLACE INTO `guard` (`id`,`channel_info`,`channel_name`,`device_name`,`bu_name`,`sn`,`device_type`,`yzx_user_id`,`dpx_type`,`dpx_device_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Guard value) {
        // Positions 1 to 10 follow the column list above; each nullable field binds SQL NULL when
        // absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getChannelInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelInfo());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceName());
        }
        if (value.getBuName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBuName());
        }
        if (value.getSn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSn());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceType());
        }
        if (value.getYzxUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getYzxUserId());
        }
        // dpxType is a primitive int, so it is bound as a number with no null branch and never
        // stored as NULL through this path.
        stmt.bindLong(9, value.getDpxType());
        if (value.getDpxDeviceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDpxDeviceId());
        }
      }
    };
    // Compiled once and shared; deleteAll acquires it and releases it after each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM guard";
        return _query;
      }
    };
  }

  @Override
  public void insertGuards(final List<Guard> guards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row throws, none of the list is
      // kept, and an empty list commits without change.
      __insertionAdapterOfGuard.insert(guards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGuard(final Guard guard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same adapter and transaction steps as insertGuards, for a single row.
      __insertionAdapterOfGuard.insert(guard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of guard inside the transaction, so it either fully applies or rolls
      // back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the statement is returned even if the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Guard> getAllExceptType6() {
    // Rows with device_type 6 are left out. A row whose device_type is NULL is left out too,
    // because NULL != 6 is not true in SQL.
    final String _sql = "SELECT * FROM guard WHERE device_type != 6";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_info");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfBuName = CursorUtil.getColumnIndexOrThrow(_cursor, "bu_name");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfYzxUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "yzx_user_id");
      final int _cursorIndexOfDpxType = CursorUtil.getColumnIndexOrThrow(_cursor, "dpx_type");
      final int _cursorIndexOfDpxDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpx_device_id");
      // Sized to the row count; returns an empty list, not null, when no row passes the filter.
      final List<Guard> _result = new ArrayList<Guard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Guard _item;
        _item = new Guard();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpChannelInfo;
        if (_cursor.isNull(_cursorIndexOfChannelInfo)) {
          _tmpChannelInfo = null;
        } else {
          _tmpChannelInfo = _cursor.getString(_cursorIndexOfChannelInfo);
        }
        _item.setChannelInfo(_tmpChannelInfo);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpBuName;
        if (_cursor.isNull(_cursorIndexOfBuName)) {
          _tmpBuName = null;
        } else {
          _tmpBuName = _cursor.getString(_cursorIndexOfBuName);
        }
        _item.setBuName(_tmpBuName);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpYzxUserId;
        if (_cursor.isNull(_cursorIndexOfYzxUserId)) {
          _tmpYzxUserId = null;
        } else {
          _tmpYzxUserId = _cursor.getString(_cursorIndexOfYzxUserId);
        }
        _item.setYzxUserId(_tmpYzxUserId);
        final int _tmpDpxType;
        // Read without an isNull check because the field it fills is a primitive int.
        _tmpDpxType = _cursor.getInt(_cursorIndexOfDpxType);
        _item.setDpxType(_tmpDpxType);
        final String _tmpDpxDeviceId;
        if (_cursor.isNull(_cursorIndexOfDpxDeviceId)) {
          _tmpDpxDeviceId = null;
        } else {
          _tmpDpxDeviceId = _cursor.getString(_cursorIndexOfDpxDeviceId);
        }
        _item.setDpxDeviceId(_tmpDpxDeviceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even if mapping throws, so the cursor is always closed and the pooled query returned.
      _statement.release();
    }
  }

  @Override
  public Long countBySn(final String sn) {
    final String _sql = "SELECT COUNT(*) FROM guard WHERE sn = ?";
    // One placeholder for sn. For example, three guards with sn "A" give 3, while a null sn binds
    // NULL and gives 0 because sn = NULL never holds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Null comes back only when no row or a NULL value is returned; a count of 0 is returned as
      // 0.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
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
