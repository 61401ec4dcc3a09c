/*
 * Registers the property-fee module with the app lifecycle at priority 5; both its pre-init and
 * init hooks do nothing.
 */
package com.eltenor.owner.bundle.propertyfee;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;

public class BundlePropertyFeeAppLike implements AppLifecycle {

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
