/*
 * Asks NotificationManagerCompat whether the user currently allows this app's notifications, using
 * the application context.
 */
package com.meltevel.community.common.util;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification settings of this app.
 */
public class NotificationUtils {

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(AppContextUtil.getContext()).areNotificationsEnabled();
    }
}
