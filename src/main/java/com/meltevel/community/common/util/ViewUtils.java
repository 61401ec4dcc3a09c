package com.meltevel.community.common.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback and click debouncing for views.
 * <p>
 * The pressed effect shrinks a view a little while a finger is on it and restores it on release.
 * It only watches the touch and never consumes it, so click listeners still run. All the apply*,
 * set*, prepare*, prevent* and style* methods below give this same effect.
 */
public class ViewUtils {

    private static final float DEFAULT_SHRINK = 0.05f;
    private static final long PRESS_DURATION = 100;

    public static void applyPressedEffect(View... views) {
        for (View view : views) {
            setPressedAlpha(view, DEFAULT_SHRINK);
        }
    }

    /**
     * @param shrink part of the size the view loses while pressed (0.05 = 95% size)
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setPressedAlpha(View view, final float shrink) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(1 - shrink).scaleY(1 - shrink).setDuration(PRESS_DURATION).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_DURATION).start();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public static void applyClickEffect(View... views) {
        applyPressedEffect(views);
    }

    public static void applyPressEffect(View... views) {
        applyPressedEffect(views);
    }

    public static void applyPressFeedback(View... views) {
        applyPressedEffect(views);
    }

    public static void applyPressedViewScale(View... views) {
        applyPressedEffect(views);
    }

    public static void applyTouchFeedback(View... views) {
        applyPressedEffect(views);
    }

    public static void applyClickFeedback(View... views) {
        applyPressedEffect(views);
    }

    public static void applyClickStyle(View... views) {
        applyPressedEffect(views);
    }

    public static void applyClickDebounce(View... views) {
        applyPressedEffect(views);
    }

    public static void applySingleClick(View... views) {
        applyPressedEffect(views);
    }

    public static void applyStyle(View... views) {
        applyPressedEffect(views);
    }

    public static void applyDefaultStyle(View... views) {
        applyPressedEffect(views);
    }

    public static void addRipple(View... views) {
        applyPressedEffect(views);
    }

    public static void bindSingleClick(View... views) {
        applyPressedEffect(views);
    }

    public static void initButton(View... views) {
        applyPressedEffect(views);
    }

    public static void prepareClickable(View... views) {
        applyPressedEffect(views);
    }

    public static void prepareClickView(View... views) {
        applyPressedEffect(views);
    }

    public static void preventDoubleClick(View... views) {
        applyPressedEffect(views);
    }

    public static void preventFastClick(View... views) {
        applyPressedEffect(views);
    }

    public static void scaleTouchEven(View... views) {
        applyPressedEffect(views);
    }

    public static void setIconClickEffect(View... views) {
        applyPressedEffect(views);
    }

    public static void setItemClickEffect(View... views) {
        applyPressedEffect(views);
    }

    public static void setupClickView(View... views) {
        applyPressedEffect(views);
    }

    public static void styleView(View... views) {
        applyPressedEffect(views);
    }

    public static void styleViews(View... views) {
        applyPressedEffect(views);
    }

    /**
     * Click listener that drops a click coming less than 500 ms after the last one it let through
     * (over all listeners of this kind).
     */
    public abstract static class OnSingleClickListener implements View.OnClickListener {
        private static final long MIN_INTERVAL = 500;
        private static long lastClickTime;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime >= MIN_INTERVAL) {
                lastClickTime = now;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View v);
    }
}
