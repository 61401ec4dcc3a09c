package com.eltenor.owner.base.architecture.share;

import com.eltenor.owner.base.architecture.R;

/**
 * Where a share goes, with the icon and name its share-dialog item shows.
 */
public enum SharePlatformType {
    WeChat(android.R.drawable.sym_action_chat, R.string.share_platform_wechat),
    ShortMessage(android.R.drawable.sym_action_email, R.string.share_platform_sms);

    private final int iconRes;
    private final int nameRes;

    SharePlatformType(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}
