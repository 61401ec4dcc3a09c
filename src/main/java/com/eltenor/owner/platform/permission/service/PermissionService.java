package com.eltenor.owner.platform.permission.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;

/**
 * ARouter provider; the implementation is registered at /Permission/ServiceMain.
 */
public interface PermissionService extends IProvider {

    /**
     * Runs the extra's task at once when every item is already granted. Otherwise shows the
     * permission window listing the items, and runs the task once all of them are granted.
     */
    void requestPermissions(Activity activity, PermissionExtra extra, PermissionItem... items);
}
