/*
 * Wraps the DAO taken from the shared OwnerDb instance and passes each call straight to it. The
 * only logic added here is turning a row count into a boolean.
 */
package com.eltenor.owner.base.db.dao;

import android.content.Context;

import com.eltenor.owner.base.db.OwnerDb;
import com.eltenor.owner.base.db.entity.CommonUseAuthDoor;

import java.util.List;

/**
 * Access to the user's common doors through the shared OwnerDb. Rows are scoped to one punitId
 * and ruid pair.
 */
public class CommonUseDao {

    private final CommonUseAuthDoorDao dao;

    public CommonUseDao(Context context) {
        dao = OwnerDb.getInstance(context).commonUseAuthDoorDao();
    }

    public List<CommonUseAuthDoor> query(Long punitId, Long ruid) {
        return dao.getByPunitIdRuid(punitId, ruid);
    }

    public boolean exists(Long punitId, Long ruid, String sn) {
        // A null count is treated as absent, so this returns true only when at least one row
        // matches all three values.
        Long count = dao.countByPunitIdRuidSn(punitId, ruid, sn);
        return count != null && count > 0;
    }

    public void insert(CommonUseAuthDoor door) {
        dao.insertDoor(door);
    }

    /**
     * Deletes by the key triple, whereas the list overload below deletes the given entity objects.
     */
    public void delete(Long punitId, Long ruid, String sn) {
        dao.deleteByPunitIdRuidSn(punitId, ruid, sn);
    }

    public void delete(List<CommonUseAuthDoor> doors) {
        dao.deleteDoors(doors);
    }
}
