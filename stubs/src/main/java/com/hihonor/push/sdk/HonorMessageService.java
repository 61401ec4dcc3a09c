/*
 * Stand-in for the Honor push SDK (com.hihonor.mcs:push, Honor repository only, not served here).
 * Only the members the app calls. There is no Honor push service here: the client reports push as
 * unsupported and token requests fail.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service the push system delivers messages and new tokens to. */
public class HonorMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    public void onNewToken(String token) {
    }
}
