/*
 * Plugs the permission module into the app lifecycle interface; both init hooks are empty, so only
 * its fixed priority of 5 has any effect.
 */
package com.eltenor.owner.platform.permission;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;

public class PlatformPermissionAppLike implements AppLifecycle {
    @Override
    public void onPreInit(Application application) {

    }

    @Override
    public void onInit(Application application) {

    }

    @Override
    public int getPriority() {
        return 5;
    }
}
