/*
 * Lazily created, process-wide entry point that looks up the user service once through the ARouter
 * path "/User/ServiceMain" and reads the current user through it, with fallback values when no
 * user is stored.
 */
package com.eltenor.owner.platform.user;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.platform.user.service.UserService;

public class UserManager {
    private static UserManager instance;
    private UserService userService;

    private UserManager() {
        userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops a second thread that waited on the lock from building another one.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public User getUser() {
        return userService.getUser();
    }

    public String getMobile() {
        User user = getUser();
        if (user != null) {
            return user.getMobile();
        }
        // With no stored user, returns the "mobile" config entry instead, or an empty string if
        // that entry is absent.
        return (String) ConfigLogger.get("mobile", "");
    }

    public Long getPunitId() {
        User user = getUser();
        if (user != null) {
            return user.getPunitId();
        }
        // No stored user gives 0 rather than null.
        return 0L;
    }
}
