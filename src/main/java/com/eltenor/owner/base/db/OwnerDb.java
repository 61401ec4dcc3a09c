/*
 * Declares the Room database that stores five entity tables at schema version 32, and gives
 * callers one shared instance plus a DAO accessor for each table. getInstance builds the database
 * on its first call under double-checked locking and returns that same object afterwards. A
 * four-thread pool is exposed for database work off the UI thread, although the builder also lets
 * queries run on the main thread.
 */
package com.eltenor.owner.base.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.eltenor.owner.base.db.dao.CommonUseAuthDoorDao;
import com.eltenor.owner.base.db.dao.GuardDao;
import com.eltenor.owner.base.db.dao.MyCarDao;
import com.eltenor.owner.base.db.dao.PunitDao;
import com.eltenor.owner.base.db.dao.UserDao;
import com.eltenor.owner.base.db.entity.CommonUseAuthDoor;
import com.eltenor.owner.base.db.entity.Guard;
import com.eltenor.owner.base.db.entity.MyCar;
import com.eltenor.owner.base.db.entity.Punit;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.base.db.migration.Migration_31_32;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {CommonUseAuthDoor.class, Guard.class, MyCar.class, Punit.class, User.class}, version = 32, exportSchema = false)
public abstract class OwnerDb extends RoomDatabase {
    // Static and shared by every caller, with a fixed size of four threads.
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    // Volatile is needed so that a thread passing the unlocked null check sees a fully built
    // database, not a partly published one.
    private static volatile OwnerDb instance = null; // 声明一个静态对象
    public  abstract UserDao userDao();
    public  abstract GuardDao guardDao();
    public abstract MyCarDao myCarDao();
    public abstract PunitDao punitDao();
    public abstract CommonUseAuthDoorDao commonUseAuthDoorDao();
    public static OwnerDb getInstance(Context context) { // 获取数据库对象实例的方法
        if (instance == null) {
            synchronized (OwnerDb.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity. An
                    // upgrade from version 31 runs Migration_31_32. Any other version change with
                    // no migration falls back to dropping and recreating every table, which loses
                    // the stored rows.
                    instance = Room.databaseBuilder(context.getApplicationContext(), OwnerDb.class,
                            "dld_db")
                            .allowMainThreadQueries()
                            .addMigrations(new Migration_31_32())
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
