package com.eltenor.owner.base.widget.titlebar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.eltenor.owner.base.widget.R;

/**
 * Look of every TitleBar: white bar, back arrow on the left, dark title, grey right text.
 */
public class DefaultTitleBarConfig {

    public int getBackgroundColor(Context context) {
        return Color.WHITE;
    }

    public Drawable getLeftIcon(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.back);
    }

    public int getTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.title_bar_title);
    }

    public int getRightColor(Context context) {
        return ContextCompat.getColor(context, R.color.title_bar_label);
    }

    /**
     * In sp.
     */
    public float getTitleSize() {
        return 18;
    }

    /**
     * In sp.
     */
    public float getRightSize() {
        return 15;
    }

    /**
     * In dp.
     */
    public int getBarHeight() {
        return 48;
    }
}
