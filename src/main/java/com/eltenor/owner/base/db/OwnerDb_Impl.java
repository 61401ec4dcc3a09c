/*
 * Room's concrete implementation of OwnerDb, which Room.databaseBuilder finds by its _Impl name.
 * During setup Room calls createOpenHelper and createInvalidationTracker. When the file is opened,
 * the delegate creates the tables in a new database, or drops them on a destructive fallback.
 * After migrations it checks every table against the expected schema. onOpen then stores the
 * database and starts change tracking over the five tables. clearAllTables empties all five tables
 * in one transaction, and each DAO getter creates its DAO once per database object.
 */
package com.eltenor.owner.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.eltenor.owner.base.db.dao.CommonUseAuthDoorDao;
import com.eltenor.owner.base.db.dao.CommonUseAuthDoorDaoImpl;
import com.eltenor.owner.base.db.dao.GuardDao;
import com.eltenor.owner.base.db.dao.GuardDaoImpl;
import com.eltenor.owner.base.db.dao.MyCarDao;
import com.eltenor.owner.base.db.dao.MyCarDaoImpl;
import com.eltenor.owner.base.db.dao.PunitDao;
import com.eltenor.owner.base.db.dao.PunitDao_Impl;
import com.eltenor.owner.base.db.dao.UserDao;
import com.eltenor.owner.base.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OwnerDb_Impl extends OwnerDb {
  // Each of the five DAO fields starts null and is filled by its getter on the first call.
  // Volatile lets the unlocked fast path in the getter read a fully constructed DAO.
  private volatile CommonUseAuthDoorDao _commonUseAuthDoorDao;

  private volatile GuardDao _guardDao;

  private volatile MyCarDao _myCarDao;

  private volatile PunitDao _punitDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 32 passed to the delegate must equal the version in OwnerDb's @Database. The first
    // string after the delegate is the same value that createAllTables writes into
    // room_master_table. Room compares the stored value with it on open to detect a changed
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // common_use_auth_door, guard and user use AUTOINCREMENT ids, so SQLite never reuses the
        // id of a deleted row in those tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `common_use_auth_door` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sn` TEXT, `device_name` TEXT, `channel_name` TEXT, `ruid` INTEGER NOT NULL, `punit_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_info` TEXT, `channel_name` TEXT, `device_name` TEXT, `bu_name` TEXT, `sn` TEXT, `device_type` TEXT, `yzx_user_id` TEXT, `dpx_type` INTEGER NOT NULL, `dpx_device_id` TEXT)");
        // my_car and punit declare no AUTOINCREMENT, so their id is a plain rowid key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_car` (`id` INTEGER NOT NULL, `type` INTEGER, `is_in` INTEGER, `punit_id` INTEGER, `punit_name` TEXT, `car_number` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `punit` (`id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `unit_key` TEXT, `parking_url` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ruid` INTEGER, `nick_name` TEXT, `real_name` TEXT, `mobile` TEXT, `gender` INTEGER, `head_url` TEXT, `is_has_house` INTEGER, `punit_id` INTEGER, `punit_key` TEXT, `punit_name` TEXT, `punit_address` TEXT, `bur_id` INTEGER, `house_info` TEXT, `alias` TEXT, `alias_type` TEXT, `ry_token` TEXT, `face_pic_url` TEXT, `face_pic_state` INTEGER, `ucode` TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row in room_master_table, however
        // often this runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e93cabe7eea177dbb3182460ea51d899')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs when the destructive fallback set in OwnerDb applies. The tables are dropped
        // before the callbacks are notified, and createAllTables then rebuilds them.
        _db.execSQL("DROP TABLE IF EXISTS `common_use_auth_door`");
        _db.execSQL("DROP TABLE IF EXISTS `guard`");
        _db.execSQL("DROP TABLE IF EXISTS `my_car`");
        _db.execSQL("DROP TABLE IF EXISTS `punit`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        // mCallbacks is null when the builder registered no callback, and OwnerDb's builder
        // registers none, so this loop is then skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is started and before user
        // callbacks run, because both issue statements through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Sync triggers for FTS tables are dropped before a migration. The empty onPostMigrate
        // reflects that none are declared here, which the empty shadow-table map also shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way. The expected columns are built as (name, affinity,
        // notNull, primary-key position, default, origin), read back with TableInfo.read, and
        // compared with equals. The first mismatch returns a failure holding both descriptions,
        // and later tables are not checked. For example, if a migration left user.ucode as
        // INTEGER, the user check fails here and the message shows TEXT expected and INTEGER
        // found. Only id has key position 1, and every other column has 0.
        final HashMap<String, TableInfo.Column> _columnsCommonUseAuthDoor = new HashMap<String, TableInfo.Column>(6);
        _columnsCommonUseAuthDoor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUseAuthDoor.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUseAuthDoor.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUseAuthDoor.put("channel_name", new TableInfo.Column("channel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ruid and punit_id are NOT NULL here, matching the CREATE statement. Any difference in
        // nullability alone fails the check.
        _columnsCommonUseAuthDoor.put("ruid", new TableInfo.Column("ruid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonUseAuthDoor.put("punit_id", new TableInfo.Column("punit_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonUseAuthDoor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonUseAuthDoor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonUseAuthDoor = new TableInfo("common_use_auth_door", _columnsCommonUseAuthDoor, _foreignKeysCommonUseAuthDoor, _indicesCommonUseAuthDoor);
        final TableInfo _existingCommonUseAuthDoor = TableInfo.read(_db, "common_use_auth_door");
        if (! _infoCommonUseAuthDoor.equals(_existingCommonUseAuthDoor)) {
          return new RoomOpenHelper.ValidationResult(false, "common_use_auth_door(com.eltenor.owner.base.db.entity.CommonUseAuthDoor).\n"
                  + " Expected:\n" + _infoCommonUseAuthDoor + "\n"
                  + " Found:\n" + _existingCommonUseAuthDoor);
        }
        // In guard, dpx_type is the only non-key column that must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGuard = new HashMap<String, TableInfo.Column>(10);
        _columnsGuard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("channel_info", new TableInfo.Column("channel_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("channel_name", new TableInfo.Column("channel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("bu_name", new TableInfo.Column("bu_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("yzx_user_id", new TableInfo.Column("yzx_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("dpx_type", new TableInfo.Column("dpx_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuard.put("dpx_device_id", new TableInfo.Column("dpx_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuard = new TableInfo("guard", _columnsGuard, _foreignKeysGuard, _indicesGuard);
        final TableInfo _existingGuard = TableInfo.read(_db, "guard");
        if (! _infoGuard.equals(_existingGuard)) {
          return new RoomOpenHelper.ValidationResult(false, "guard(com.eltenor.owner.base.db.entity.Guard).\n"
                  + " Expected:\n" + _infoGuard + "\n"
                  + " Found:\n" + _existingGuard);
        }
        // In my_car, every non-key column may be null.
        final HashMap<String, TableInfo.Column> _columnsMyCar = new HashMap<String, TableInfo.Column>(6);
        _columnsMyCar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCar.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCar.put("is_in", new TableInfo.Column("is_in", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCar.put("punit_id", new TableInfo.Column("punit_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCar.put("punit_name", new TableInfo.Column("punit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCar.put("car_number", new TableInfo.Column("car_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyCar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyCar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyCar = new TableInfo("my_car", _columnsMyCar, _foreignKeysMyCar, _indicesMyCar);
        final TableInfo _existingMyCar = TableInfo.read(_db, "my_car");
        if (! _infoMyCar.equals(_existingMyCar)) {
          return new RoomOpenHelper.ValidationResult(false, "my_car(com.eltenor.owner.base.db.entity.MyCar).\n"
                  + " Expected:\n" + _infoMyCar + "\n"
                  + " Found:\n" + _existingMyCar);
        }
        // punit has five columns, all nullable except the key.
        final HashMap<String, TableInfo.Column> _columnsPunit = new HashMap<String, TableInfo.Column>(5);
        _columnsPunit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPunit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPunit.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPunit.put("unit_key", new TableInfo.Column("unit_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPunit.put("parking_url", new TableInfo.Column("parking_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPunit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPunit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPunit = new TableInfo("punit", _columnsPunit, _foreignKeysPunit, _indicesPunit);
        final TableInfo _existingPunit = TableInfo.read(_db, "punit");
        if (! _infoPunit.equals(_existingPunit)) {
          return new RoomOpenHelper.ValidationResult(false, "punit(com.eltenor.owner.base.db.entity.Punit).\n"
                  + " Expected:\n" + _infoPunit + "\n"
                  + " Found:\n" + _existingPunit);
        }
        // user has twenty columns, and only id is NOT NULL. Each name and affinity must match the
        // CREATE statement for user exactly.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(20);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ruid", new TableInfo.Column("ruid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("real_name", new TableInfo.Column("real_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("head_url", new TableInfo.Column("head_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_has_house", new TableInfo.Column("is_has_house", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("punit_id", new TableInfo.Column("punit_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("punit_key", new TableInfo.Column("punit_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("punit_name", new TableInfo.Column("punit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("punit_address", new TableInfo.Column("punit_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("bur_id", new TableInfo.Column("bur_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("house_info", new TableInfo.Column("house_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("alias_type", new TableInfo.Column("alias_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ry_token", new TableInfo.Column("ry_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("face_pic_url", new TableInfo.Column("face_pic_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("face_pic_state", new TableInfo.Column("face_pic_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ucode", new TableInfo.Column("ucode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.eltenor.owner.base.db.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e93cabe7eea177dbb3182460ea51d899", "d13d1971511ef50d527cf1967da068e4");
    // The helper uses the database name from the configuration, "dld_db" when built by OwnerDb,
    // together with the callback above. OwnerDb sets no custom factory, so Room's default
    // open-helper factory builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The table names
    // listed must match the CREATE statements, or observers of that table are never notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "common_use_auth_door","guard","my_car","punit","user");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless main-thread queries are allowed. OwnerDb allows them,
    // so with that builder the call passes on any thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so a failure partway leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `common_use_auth_door`");
      _db.execSQL("DELETE FROM `guard`");
      _db.execSQL("DELETE FROM `my_car`");
      _db.execSQL("DELETE FROM `punit`");
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, and rolls back
      // otherwise. The steps after it still run when a delete throws.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. This check skips it when the caller had already opened
      // an outer transaction, so the deleted rows are still removed but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation requires, so Room can
    // check that those converters were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommonUseAuthDoorDao.class, CommonUseAuthDoorDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GuardDao.class, GuardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MyCarDao.class, MyCarDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PunitDao.class, PunitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CommonUseAuthDoorDao commonUseAuthDoorDao() {
    // Double-checked lazy creation. The volatile read returns quickly once the DAO exists. The
    // lock on this database object keeps two threads from building two DAOs, so every caller gets
    // the same instance.
    if (_commonUseAuthDoorDao != null) {
      return _commonUseAuthDoorDao;
    } else {
      synchronized(this) {
        if(_commonUseAuthDoorDao == null) {
          _commonUseAuthDoorDao = new CommonUseAuthDoorDaoImpl(this);
        }
        return _commonUseAuthDoorDao;
      }
    }
  }

  @Override
  public GuardDao guardDao() {
    // Same lazy, locked creation as commonUseAuthDoorDao, here for the guard table.
    if (_guardDao != null) {
      return _guardDao;
    } else {
      synchronized(this) {
        if(_guardDao == null) {
          _guardDao = new GuardDaoImpl(this);
        }
        return _guardDao;
      }
    }
  }

  @Override
  public MyCarDao myCarDao() {
    // Same lazy, locked creation, here for the my_car table.
    if (_myCarDao != null) {
      return _myCarDao;
    } else {
      synchronized(this) {
        if(_myCarDao == null) {
          _myCarDao = new MyCarDaoImpl(this);
        }
        return _myCarDao;
      }
    }
  }

  @Override
  public PunitDao punitDao() {
    // Same lazy, locked creation, here for the punit table.
    if (_punitDao != null) {
      return _punitDao;
    } else {
      synchronized(this) {
        if(_punitDao == null) {
          _punitDao = new PunitDao_Impl(this);
        }
        return _punitDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same lazy, locked creation, here for the user table.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
