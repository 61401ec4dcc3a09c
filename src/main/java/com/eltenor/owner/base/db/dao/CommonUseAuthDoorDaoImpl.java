/*
 * Carries out the CommonUseAuthDoorDao operations on a RoomDatabase through three statement
 * holders built once in the constructor: an insert-or-replace adapter, a delete-by-id adapter and
 * a shared delete statement. Each write first asserts it is not inside a suspending transaction.
 * It then runs in its own transaction, which is marked successful only after the statement
 * finishes, so an exception rolls it back. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, map the cursor by column name, and close the cursor and release the query in
 * finally. Null arguments bind as SQL NULL, and since a comparison with NULL is never true, such
 * calls match no row.
 */
package com.eltenor.owner.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltenor.owner.base.db.entity.CommonUseAuthDoor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonUseAuthDoorDaoImpl implements CommonUseAuthDoorDao {
  // Database every statement runs against; the adapters below are created with it and share its
  // connection and transactions.
  private final RoomDatabase __db;

  // Built once and reused by every insertDoor call; binds the six columns in the order listed in
  // its INSERT.
  private final EntityInsertionAdapter<CommonUseAuthDoor> __insertionAdapterOfCommonUseAuthDoor;

  private final EntityDeletionOrUpdateAdapter<CommonUseAuthDoor> __deletionAdapterOfCommonUseAuthDoor;

  // Compiled DELETE kept for reuse; each acquire is paired with a release in finally so the
  // statement is handed back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPunitIdRuidSn;

  public CommonUseAuthDoorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonUseAuthDoor = new EntityInsertionAdapter<CommonUseAuthDoor>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a primary key or unique constraint replace
        // the stored row, so inserting a door with an existing key overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `common_use_auth_door` (`id`,`sn`,`device_name`,`channel_name`,`ruid`,`punit_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonUseAuthDoor value) {
        // Placeholder positions 1 to 6 must match the column list above; a null field is bound as
        // SQL NULL rather than skipped, so every position is bound on each call.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSn());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelName());
        }
        if (value.getRuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRuid());
        }
        if (value.getPunitId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPunitId());
        }
      }
    };
    this.__deletionAdapterOfCommonUseAuthDoor = new EntityDeletionOrUpdateAdapter<CommonUseAuthDoor>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so every other field of the passed door is ignored.
        return "DELETE FROM `common_use_auth_door` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonUseAuthDoor value) {
        // A door with a null id binds NULL, and id = NULL matches nothing, so such a door deletes
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByPunitIdRuidSn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM common_use_auth_door WHERE punit_id = ? AND ruid = ? AND sn = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDoor(final CommonUseAuthDoor door) {
    // Checks the call is not made inside a suspending transaction before starting a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfCommonUseAuthDoor.insert(door);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDoors(final List<CommonUseAuthDoor> doors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All doors are deleted inside the one transaction opened above, so a failure part way
      // through leaves every row in place.
      __deletionAdapterOfCommonUseAuthDoor.handleMultiple(doors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPunitIdRuidSn(final Long punitId, final Long ruid, final String sn) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and is released in finally, after
    // endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPunitIdRuidSn.acquire();
    int _argIndex = 1;
    // Arguments bind in the order punit_id, ruid, sn, as in the DELETE; swapping punitId and ruid
    // would target a different group or none.
    if (punitId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, punitId);
    }
    _argIndex = 2;
    if (ruid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ruid);
    }
    _argIndex = 3;
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      // Removes every row matching all three values; no match is not an error and simply changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPunitIdRuidSn.release(_stmt);
    }
  }

  @Override
  public List<CommonUseAuthDoor> getByPunitIdRuid(final Long punitId, final Long ruid) {
    final String _sql = "SELECT * FROM common_use_auth_door WHERE punit_id = ? AND ruid = ? ORDER BY id ASC";
    // The 2 is the number of placeholders bound below; the pooled query is released in finally
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (punitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, punitId);
    }
    _argIndex = 2;
    if (ruid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ruid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ruid");
      final int _cursorIndexOfPunitId = CursorUtil.getColumnIndexOrThrow(_cursor, "punit_id");
      // Sized to the row count; with no matching rows the method returns an empty list, never
      // null.
      final List<CommonUseAuthDoor> _result = new ArrayList<CommonUseAuthDoor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommonUseAuthDoor _item;
        _item = new CommonUseAuthDoor();
        final Long _tmpId;
        // Each column is checked with isNull first, so SQL NULL becomes a null field rather than 0
        // or an empty value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final Long _tmpRuid;
        if (_cursor.isNull(_cursorIndexOfRuid)) {
          _tmpRuid = null;
        } else {
          _tmpRuid = _cursor.getLong(_cursorIndexOfRuid);
        }
        _item.setRuid(_tmpRuid);
        final Long _tmpPunitId;
        if (_cursor.isNull(_cursorIndexOfPunitId)) {
          _tmpPunitId = null;
        } else {
          _tmpPunitId = _cursor.getLong(_cursorIndexOfPunitId);
        }
        _item.setPunitId(_tmpPunitId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long countByPunitIdRuidSn(final Long punitId, final Long ruid, final String sn) {
    final String _sql = "SELECT COUNT(*) FROM common_use_auth_door WHERE punit_id = ? AND ruid = ? AND sn = ?";
    // COUNT(*) yields one row holding the match count. For example, two doors with sn "A" in the
    // same punit_id and ruid give 2, and a null sn gives 0 because sn = NULL never holds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (punitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, punitId);
    }
    _argIndex = 2;
    if (ruid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ruid);
    }
    _argIndex = 3;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Null is returned only if no row or a NULL value comes back; otherwise the count is
      // returned, 0 included.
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

  // Returns an empty list because none of the mapped fields needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
