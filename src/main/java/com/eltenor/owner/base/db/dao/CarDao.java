package com.eltenor.owner.base.db.dao;

import android.content.Context;

import com.eltenor.owner.base.db.OwnerDb;
import com.eltenor.owner.base.db.entity.MyCar;

import java.util.List;

/**
 * Access to the cached cars (my_car table) through the shared OwnerDb.
 */
public class CarDao {

    private final MyCarDao dao;

    public CarDao(Context context) {
        dao = OwnerDb.getInstance(context).myCarDao();
    }

    public void insertAll(List<MyCar> cars) {
        dao.insertMyCars(cars);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
