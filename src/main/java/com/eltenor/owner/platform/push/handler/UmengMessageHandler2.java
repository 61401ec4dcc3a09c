/*
 * Callbacks a handler implements to receive push messages, new device tokens with their source,
 * and message clicks.
 */
package com.eltenor.owner.platform.push.handler;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * 自定义消息处理接口
 */
public interface UmengMessageHandler2 {
    void onMessageReceived(Context context, UMessage msg);

    void onTokenReceived(Context context, String device_token, String from);

    void onMessageClicked(Context context, UMessage msg);
}
