/*
 * Detects soft-keyboard changes by measuring the visible display frame of the activity's content
 * view on every global layout pass. The first pass only records a baseline size. After that, any
 * change in width or height is reported to the listener with the new and old sizes, and the new
 * size becomes the baseline.
 */
package com.eltenor.owner.dialog;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * @类名: KeyboardHeightWatcher
 */

public class KeyboardHeightWatcher {
    private View contentView;
    private Point lastSize = null;
    private OnKeyboardChangeListener listener = null;

    public interface OnKeyboardChangeListener {
        public void onKeyboardChanged(int w, int h, int oldw, int oldh);
    }

    public KeyboardHeightWatcher(Activity activity, OnKeyboardChangeListener listener) {
        this.listener = listener;
        FrameLayout contentLayout = activity.findViewById(android.R.id.content);
        // The content view must already be set, otherwise getChildAt(0) returns null and the next
        // line fails.
        contentView = contentLayout.getChildAt(0);
        final ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardChange();
            }
        });
    }

    private Point getVisibleFrameSize() {
        Point size = new Point();
        Rect visibleFrame = new Rect();
        // The visible frame excludes screen area covered by windows such as the soft keyboard, so
        // its height shrinks when the keyboard opens.
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        size.x = visibleFrame.width();
        size.y = visibleFrame.height();
        return size;
    }

    private void checkKeyboardChange() {
        Point currentSize = getVisibleFrameSize();
        // No event fires on the first layout because there is nothing to compare against yet.
        if (lastSize == null) {
            lastSize = currentSize;
            return;
        }
        // For example, a change from 1080×1920 to 1080×1100 reports (1080, 1100, 1080, 1920).
        // Equal sizes neither notify the listener nor move the baseline.
        if (currentSize.x != lastSize.x || currentSize.y != lastSize.y) {
            if (listener != null) {
                listener.onKeyboardChanged(currentSize.x, currentSize.y, lastSize.x, lastSize.y);
            }
            lastSize = currentSize;
        }
    }
}
