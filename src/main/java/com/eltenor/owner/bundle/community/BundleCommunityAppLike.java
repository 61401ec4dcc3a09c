/*
 * Hooks the community bundle into the app lifecycle: both init callbacks do nothing, and
 * getPriority reports the fixed value 5.
 */
package com.eltenor.owner.bundle.community;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;

public class BundleCommunityAppLike implements AppLifecycle {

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
