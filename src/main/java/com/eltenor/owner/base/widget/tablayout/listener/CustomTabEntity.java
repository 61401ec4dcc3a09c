package com.eltenor.owner.base.widget.tablayout.listener;

import androidx.annotation.DrawableRes;

/**
 * 自 定 义 TabLayout 实 体 接 口
 */

public interface CustomTabEntity {
    String getTabTitle();

    /**
     * Both icon getters return drawable resource ids, one per selection state.
     */
    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
