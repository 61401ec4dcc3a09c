/*
 * Declares an ARouter provider contract for clearing, reading and saving the current user record.
 */
package com.eltenor.owner.platform.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eltenor.owner.base.db.entity.User;

public interface UserService extends IProvider {
    /**
     * 清除用户
     */
    void clearUser();

    /**
     * 获取用户
     */
    User getUser();

    /**
     * 保存用户
     */
    void saveUser(User user);
}
