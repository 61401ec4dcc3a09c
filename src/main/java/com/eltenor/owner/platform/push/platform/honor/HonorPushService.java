/*
 * Receives messages and token changes from the Honor push SDK and hands each to both the Rong
 * PushManager and the agoo pipeline. A message's data goes to PushManager when non-empty, then
 * goes as bytes to an AgooFactory created on first use. A new token goes to PushManager and, when
 * non-empty, is reported to NotifManager. Failures on either path are logged rather than rethrown.
 */
package com.eltenor.owner.platform.push.platform.honor;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.taobao.accs.utl.ALog;
import com.meltevel.community.common.util.LogUtils;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.common.RLog;

import org.android.agoo.control.AgooFactory;
import org.android.agoo.control.NotifManager;

public class HonorPushService extends HonorMessageService {
    private static final String TAG = HonorPushService.class.getSimpleName();
    public AgooFactory agooFactory;

    /**
     * 收到推送消息，转交给融云与 agoo 处理
     *
     * @param msg 推送消息
     */
    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
        super.onMessageReceived(msg);

        try {
            RLog.d(TAG, "onPushMsg");
            if (null == msg) {
                RLog.e(TAG, "message is empty");
            } else {
                if (!TextUtils.isEmpty(msg.getData())) {
                    PushManager.getInstance().onPushRawData(this, PushType.HONOR, msg.getData());
                } else {
                    RLog.e(TAG, "message data is empty");
                }
            }

            String content = msg.getData();
            ALog.i(TAG, "onPushMsg", "content", content);
            // The factory is built lazily on the first message and kept on this service instance,
            // so later messages reuse it.
            if (null == agooFactory) {
                agooFactory = new AgooFactory();
                agooFactory.init(this, null, null);
            }

            // getBytes uses the default charset, which is UTF-8 on Android, and the honor tag
            // names the message source.
            agooFactory.msgRecevie(content.getBytes(), "honor");
        } catch (Throwable e) {
            ALog.e(TAG, "onPushMsg", e);
        }
    }

    /**
     * token变化回调结果
     *
     * @param token 推送令牌
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtils.log("honor get token, token: " + token);
        ALog.i(TAG, "onToken", "token", token);
        try {
            // Unlike the NotifManager report below, PushManager receives the token even when it is
            // empty.
            PushManager.getInstance().onReceiveToken(this, PushType.HONOR, token);
            if (!TextUtils.isEmpty(token)) {
                NotifManager manager = new NotifManager();
                manager.init(this);
                manager.reportThirdPushToken(token, "HONOR_TOKEN");
            }
        } catch (Throwable e) {
            ALog.e(TAG, "onToken", e);
        }
    }
}
