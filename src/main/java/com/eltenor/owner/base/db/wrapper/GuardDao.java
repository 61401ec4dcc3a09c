package com.eltenor.owner.base.db.wrapper;

import android.content.Context;

import com.eltenor.owner.base.db.OwnerDb;
import com.eltenor.owner.base.db.entity.Guard;

import java.util.List;

/**
 * Access to the cached door channels (guard table) through the shared OwnerDb.
 */
public class GuardDao {

    private final com.eltenor.owner.base.db.dao.GuardDao dao;

    public GuardDao(Context context) {
        dao = OwnerDb.getInstance(context).guardDao();
    }

    /**
     * Every cached channel except device type 6.
     */
    public List<Guard> queryAll() {
        return dao.getAllExceptType6();
    }

    public boolean existsBySn(String sn) {
        Long count = dao.countBySn(sn);
        return count != null && count > 0;
    }

    public void insert(Guard guard) {
        dao.insertGuard(guard);
    }

    public void insertAll(List<Guard> guards) {
        dao.insertGuards(guards);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
