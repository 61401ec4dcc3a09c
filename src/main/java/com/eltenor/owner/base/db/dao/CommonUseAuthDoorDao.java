/*
 * Declares the Room operations for the common_use_auth_door table. Rows are grouped by the pair
 * punit_id and ruid and narrowed further by sn.
 */
package com.eltenor.owner.base.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.eltenor.owner.base.db.entity.CommonUseAuthDoor;

import java.util.List;

@Dao
public interface CommonUseAuthDoorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDoor(CommonUseAuthDoor door);

    /**
     * A null punitId or ruid binds as SQL NULL, and `= NULL` is never true, so the returned list
     * is empty.
     */
    @Query("SELECT * FROM common_use_auth_door WHERE punit_id = :punitId AND ruid = :ruid ORDER BY id ASC")
    List<CommonUseAuthDoor> getByPunitIdRuid(Long punitId, Long ruid);

    @Delete
    void deleteDoors(List<CommonUseAuthDoor> doors);

    @Query("DELETE FROM common_use_auth_door WHERE punit_id = :punitId AND ruid = :ruid AND sn = :sn")
    void deleteByPunitIdRuidSn(Long punitId, Long ruid, String sn);

    @Query("SELECT COUNT(*) FROM common_use_auth_door WHERE punit_id = :punitId AND ruid = :ruid AND sn = :sn")
    Long countByPunitIdRuidSn(Long punitId, Long ruid, String sn);
}
