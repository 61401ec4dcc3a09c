/*
 * Wraps the Heytap push SDK as both a PushProvider and a Rong IPush for the OPPO push type.
 * register checks support and the main process, adds a click listener, and starts a registration
 * whose result arrives in OppoPushCallback. unregister calls the SDK directly. OppoNotifyListener
 * pulls the payload from a notification-click Intent.
 */
package com.eltenor.owner.platform.push.platform.oppo;

import android.content.Context;
import android.content.Intent;

import com.eltenor.owner.platform.push.platform.PushProvider;
import com.heytap.msp.push.HeytapPushManager;
import com.taobao.accs.utl.ALog;
import com.taobao.agoo.BaseNotifyClickActivity;
import com.meltevel.community.common.util.ProcessUtils;

import io.rong.push.PushType;
import io.rong.push.platform.IPush;
import io.rong.push.pushconfig.PushConfig;

public class OppoPushChannel extends PushProvider implements IPush {
    private static final String TAG = "OppoPushChannel";

    @Override
    public boolean isSupported(Context context) {
        return HeytapPushManager.isSupportPush(context);
    }

    @Override
    public void unregister(Context context) {
        try {
            ALog.i(TAG, "unregister");
            // Any exception from the SDK is logged and swallowed, so callers cannot tell whether
            // unregistration went through.
            HeytapPushManager.unRegister();
        } catch (Throwable e) {
            ALog.e(TAG, "unregister", e);
        }
    }

    @Override
    public PushType getPushType() {
        return PushType.OPPO;
    }

    @Override
    public void register(final Context context, PushConfig config, long deadline) {
        try {
            if (!isSupported(context)) {
                return;
            }
            if (!ProcessUtils.isMainProcess()) {
                ALog.e(TAG, "register not in main process, return");
                return;
            }

            ALog.i(TAG, "register begin");
            BaseNotifyClickActivity.addNotifyListener(new OppoPushChannel.OppoNotifyListener());
            // Registration is asynchronous: this call returns at once, and the registration id or
            // error later reaches OppoPushCallback.onRegister with the same Context.
            HeytapPushManager.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET",
                    new OppoPushCallback(context));
        } catch (Throwable e) {
            ALog.e(TAG, "register", e);
        }
    }


    private static class OppoNotifyListener implements BaseNotifyClickActivity.INotifyListener {
        @Override
        public String parseMsgFromIntent(Intent intent) {
            if (intent == null) {
                ALog.e(TAG, "parseMsgFromIntent null");
                return null;
            }

            String msg = null;
            try {
                // The payload is expected under the oppo_payload string extra; when that extra is
                // absent, the result is null and null is returned.
                msg = intent.getStringExtra("oppo_payload");
                ALog.i(TAG, "parseMsgFromIntent", "msg", msg);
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
            // The source name, also used by toString, marks this listener as the oppo one.
            return "oppo";
        }
    }
}
