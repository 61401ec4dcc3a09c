/*
 * Stand-in for the HeyTap (OPPO) push SDK (com.heytap.msp.push, local AAR only, not served here).
 * Only the members the app calls. There is no HeyTap push service here: push is reported as
 * unsupported and registration fails through the callback.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID, String packageName, String miniPackageName);

    void onUnRegister(int responseCode, String packageName, String miniPackageName);

    void onSetPushTime(int responseCode, String pushTime);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onError(int errorCode, String message, String packageName, String miniPackageName);
}
