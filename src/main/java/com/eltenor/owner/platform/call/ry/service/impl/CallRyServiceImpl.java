/*
 * Keeps one call link for the signed-in user. connect schedules a sign-in on the main thread,
 * release cancels it and disconnects, and the connected flag (also settable from outside) stops
 * repeat connects.
 */
package com.eltenor.owner.platform.call.ry.service.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.platform.call.rongcloud.incoming.CallNotifier;
import com.eltenor.owner.platform.call.ry.service.CallRyService;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.call.rtc2.RtcClient;

@Route(path = "/CallRy/ServiceMain")
public class CallRyServiceImpl implements CallRyService {

    /**
     * Main-looper handler, so the delayed connect task runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    /**
     * ARouter's IProvider init(Context) does nothing here; the call notifier is set up by
     * init(Application).
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application) {
        CallNotifier.getInstance().onInitialized(application, application.getPackageName());
    }

    /**
     * Needs a signed-in user with a RongCloud token; without one nothing happens.
     */
    @Override
    public void connect(long delayMillis) {
        // Clearing pending tasks first means only the latest call counts; connect(5000) followed
        // by connect(0) connects once, straight away.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            User user = UserManager.getInstance().getUser();
            // Checked when the task runs, not when it is scheduled, so a user who signed out
            // during the delay is not connected.
            if (connected || user == null || TextUtils.isEmpty(user.getRyToken())) {
                return;
            }
            if (RtcClient.getInstance().connect(user.getRyToken())) {
                // Set only when RtcClient reports success, so after a failure a later connect
                // tries again.
                connected = true;
                CallNotifier.getInstance().onConnected(String.valueOf(user.getRuid()), user.getRyToken());
            }
        }, delayMillis);
    }

    @Override
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public void release(boolean logout) {
        // Cancels a pending connect even when no link is up yet.
        handler.removeCallbacksAndMessages(null);
        if (connected) {
            RtcClient.getInstance().disconnect();
            CallNotifier.getInstance().onDisconnected();
            connected = false;
        }
    }
}
