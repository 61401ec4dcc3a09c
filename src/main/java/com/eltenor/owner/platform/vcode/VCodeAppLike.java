/*
 * Registers the vcode module with the app lifecycle. Its pre-init and init hooks are empty, so it
 * contributes only its priority value of 5.
 */
package com.eltenor.owner.platform.vcode;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;

public class VCodeAppLike implements AppLifecycle {
    @Override
    public void onPreInit(Application app) {

    }

    @Override
    public void onInit(Application app) {

    }

    @Override
    public int getPriority() {
        return 5;
    }
}
