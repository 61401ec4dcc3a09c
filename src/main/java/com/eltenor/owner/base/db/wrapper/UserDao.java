package com.eltenor.owner.base.db.wrapper;

import android.content.Context;

import com.eltenor.owner.base.db.OwnerDb;
import com.eltenor.owner.base.db.entity.User;

/**
 * Access to the stored user through the shared OwnerDb.
 */
public class UserDao {

    private final com.eltenor.owner.base.db.dao.UserDao dao;

    public UserDao(Context context) {
        dao = OwnerDb.getInstance(context).userDao();
    }

    /**
     * Returns null when no user is stored.
     */
    public User loadUser() {
        return dao.getUser();
    }

    public void insert(User user) {
        dao.insertUser(user);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
