/*
 * Watches the RTC library for incoming calls and makes sure the user sees them. When a call is
 * already active it answers Busy; otherwise it either posts a full-screen notification or opens
 * the call screen directly. onInitialized stores the context and installs the connection and call
 * listeners, so it must run before anything that touches context. onConnected registers the
 * singleton as an activity callback, so every activity resume re-checks for an incoming call whose
 * screen is not showing, and onDisconnected removes that callback. The call screen reports itself
 * through onCallViewAttached and onCallViewDetached, which keep callViewAttached and the shared
 * CallState in-call flag in step.
 */
package com.eltenor.owner.platform.call.rongcloud.incoming;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.eltenor.owner.platform.call.core.CallState;
import com.eltenor.owner.platform.push.notification.AppNotificationChannel;
import com.meltevel.call.rtc2.CallCommon;
import com.meltevel.call.rtc2.CallManager;
import com.meltevel.call.rtc2.RtcClient;
import com.meltevel.call.rtc2.bean.RTCCallInfo;
import com.meltevel.call.rtc2.constant.SendHandleMessageStatus;
import com.meltevel.call.rtc2.listener.CallListener;
import com.meltevel.call.rtc2.listener.ConnectionListener;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.common.util.ReceiptConfirmClosure;
import com.meltevel.community.common.util.ScreenUtil;

public class CallNotifier implements ReceiptConfirmClosure.ActivityCallback {
    private static final String TAG = "CallNotifier";
    /**
     * Set only by onInitialized and null until then. openCallActivity and
     * showIncomingCallNotification both depend on it, so onInitialized must have run before a call
     * arrives.
     */
    private Context context;
    /**
     * True between onCallViewAttached and onCallViewDetached. notifyIfIncomingCallHidden reads it
     * so it does not open a second call screen on top of one already shown.
     */
    private boolean callViewAttached;

    /**
     * 有来电而通话页面未显示时，打开通话页面
     */
    private void notifyIfIncomingCallHidden() {
        // The screen is opened only when all three conditions hold: the RTC client reports a call,
        // no call screen is attached, and the call manager has a session whose status is INCOMING.
        // An outgoing or already answered call leaves the screen alone.
        boolean isCalling = RtcClient.getInstance().isInCall();
        if (isCalling && !callViewAttached) {
            boolean isIncoming = CallManager.getInstance().hasSession() && CallManager.getInstance().getStatus() == CallCommon.Status.INCOMING;
            if (isIncoming) {
                openCallActivity();
            }
        }
    }
    /**
     * Holder idiom: the class loader creates the single instance once, the first time getInstance
     * touches this class.
     */
    static class SingletonHolder {
        static CallNotifier instance = new CallNotifier();
    }

    public static CallNotifier getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Private so getInstance is the only way to reach the shared callViewAttached and context
     * state.
     */
    private CallNotifier() {
    }

    /**
     * Runs only while registered, between onConnected and onDisconnected, so each activity resume
     * re-checks for a hidden incoming call.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        notifyIfIncomingCallHidden();
    }

    /**
     * No work on pause; the hidden-call check runs only on resume.
     */
    @Override
    public void onActivityPaused(Activity activity) {
    }

    private void showIncomingCallNotification(CallCommon.Core callCore, String content) {
        // Chooses between a notification and opening the screen. On API 26+ with the app in the
        // background and the screen unlocked, it posts a full-screen-intent notification; in every
        // other case it opens the screen for the given core. Example: API 29, app backgrounded,
        // unlocked, gives a notification; the same with the screen locked goes to openCallForCore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!AppUtils.isAppForeground() && !ScreenUtil.isScreenLocked()) {
                // A tap broadcasts MESSAGE_CLICKED, limited to this package. The intent carries
                // localMessage=true and the RTC core type so a receiver in the app can route it.
                Intent notificationIntent = new Intent();
                notificationIntent.putExtra("localMessage", true);
                notificationIntent.putExtra("callCore", CallCommon.Core.RTC_LIB.getType());
                notificationIntent.setAction("com.meltevel.voip.intent.MESSAGE_CLICKED");
                notificationIntent.setPackage(context.getPackageName());
                // The request code is fixed at 2 and the extras never vary, so repeated calls
                // yield an equivalent immutable PendingIntent.
                PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(context, 2, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                // Looks up a drawable named notification_small_icon by name at runtime.
                // getIdentifier returns 0 when it is missing, so the app icon is used instead.
                int smallIcon = context.getResources().getIdentifier("notification_small_icon", "drawable", context.getPackageName());
                if (smallIcon <= 0) {
                    smallIcon = context.getApplicationInfo().icon;
                }
                Notification.Builder notificationBuilder = new Notification.Builder(context);
                notificationBuilder.setContentIntent(notificationPendingIntent);
                // The same PendingIntent serves as both content and full-screen intent. The true
                // flag marks it high priority, so the system may launch it instead of only showing
                // a heads-up.
                notificationBuilder.setFullScreenIntent(notificationPendingIntent, true);
                notificationBuilder.setSmallIcon(smallIcon);
                notificationBuilder.setContentTitle(content);
                notificationBuilder.setContentText("邀请您进行视频通话");
                notificationBuilder.setAutoCancel(true);
                // On API 26+ a notification is shown only if its channel exists, so
                // LOCAL_CALL_INVITE must have been created beforehand.
                notificationBuilder.setChannelId(AppNotificationChannel.LOCAL_CALL_INVITE.getId());

                Notification notification = notificationBuilder.build();
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notification != null) {
                    // Fixed id shared with cancelIncomingNotification, so a second incoming call
                    // replaces the first notification rather than stacking.
                    manager.notify(1542019, notification);
                }
            } else {
                openCallForCore(callCore);
            }
        } else {
            openCallForCore(callCore);
        }
    }

    private void openCallForCore(CallCommon.Core callCore) {
        // Only the RTC_LIB core has a screen to open here; any other core value does nothing.
        if (CallCommon.Core.RTC_LIB == callCore) {
            openCallActivity();
        }
    }

    private void openCallActivity() {
        Intent intent = new Intent();
        // context is not guaranteed to be an Activity, and starting an activity from a
        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String action = new StringBuilder().append("rong://").append(context.getPackageName()).toString();
        Uri.Builder builder = Uri.parse(action).buildUpon();
        builder.appendPath("callFromRTC").appendQueryParameter("isFromPush", "false");
        Uri uri = builder.build();
        intent.setData(uri);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * 取消通知
     */
    public void cancelIncomingNotification(Context context) {
        // Uses the caller's context rather than the stored field, so it works even before
        // onInitialized. Cancelling when nothing is posted has no effect.
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1542019);
    }

    public void onCallViewAttached() {
        LogUtils.info(TAG, "onCallViewAttached");
        callViewAttached = true;
        // onReceiveCall checks this in-call flag to answer Busy, so it is set as soon as the
        // screen exists.
        CallState.getInstance().setInCall(true);
    }

    public void onCallViewDetached() {
        LogUtils.info(TAG, "onCallViewDetached");
        callViewAttached = false;
        CallState.getInstance().setInCall(false);
    }

    public void onConnected(String userId, String token) {
        LogUtils.info(TAG, "onConnected, userId: " + userId);
        // From here on, onActivityResumed runs on every activity resume until onDisconnected
        // unregisters it.
        AppUtils.registerActivityCallback(this);
    }

    public void onDisconnected() {
        LogUtils.info(TAG, "onDisconnected");
        AppUtils.unregisterActivityCallback(this);
    }


    public void onInitialized(Context context, String appKey) {
        LogUtils.info(TAG, "onInitialized, appKey: " + appKey);
        // Kept for the singleton's lifetime and also captured by the listeners below.
        this.context = context;
        RtcClient.getInstance().setConnectionListener(new ConnectionListener() {
            @Override
            public void onKickedOut() {
                // When the client reports a kick-out, broadcasts USER_OUT with Type=another so the
                // app can react; connect and disconnect events are ignored here.
                Intent intent = new Intent("com.eltenor.owner.action.USER_OUT");
                intent.putExtra("Type", "another");
                context.sendBroadcast(intent);
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onConnected() {
            }
        });

        CallManager.getInstance().setCallListener(new CallListener() {

            @Override
            public void onCallOut(RTCCallInfo rtcCallInfo) {
                LogUtils.info(TAG, "rtc call out");
            }

            @Override
            public void onReceiveCall(RTCCallInfo rtcCallInfo, String targetId) {
                LogUtils.info(TAG, "rtc receive call, data: " + targetId);
                // A call is already in progress, so the new one is refused as Busy and gets no UI
                // at all.
                if (CallState.getInstance().getInCall()) {
                    CallManager.getInstance().sendHandleMessage(SendHandleMessageStatus.Busy);
                } else {
                    // The title is getPunitName() followed directly by getUnitName() with no
                    // separator, e.g. "A" + "101" gives "A101".
                    String content = rtcCallInfo.getPunitName() + rtcCallInfo.getUnitName();
                    showIncomingCallNotification(CallCommon.Core.RTC_LIB, content);
                }
            }

            @Override
            public void onCallEnd(RTCCallInfo rtcCallInfo, String s, boolean b) {
            }
        });
    }

}
