/*
 * Sets up the API layer at startup as an AppLifecycle with priority 10: onPreInit stores the
 * Application in ApiClient, initializes MMKV, then initializes the token holder, while onInit does
 * nothing.
 */
package com.eltenor.owner.base.api;

import android.app.Application;

import com.eltenor.owner.base.api.config.ApiClient;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.lifecycle.api.AppLifecycle;
import com.tencent.mmkv.MMKV;

public class BaseApiAppLike implements AppLifecycle {


    @Override
    public void onPreInit(Application application) {
        ApiClient.getInstance().setApplication(application);
        MMKV.initialize(application);
        HttpTokenCompat.get().init();
    }

    @Override
    public void onInit(Application application) {

    }


    @Override
    public int getPriority() {
        return 10;
    }


}
