package com.eltenor.owner;

import android.app.Application;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;
import com.eltenor.owner.notification.NotificationHandler;
import com.eltenor.owner.platform.push.PushMessageDispatcher;

/**
 * Lifecycle hook that registers the notification handler with the push dispatcher at init. It has
 * priority 1 and does nothing in pre-init.
 */
public class MainAppLike implements AppLifecycle {

    @Override
    public void onInit(Application aplContext) {
        PushMessageDispatcher.getInstance().addListener(new NotificationHandler());
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void onPreInit(Application aplContext) {

    }
}
