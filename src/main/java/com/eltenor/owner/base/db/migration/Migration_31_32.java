package com.eltenor.owner.base.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 32 adds the nullable ucode column to the user table; existing rows keep NULL there.
 */
public class Migration_31_32 extends Migration {

    public Migration_31_32() {
        super(31, 32);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `ucode` TEXT");
    }
}
