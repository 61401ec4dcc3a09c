/*
 * Declares Room operations for the guard table: bulk and single insert-or-replace, a read leaving
 * out rows whose device_type is 6, a full delete, and a count by sn.
 */
package com.eltenor.owner.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.eltenor.owner.base.db.entity.Guard;

import java.util.List;

@Dao
public interface GuardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGuards(List<Guard> guards);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGuard(Guard guard);

    @Query("SELECT * FROM guard WHERE device_type != 6")
    List<Guard> getAllExceptType6();

    @Query("DELETE FROM guard")
    void deleteAll();

    @Query("SELECT COUNT(*) FROM guard WHERE sn = :sn")
    Long countBySn(String sn);
}
