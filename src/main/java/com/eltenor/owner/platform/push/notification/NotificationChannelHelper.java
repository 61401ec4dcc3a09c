/*
 * Registers the app's notification channels with the system on Android 8.0 and later, one per
 * AppNotificationChannel value, using that value's id, name, importance and description.
 */
package com.eltenor.owner.platform.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.eltenor.owner.platform.push.platform.mi.MiPushChannel;
import com.eltenor.owner.platform.push.platform.vivo.VivoPushChannel;

public class NotificationChannelHelper {

    /**
     * 创建通知渠道，用于8.0及以上系统；小米、vivo 设备上只创建其支持的渠道
     */
    public static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return; //低版本不需要。
        }
        // Both checks run once, before the loop. When neither reports support, every channel is
        // created; on a device where MiPushChannel reports support, a value whose isSupportXiaomi
        // is false is skipped.
        boolean isMiSupported = new MiPushChannel().isSupported(context);
        boolean isVivoSupported = new VivoPushChannel().isSupported(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (AppNotificationChannel appNotificationChannel : AppNotificationChannel.values()) {
            if (isMiSupported && !appNotificationChannel.isSupportXiaomi()) {
                continue;
            }
            if (isVivoSupported && !appNotificationChannel.isSupportVivo()) {
                continue;
            }
            NotificationChannel channel = new NotificationChannel(appNotificationChannel.getId(),
                    appNotificationChannel.getName(),
                    appNotificationChannel.getImportance());
            channel.setDescription(appNotificationChannel.getDescription());
            // Calling this again with an id that already exists updates that channel's name and
            // description instead of adding a duplicate.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
