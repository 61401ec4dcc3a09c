/*
 * Routable provider that asks the server for a pending WebRTC call and opens the incoming-call
 * screen when that call qualifies. init stores the context and draws a new random session id.
 * checkIncomingCall waits one second, fetches the pending call, and passes it to showIncomingCall
 * on the main thread. showIncomingCall drops a call that is missing, has no time, is stale, or
 * arrives while another call is active.
 */
package com.eltenor.owner.platform.call.rh.service.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.platform.call.core.CallState;
import com.eltenor.owner.platform.call.rh.api.WebRTCApi;
import com.eltenor.owner.platform.call.rh.bean.WebRTCCallingInfo;
import com.eltenor.owner.platform.call.rh.service.CallRhService;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.ThreadUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.UUID;

@Route(path = "/CallRh/ServiceMain")
public class CallRhServiceImpl implements CallRhService {
    private static final String TAG = CallRhService.class.getSimpleName();

    private Context context;
    private String sessionId;

    @Override
    public void init(Context context) {
        this.context = context;

        // A new random UUID is drawn each time init runs, and getSessionId returns null until
        // then.
        sessionId = UUID.randomUUID().toString();
    }
    
    @Override
    public void checkIncomingCall() {
        ThreadUtils.runDelayed(new Runnable() {
            @SuppressLint("CheckResult")
            @Override
            public void run() {
                // Fetch errors are swallowed, so a failed check shows nothing.
                WebRTCApi.getWebrtcCalling()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(webRTCCallingInfo -> showIncomingCall(webRTCCallingInfo), throwable -> { });
            }

        }, 1000L);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void showIncomingCall(WebRTCCallingInfo callingInfo) {
        if (callingInfo == null) {
            return;
        }

        Long callTime = callingInfo.getCallTime();

        if (callTime == null || callTime == 0) {
            return;
        }

        // Ignore calls older than 120 seconds
        if (DateUtils2.getCurrentMillis() / 1000 - callTime > 120) {
            return;
        }

        if (CallState.getInstance().getInCall()) {
            return;
        }
        ARouter.getInstance().build("/CallRh/ActivityCallFromWebRTC")
                .withString("w", callingInfo.getW())
                .withString("callToken", callingInfo.getCallToken())
                .withString("deviceId", callingInfo.getDeviceId())
                .navigation();
    }
}
