package com.eltenor.owner;

import android.app.Application;
import android.content.Context;

import com.eltenor.owner.base.lifecycle.api.AppLifecycle;
import com.eltenor.owner.notification.NotificationHandler;
import com.eltenor.owner.platform.push.PushMessageDispatcher;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * Lifecycle hook that registers the notification handler with the push dispatcher, and the
 * dispatcher with the push client, at init. It has
 * priority 1 and does nothing in pre-init.
 */
public class MainAppLike implements AppLifecycle {

    @Override
    public void onInit(Application aplContext) {
        PushMessageDispatcher.getInstance().addListener(new NotificationHandler());
        // What the push client delivers goes to the dispatcher: a notification also to the status
        // bar, a custom message (its text the payload) as a custom one.
        PushAgent.getInstance(aplContext).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                PushMessageDispatcher.getInstance().onMessageReceived(context, msg);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                PushMessageDispatcher.getInstance().onMessageClicked(context, msg);
            }
        });
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void onPreInit(Application aplContext) {

    }
}
