package com.eltenor.owner.base.lifecycle.api;

import android.app.Application;

/**
 * Start-up hook of one module. AppLifecycleHelper runs onPreInit of every module, then onInit of
 * every module, higher priority first.
 */
public interface AppLifecycle {

    void onPreInit(Application application);

    void onInit(Application application);

    int getPriority();
}
