/*
 * Registers the call module with the app lifecycle at priority 5. Both init hooks are empty.
 */
package com.eltenor.owner.platform.call.rh;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;

public class CallRhAppLike implements AppLifecycle {
    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public void onPreInit(Application app) {

    }

    @Override
    public void onInit(Application app) {

    }

}
