/*
 * Lists each notification channel with what is needed to create it: id, the name and description
 * shown to the user, importance level, and per-vendor flags.
 */
package com.eltenor.owner.platform.push.notification;

import android.app.NotificationManager;

/**
 * The app's notification channels. Xiaomi and vivo accept only channels flagged for them.
 */
public enum AppNotificationChannel {
    /**
     * IMPORTANCE_HIGH lets this notification make a sound and appear as a heads-up. Both vendor
     * flags are true, so Xiaomi and vivo accept it.
     */
    LOCAL_CALL_INVITE("local_call_invite", "来电邀请", "门口机呼叫来电提醒", NotificationManager.IMPORTANCE_HIGH, true, true);

    /**
     * Android keys channels by id, so changing this value creates a new channel instead of
     * updating the existing one.
     */
    private final String id;
    private final String name;
    private final String description;
    private final int importance;
    private final boolean supportXiaomi;
    private final boolean supportVivo;

    AppNotificationChannel(String id, String name, String description, int importance, boolean supportXiaomi, boolean supportVivo) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.importance = importance;
        this.supportXiaomi = supportXiaomi;
        this.supportVivo = supportVivo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getImportance() {
        return importance;
    }

    public boolean isSupportXiaomi() {
        return supportXiaomi;
    }

    public boolean isSupportVivo() {
        return supportVivo;
    }
}
