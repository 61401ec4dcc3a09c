/*
 * Maps User objects to and from the user table's twenty columns. The insertion adapter binds each
 * getter to placeholders 1 to 20 in the column order of its INSERT. getUser reads one row back by
 * column name through the matching setters. Long and Integer fields are stored as SQLite integers
 * and String fields as text, and SQL NULL stands for a null field in both directions. The insert
 * and delete statements are built once in the constructor; getUser acquires a pooled query on each
 * call and releases it together with its cursor.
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

import com.eltenor.owner.base.db.entity.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of UserDao. Writes are wrapped in transactions, and every pooled statement
 * or cursor is released in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The shared database handle used for every transaction, statement and query below.
  private final RoomDatabase __db;

  // Holds the twenty-column INSERT OR REPLACE, reused by every insertUser call.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // A reusable DELETE statement, acquired and released around each deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions must stay in step with the bind calls below. Adding a column means
        // adding its name here and a bind at the next index, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `user` (`id`,`ruid`,`nick_name`,`real_name`,`mobile`,`gender`,`head_url`,`is_has_house`,`punit_id`,`punit_key`,`punit_name`,`punit_address`,`bur_id`,`house_info`,`alias`,`alias_type`,`ry_token`,`face_pic_url`,`face_pic_state`,`ucode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each field is bound as NULL when its getter returns null, since bindLong takes a
        // primitive and would throw while unboxing a null Long or Integer.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRuid());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRealName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobile());
        }
        if (value.getGender() == null) {
          // gender is an Integer widened to long for bindLong; getUser reads it back with getInt,
          // so stored values are expected to fit in an int.
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGender());
        }
        if (value.getHeadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadUrl());
        }
        if (value.getIsHasHouse() == null) {
          // is_has_house is bound as an integer in the same way as gender, and face_pic_state
          // further down follows the same pattern.
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIsHasHouse());
        }
        if (value.getPunitId() == null) {
          // punit_id and bur_id are Long values bound with bindLong, while the punit key, name and
          // address around them are bound as text.
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPunitId());
        }
        if (value.getPunitKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPunitKey());
        }
        if (value.getPunitName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPunitName());
        }
        if (value.getPunitAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPunitAddress());
        }
        if (value.getBurId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getBurId());
        }
        if (value.getHouseInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHouseInfo());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAlias());
        }
        if (value.getAliasType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAliasType());
        }
        if (value.getRyToken() == null) {
          // The token is stored as plain text in this column, exactly as the getter returns it.
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRyToken());
        }
        if (value.getFacePicUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFacePicUrl());
        }
        if (value.getFacePicState() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getFacePicState());
        }
        if (value.getUcode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUcode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final User user) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction, so a failure leaves the table as it was. With
    // INSERT OR REPLACE, a conflicting user row is overwritten instead of raising an error.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, after which getUser returns null.
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back and the rows stay.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public User getUser() {
    // LIMIT 1 reads at most one row. With no ORDER BY, SQLite decides which row comes first if
    // several exist.
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twenty indexes are resolved by name before any row is read, so the column order of
      // SELECT * does not matter; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ruid");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_url");
      final int _cursorIndexOfIsHasHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_house");
      final int _cursorIndexOfPunitId = CursorUtil.getColumnIndexOrThrow(_cursor, "punit_id");
      final int _cursorIndexOfPunitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "punit_key");
      final int _cursorIndexOfPunitName = CursorUtil.getColumnIndexOrThrow(_cursor, "punit_name");
      final int _cursorIndexOfPunitAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "punit_address");
      final int _cursorIndexOfBurId = CursorUtil.getColumnIndexOrThrow(_cursor, "bur_id");
      final int _cursorIndexOfHouseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "house_info");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAliasType = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_type");
      final int _cursorIndexOfRyToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ry_token");
      final int _cursorIndexOfFacePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "face_pic_url");
      final int _cursorIndexOfFacePicState = CursorUtil.getColumnIndexOrThrow(_cursor, "face_pic_state");
      final int _cursorIndexOfUcode = CursorUtil.getColumnIndexOrThrow(_cursor, "ucode");
      final User _result;
      // On an empty table moveToFirst returns false, and the method returns null without calling
      // any setter.
      if(_cursor.moveToFirst()) {
        final User _item;
        _item = new User();
        final Long _tmpId;
        // getLong and getInt return primitives that cannot express NULL, so isNull is checked
        // before every numeric read to keep a missing value as null rather than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpRuid;
        if (_cursor.isNull(_cursorIndexOfRuid)) {
          _tmpRuid = null;
        } else {
          _tmpRuid = _cursor.getLong(_cursorIndexOfRuid);
        }
        _item.setRuid(_tmpRuid);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _item.setRealName(_tmpRealName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final Integer _tmpGender;
        // gender is read with getInt into an Integer, mirroring the bindLong used when it was
        // written.
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpHeadUrl;
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _tmpHeadUrl = null;
        } else {
          _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        _item.setHeadUrl(_tmpHeadUrl);
        final Integer _tmpIsHasHouse;
        if (_cursor.isNull(_cursorIndexOfIsHasHouse)) {
          _tmpIsHasHouse = null;
        } else {
          _tmpIsHasHouse = _cursor.getInt(_cursorIndexOfIsHasHouse);
        }
        _item.setIsHasHouse(_tmpIsHasHouse);
        final Long _tmpPunitId;
        // punit_id is read as a Long; a user saved without one comes back with a null punitId, not
        // 0.
        if (_cursor.isNull(_cursorIndexOfPunitId)) {
          _tmpPunitId = null;
        } else {
          _tmpPunitId = _cursor.getLong(_cursorIndexOfPunitId);
        }
        _item.setPunitId(_tmpPunitId);
        final String _tmpPunitKey;
        if (_cursor.isNull(_cursorIndexOfPunitKey)) {
          _tmpPunitKey = null;
        } else {
          _tmpPunitKey = _cursor.getString(_cursorIndexOfPunitKey);
        }
        _item.setPunitKey(_tmpPunitKey);
        final String _tmpPunitName;
        if (_cursor.isNull(_cursorIndexOfPunitName)) {
          _tmpPunitName = null;
        } else {
          _tmpPunitName = _cursor.getString(_cursorIndexOfPunitName);
        }
        _item.setPunitName(_tmpPunitName);
        final String _tmpPunitAddress;
        if (_cursor.isNull(_cursorIndexOfPunitAddress)) {
          _tmpPunitAddress = null;
        } else {
          _tmpPunitAddress = _cursor.getString(_cursorIndexOfPunitAddress);
        }
        _item.setPunitAddress(_tmpPunitAddress);
        final Long _tmpBurId;
        // bur_id uses the same null check, so a missing value stays null.
        if (_cursor.isNull(_cursorIndexOfBurId)) {
          _tmpBurId = null;
        } else {
          _tmpBurId = _cursor.getLong(_cursorIndexOfBurId);
        }
        _item.setBurId(_tmpBurId);
        final String _tmpHouseInfo;
        if (_cursor.isNull(_cursorIndexOfHouseInfo)) {
          _tmpHouseInfo = null;
        } else {
          _tmpHouseInfo = _cursor.getString(_cursorIndexOfHouseInfo);
        }
        _item.setHouseInfo(_tmpHouseInfo);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAliasType;
        if (_cursor.isNull(_cursorIndexOfAliasType)) {
          _tmpAliasType = null;
        } else {
          _tmpAliasType = _cursor.getString(_cursorIndexOfAliasType);
        }
        _item.setAliasType(_tmpAliasType);
        final String _tmpRyToken;
        if (_cursor.isNull(_cursorIndexOfRyToken)) {
          _tmpRyToken = null;
        } else {
          _tmpRyToken = _cursor.getString(_cursorIndexOfRyToken);
        }
        _item.setRyToken(_tmpRyToken);
        final String _tmpFacePicUrl;
        if (_cursor.isNull(_cursorIndexOfFacePicUrl)) {
          _tmpFacePicUrl = null;
        } else {
          _tmpFacePicUrl = _cursor.getString(_cursorIndexOfFacePicUrl);
        }
        _item.setFacePicUrl(_tmpFacePicUrl);
        final Integer _tmpFacePicState;
        // face_pic_state is an Integer column handled like gender, with NULL kept as null.
        if (_cursor.isNull(_cursorIndexOfFacePicState)) {
          _tmpFacePicState = null;
        } else {
          _tmpFacePicState = _cursor.getInt(_cursorIndexOfFacePicState);
        }
        _item.setFacePicState(_tmpFacePicState);
        final String _tmpUcode;
        if (_cursor.isNull(_cursorIndexOfUcode)) {
          _tmpUcode = null;
        } else {
          _tmpUcode = _cursor.getString(_cursorIndexOfUcode);
        }
        _item.setUcode(_tmpUcode);
        // The result is a new User object; changing it does not touch the table until insertUser
        // is called with it.
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, even when a column lookup
      // or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a Long, an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
