/*
 * Creates its own AnimDownloadProgressButton and forwards the enabled flag, state, progress, text
 * and text size to it. Callers can therefore drive the layout just like the button.
 */
package com.eltenor.owner.platform.update.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the update button as its first child and passes the button calls on to it.
 */
public class AnimButtonLayout extends FrameLayout {

    private final AnimDownloadProgressButton button;

    public AnimButtonLayout(Context context) {
        this(context, null);
    }

    public AnimButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new AnimDownloadProgressButton(context);
        // Index 0 places the button beneath any children declared in XML; those are added after
        // the constructor and draw on top.
        addView(button, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Updates the frame and the button together so both report the same enabled state.
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    public void setState(int state) {
        button.setState(state);
    }

    public void setProgress(float progress) {
        button.setProgress(progress);
    }

    public void setCurrentText(CharSequence text) {
        button.setCurrentText(text);
    }

    /**
     * In pixels.
     */
    public void setTextSize(float size) {
        // COMPLEX_UNIT_PX stops the value from being scaled again as sp; for example, 42f gives 42
        // pixels on every screen density.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
