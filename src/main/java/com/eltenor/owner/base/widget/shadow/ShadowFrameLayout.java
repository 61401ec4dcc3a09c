package com.eltenor.owner.base.widget.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * FrameLayout on a card with a soft shadow: a white rounded background (unless the layout sets its
 * own) and an elevation, so the system draws the shadow along the card's outline.
 */
public class ShadowFrameLayout extends FrameLayout {

    private static final float CORNER_DP = 8;
    private static final float ELEVATION_DP = 4;

    public ShadowFrameLayout(Context context) {
        this(context, null);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(dp(CORNER_DP));
            setBackground(card);
        }
        setElevation(dp(ELEVATION_DP));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
