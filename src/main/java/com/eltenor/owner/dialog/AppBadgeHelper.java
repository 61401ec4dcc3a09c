package com.eltenor.owner.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count on the launcher icon through the badge broadcast that launchers listen
 * for. A count of 0 clears the badge.
 */
public class AppBadgeHelper {

    public static void setBadgeCount(Context context, int count) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return;
        }
        ComponentName component = launchIntent.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component != null ? component.getClassName() : "");
        context.sendBroadcast(intent);
    }
}
