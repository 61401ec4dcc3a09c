/*
 * Keeps the current user both in a database table and in an in-memory cache, and exposes it as an
 * ARouter provider at a route path. init creates the two DAOs that every other method uses, so it
 * has to run first. getUser loads once and then serves the cache. saveUser replaces the stored row
 * and reloads the cache only if it was already filled. clearUser empties the cache, the user table
 * and the session table.
 */
package com.eltenor.owner.platform.user.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.db.wrapper.GuardDao;
import com.eltenor.owner.base.db.wrapper.UserDao;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.platform.user.service.UserService;

@Route(path = "/User/ServiceMain")
public class UserServiceImpl implements UserService {

    private UserDao userDao;
    private GuardDao sessionDao;
    private User currentUser;

    @Override
    public void clearUser() {
        currentUser = null;
        userDao.deleteAll();
        sessionDao.deleteAll();
    }

    @Override
    public User getUser() {
        if (currentUser != null) {
            return currentUser;
        }
        currentUser = userDao.loadUser();
        return currentUser;
    }

    @Override
    public void saveUser(User user) {
        // Deleting before inserting leaves a single user row in the table.
        userDao.deleteAll();
        userDao.insert(user);
        ConfigLogger.putString("mobile", user.getMobile());
        refreshCachedUser();
    }

    @Override
    public void init(Context context) {
        userDao = new UserDao(context);
        sessionDao = new GuardDao(context);
    }

    public void refreshCachedUser() {
        // With an empty cache there is nothing to refresh, because the next getUser call reads
        // from the database anyway.
        if (currentUser == null) {
            return;
        }
        currentUser = userDao.loadUser();
    }
}
