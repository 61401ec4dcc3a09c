package com.eltenor.owner.base.architecture.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look and room for it.
 * <p>
 * The padding methods (setStatusBarPadding, fitStatusBar, setTitleBarPadding, addStatusBarPadding,
 * applyPadding, applyStatusBarPadding) all do the same: they add the status bar height to the
 * view's top padding, and also to its height when the height is fixed, so a bar drawn under a
 * translucent status bar keeps its content below it.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static void setStatusBarPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height >= 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void fitStatusBar(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void setTitleBarPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void addStatusBarPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void applyPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void applyStatusBarPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    /**
     * Transparent status bar with the content laid out under it.
     */
    @SuppressWarnings("deprecation")
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param dark true for dark icons (for a light status bar), false for light icons
     */
    @SuppressWarnings("deprecation")
    public static void setLightStatusBar(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
        // Older MIUI versions ignore the flag above and need their own one.
        StatusBarDarkMode.setStatusBarDarkMode(window, dark);
    }

    public static void setDarkStatusIcons(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setDarkMode(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }
}
