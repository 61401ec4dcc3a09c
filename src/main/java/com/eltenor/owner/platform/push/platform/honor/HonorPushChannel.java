/*
 * Connects the Honor push SDK to two consumers, the Rong PushManager and the agoo NotifManager. As
 * a PushProvider it reports support and deletes the push token. As an IPush it registers: after
 * the support and main-process checks it installs a click listener, then fetches the token on a
 * background executor and forwards any non-empty token to both consumers. HonorNotifyListener
 * pulls the message text out of a notification-click Intent.
 */
package com.eltenor.owner.platform.push.platform.honor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eltenor.owner.platform.push.platform.PushProvider;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.taobao.accs.common.ThreadPoolExecutorFactory;
import com.taobao.accs.utl.ALog;
import com.taobao.agoo.BaseNotifyClickActivity;
import com.meltevel.community.common.util.ProcessUtils;
import com.meltevel.community.common.util.ThreadUtils;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.platform.IPush;
import io.rong.push.pushconfig.PushConfig;

import org.android.agoo.control.NotifManager;

public class HonorPushChannel extends PushProvider implements IPush {
    private static final String TAG = "HonorPushChannel";

    @Override
    public boolean isSupported(Context context) {
        return HonorPushClient.getInstance().checkSupportHonorPush(context);
    }

    @Override
    public void unregister(Context context) {
        // Token deletion runs on the accs thread pool and its outcome is only logged, so callers
        // get no signal about whether unregistration succeeded.
        ThreadPoolExecutorFactory.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HonorPushClient.getInstance().deletePushToken(new HonorPushCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            ALog.i(TAG, "unregister success");
                            //解绑token成功
                        }

                        @Override
                        public void onFailure(int errorCode, String errorString) {
                            ALog.e(TAG, "unregister failed.", errorString, new Object[0]);
                            //解绑token失败
                        }
                    });
                } catch (Throwable e) {
                    // Catches failures thrown while starting the delete call; errors the SDK
                    // reports afterwards arrive through onFailure instead.
                    ALog.e(TAG, "unregister failed.", e);
                }
            }
        });
    }

    @Override
    public PushType getPushType() {
        return PushType.HONOR;
    }

    @Override
    public void register(final Context context, PushConfig config, long deadline) {
        try {
            if (!isSupported(context)) {
                return;
            }
            // Registration proceeds only in the main process; other processes of the app return
            // here without touching the SDK.
            if (!ProcessUtils.isMainProcess()) {
                ALog.e(TAG, "register not in main process, return");
                return;
            }

            ALog.i(TAG, "register begin");
            BaseNotifyClickActivity.addNotifyListener(new HonorNotifyListener());
            // The surrounding try covers only the work done on the calling thread. The token
            // request runs later on this executor, and its result arrives through the callback.
            ThreadUtils.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                        @Override
                        public void onSuccess(String token) {
                            // An empty or null token is dropped, so neither PushManager nor
                            // NotifManager is told about it.
                            if (!TextUtils.isEmpty(token)) {
                                PushManager.getInstance().onReceiveToken(context, PushType.HONOR, token);
                            }
                            if (!TextUtils.isEmpty(token)) {
                                ALog.i(TAG, "onToken", "token", token);
                                NotifManager manager = new NotifManager();
                                manager.init(context);
                                // Tagged HONOR_TOKEN, the same tag HonorPushService uses when a
                                // new token reaches it.
                                manager.reportThirdPushToken(token, "HONOR_TOKEN");
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errString) {
                            ALog.e(TAG, "getToken failed.", errString, new Object[0]);
                        }
                    });
                }
            });
        } catch (Throwable e) {
            ALog.e(TAG, "register", e);
        }
    }

    private static class HonorNotifyListener implements BaseNotifyClickActivity.INotifyListener {
        @Override
        public String parseMsgFromIntent(Intent intent) {
            // A null Intent and a failed extra read both yield null instead of throwing.
            if (intent == null) {
                ALog.e(TAG, "parseMsgFromIntent null");
                return null;
            }

            String msg = null;
            try {
                // The message body is expected under the extras string extra; when that extra is
                // absent, null is returned.
                msg = intent.getStringExtra("extras");
            } catch (Throwable e) {
                ALog.e(TAG, "parseMsgFromIntent", e);
            }

            return msg;
        }

        @Override
        public String toString() {
            return "INotifyListener: " + getMsgSource();
        }

        @Override
        public String getMsgSource() {
            // The source name, also shown by toString, marks this listener as the honor one.
            return "honor";
        }
    }
}
