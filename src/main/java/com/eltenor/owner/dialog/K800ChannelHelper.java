/*
 * Brings a registered activity back to the front when the home key is pressed. register adds a
 * receiver for the system's close-dialogs broadcast and keeps it in a static map keyed by the
 * activity. unregister takes it out and releases it, so each register needs a matching unregister.
 */
package com.eltenor.owner.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * On the K800 channel the app runs as the terminal's only screen: a press of the home key brings
 * the registered activity back to the front.
 */
public class K800ChannelHelper {

    /**
     * Holds each activity and its receiver until unregister, so a second register for the same
     * activity adds nothing.
     */
    private static final Map<Activity, BroadcastReceiver> RECEIVERS = new HashMap<>();

    public static void register(final Activity activity) {
        if (RECEIVERS.containsKey(activity)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The system sends this broadcast for several reasons; only the "homekey" reason
                // brings the activity back.
                if ("homekey".equals(intent.getStringExtra("reason"))) {
                    Intent front = new Intent(activity, activity.getClass());
                    // REORDER_TO_FRONT moves the existing instance of the activity up instead of
                    // stacking a new one.
                    front.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(front);
                }
            }
        };
        activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        RECEIVERS.put(activity, receiver);
    }

    /**
     * Does nothing when the activity was never registered.
     */
    public static void unregister(Activity activity) {
        BroadcastReceiver receiver = RECEIVERS.remove(activity);
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }
}
