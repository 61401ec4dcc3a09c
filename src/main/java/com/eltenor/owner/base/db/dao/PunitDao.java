/*
 * Declares Room operations for the punit table: replace-insert a list, look up one row by id, read
 * all rows, and delete them all.
 */
package com.eltenor.owner.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.eltenor.owner.base.db.entity.Punit;

import java.util.List;

@Dao
public interface PunitDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPunits(List<Punit> punits);

    /**
     * Returns a single row; when no row has this id, Room returns null.
     */
    @Query("SELECT * FROM punit WHERE id = :id")
    Punit getById(Long id);

    @Query("SELECT * FROM punit")
    List<Punit> getAll();

    @Query("DELETE FROM punit")
    void deleteAll();
}
