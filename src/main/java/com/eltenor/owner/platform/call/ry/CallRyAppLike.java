/*
 * Lifecycle hook for the call module, reporting priority 5 and doing no work in onPreInit or
 * onInit.
 */
package com.eltenor.owner.platform.call.ry;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;

public class CallRyAppLike implements AppLifecycle {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public void onInit(Application application) {

    }

    @Override
    public void onPreInit(Application application) {
    }

}
