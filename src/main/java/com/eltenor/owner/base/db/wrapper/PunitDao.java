package com.eltenor.owner.base.db.wrapper;

import android.content.Context;

import com.eltenor.owner.base.db.OwnerDb;
import com.eltenor.owner.base.db.entity.Punit;

import java.util.List;

/**
 * Access to the cached punits through the shared OwnerDb.
 */
public class PunitDao {

    private final com.eltenor.owner.base.db.dao.PunitDao dao;

    public PunitDao(Context context) {
        dao = OwnerDb.getInstance(context).punitDao();
    }

    /**
     * Returns null when no punit has this id.
     */
    public Punit getById(Long id) {
        return dao.getById(id);
    }

    public Punit queryById(Long id) {
        return dao.getById(id);
    }

    public List<Punit> loadAll() {
        return dao.getAll();
    }

    public void insertAll(List<Punit> punits) {
        dao.insertPunits(punits);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
