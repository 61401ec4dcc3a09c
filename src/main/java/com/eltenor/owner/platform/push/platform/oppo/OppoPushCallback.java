/*
 * Receives the results of Heytap push calls for the OPPO channel. Only onRegister acts: it passes
 * the registration id to the Rong PushManager on success or reports the error code, and it reports
 * a non-empty id to NotifManager. Every other callback only logs. The Context given at
 * construction is kept for these reports.
 */
package com.eltenor.owner.platform.push.platform.oppo;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.taobao.accs.utl.ALog;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.common.RLog;

import org.android.agoo.control.NotifManager;

class OppoPushCallback implements ICallBackResultService {
    private static final String TAG = "OppoPushCallback";
    private Context context;

    public OppoPushCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(int code, String msg, String info, String extra) {
        ALog.i(TAG, "onError code:", code, "msg:", msg);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        RLog.d(TAG, "OPPO Push onGetNotificationStatus - responseCode:" + responseCode + ",status:" + status);
        ALog.i(TAG, "onGetNotificationStatus");
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        RLog.d(TAG, "OPPO Push onGetPushStatus - responseCode:" + responseCode + ",status:" + status);
        ALog.i(TAG, "onGetPushStatus");
    }

    @Override
    public void onRegister(int resultCode, String registerId, String info, String extra) {
        // A result code of 0 means success. For example, code 0 with id abc reaches
        // onReceiveToken, while any other code goes to onErrorResponse under the request_token
        // label with that code.
        if (resultCode == 0) {
            PushManager.getInstance().onReceiveToken(context, PushType.OPPO, registerId);
        } else {
            PushManager.getInstance().onErrorResponse(context, PushType.OPPO, "request_token", resultCode);
        }
        ALog.i(TAG, "onRegister regid:", registerId, "code:", resultCode);
        // This check looks only at the id and not at the result code, so a non-empty id is
        // reported as OPPO_TOKEN whatever resultCode was.
        if (!TextUtils.isEmpty(registerId)) {
            NotifManager manager = new NotifManager();
            manager.init(context);
            manager.reportThirdPushToken(registerId, "OPPO_TOKEN");
        }
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        RLog.d(TAG, "OPPO Push onSetPushTime - responseCode:" + responseCode + ",pushTime:" + pushTime);
        ALog.i(TAG, "onSetPushTime");
    }

    @Override
    public void onUnRegister(int responseCode, String info, String extra) {
        RLog.d(TAG, "OPPO Push onUnRegister - responseCode:" + responseCode);
        ALog.e(TAG, "onUnRegister code:", responseCode);
    }
}
