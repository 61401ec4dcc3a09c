package com.eltenor.owner.platform.push.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Registered as an ARouter provider, so callers obtain the implementation through the router
 * instead of constructing it.
 */
public interface PushService extends IProvider {

    /**
     * 通知权限是否开启
     *
     * @return true[开启]/false
     */
    boolean isNotificationEnabled();

    /**
     * 设置推送用户别名
     *
     * @param alias     别名
     * @param aliasType 别名类型
     */
    void setAlias(String alias, String aliasType);

    /**
     * 跳转应用通知设置
     */
    void openNotificationSettings();

    /**
     * 删除推送用户别名
     *
     * @param alias     别名
     * @param aliasType 别名类型
     */
    void deleteAlias(String alias, String aliasType);

    /**
     * 请求通知权限
     *
     * @return false[仍在延迟请求期内] / true
     */
    boolean requestNotificationPermission();

}
