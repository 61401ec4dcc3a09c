/*
 * Hooks the user module into the app lifecycle with priority 5; both init callbacks are empty, so
 * no startup code runs here.
 */
package com.eltenor.owner.platform.user;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;

public class PlatformUserAppLike implements AppLifecycle {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public void onPreInit(Application application) {

    }

    @Override
    public void onInit(Application application) {

    }
}
