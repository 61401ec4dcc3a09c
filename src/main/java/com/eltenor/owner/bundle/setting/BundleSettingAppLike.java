/*
 * Lifecycle hook for the setting bundle that does nothing in either the pre-init or the init
 * callback and reports a fixed priority of 5.
 */
package com.eltenor.owner.bundle.setting;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;

public class BundleSettingAppLike implements AppLifecycle {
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
