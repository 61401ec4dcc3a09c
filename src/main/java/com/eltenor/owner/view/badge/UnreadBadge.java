package com.eltenor.owner.view.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red count bubble at the top end of a target view, such as a bottom navigation item. A count
 * of 0 hides it; counts over 99 show "99+".
 */
public class UnreadBadge extends AppCompatTextView {

    private float offsetX;
    private float offsetY;
    private boolean offsetInDp;
    private boolean badgeEnabled = true;
    private int count;

    public UnreadBadge(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        setBackground(background);
        int padding = (int) dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) dp(16));
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Moves the badge in from the top end corner; inDp tells whether the values are dp or pixels.
     */
    public void setOffset(float x, float y, boolean inDp) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetInDp = inDp;
        applyOffset();
    }

    private void applyOffset() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.setMarginEnd((int) (offsetInDp ? dp(offsetX) : offsetX));
            params.topMargin = (int) (offsetInDp ? dp(offsetY) : offsetY);
            setLayoutParams(params);
        }
    }

    /**
     * The target must be a FrameLayout-based view group, as bottom navigation items are.
     */
    public void attachTo(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) dp(16), Gravity.TOP | Gravity.END);
            ((FrameLayout) target).addView(this, params);
            applyOffset();
        }
    }

    public void setBadgeEnabled(boolean enabled) {
        this.badgeEnabled = enabled;
        setCount(count);
    }

    public void setCount(int count) {
        this.count = count;
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(badgeEnabled && count > 0 ? VISIBLE : GONE);
    }
}
