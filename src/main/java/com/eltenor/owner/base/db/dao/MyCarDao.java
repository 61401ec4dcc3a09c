/*
 * Declares Room operations to replace-insert a list of my_car rows, read them all, and delete them
 * all.
 */
package com.eltenor.owner.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.eltenor.owner.base.db.entity.MyCar;

import java.util.List;

@Dao
public interface MyCarDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMyCars(List<MyCar> myCars);

    @Query("SELECT * FROM my_car")
    List<MyCar> getAll();

    @Query("DELETE FROM my_car")
    void deleteAll();
}
