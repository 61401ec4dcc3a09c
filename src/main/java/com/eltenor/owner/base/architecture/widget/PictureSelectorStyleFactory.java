/*
 * Builds the visual style handed to the picture selector. It sets a white 40dp title bar with no
 * divider line, a bottom bar with themed preview texts and a selected-count badge, and main-list
 * selection colors and backgrounds. It also sets a white status bar with dark icons, and up-in
 * enter and down-out exit animations. Each call creates new style objects from the given context's
 * resources, and create simply delegates to createStyle.
 */
package com.eltenor.owner.base.architecture.widget;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.eltenor.owner.base.architecture.R;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.meltevel.community.common.util.DensityUtils;

public class PictureSelectorStyleFactory {
    public static PictureSelectorStyle createStyle(Context context) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        //相册顶部标题样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // Only the bar height goes through dp-to-pixel conversion. The cancel and title text sizes
        // are passed as plain numbers.
        titleBarStyle.setTitleBarHeight(DensityUtils.dp2px(40.0F));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, R.color.title_bar_label));
        titleBarStyle.setTitleCancelTextSize(14);
        titleBarStyle.setTitleTextSize(16);
        titleBarStyle.setTitleDrawableRightResource(R.mipmap.ic_title_drawable_right);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.title_bar_title));
        titleBarStyle.setTitleBackgroundColor(Color.WHITE);
        // Turning off the title bar line removes the divider under the white title bar.
        titleBarStyle.setDisplayTitleBarLine(false);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#FAFAFA"));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.item_label));
        // The selected-count badge uses a drawable background with white text on top.
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.bg_picture_selector_bottom_select_num);
        bottomNavBarStyle.setBottomSelectNumTextColor(Color.WHITE);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.main_color));

        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        // Dark status-bar icons are needed because the status bar color set just above is white.
        // Without them the icons would not show.
        mainStyle.setDarkStatusBarBlack(true);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.item_label));
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.main_color));
        mainStyle.setPreviewSelectBackground(R.drawable.bg_picture_selector_preview_selector);
        mainStyle.setSelectBackground(R.drawable.bg_picture_selector_check_selector);
        // The done-button text comes from a string resource, so it follows the context's locale.
        mainStyle.setSelectText(context.getString(R.string.ps_done_front_num));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));

        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        // The selector screen slides up on entry and down on exit.
        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        animationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);

        // The sub-styles are attached only here, so every setting on them must be made before this
        // point.
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        selectorStyle.setWindowAnimationStyle(animationStyle);
        return selectorStyle;
    }

    /**
     * Delegates to createStyle, so both entry points return an identically configured new style.
     */
    public static PictureSelectorStyle create(Context context) {
        return createStyle(context);
    }
}
