/*
 * Detects the soft keyboard by comparing each layout's bottom edge with the largest bottom seen so
 * far. The first layout records that bottom and reports INIT. After that, a smaller bottom reports
 * SHOW once, and a return to the largest bottom reports HIDE once, so the listener hears only
 * changes.
 */
package com.eltenor.owner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Tells whether the soft keyboard is open from its own height: the layout shrinks when the
 * keyboard opens and grows back when it closes.
 */
public class KeyboardLayout extends FrameLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_INIT = -1;

    public interface KeyboardStateListener {
        void onKeyboardStateChanged(int state);
    }

    private KeyboardStateListener listener;
    private boolean hasInit;
    private boolean hasKeyboard;
    /**
     * Largest bottom edge seen, taken as the bottom with no keyboard open; it only ever grows.
     */
    private int maxBottom;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardStateListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!hasInit) {
            hasInit = true;
            maxBottom = b;
            notifyState(KEYBOARD_STATE_INIT);
        } else {
            maxBottom = Math.max(maxBottom, b);
        }
        // Example: with maxBottom 1920, a layout with b 1200 reports SHOW, and a later b of 1920
        // reports HIDE; hasKeyboard stops either from repeating.
        if (maxBottom > b && !hasKeyboard) {
            hasKeyboard = true;
            notifyState(KEYBOARD_STATE_SHOW);
        } else if (hasKeyboard && maxBottom == b) {
            hasKeyboard = false;
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onKeyboardStateChanged(state);
        }
    }
}
