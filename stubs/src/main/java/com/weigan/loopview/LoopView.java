/*
 * Stand-in for LoopView (com.weigan:loopview, JCenter only, not served here). The app only declares
 * it as a view type in a layout binding.
 */
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Wheel picker view; nothing in the app sets its items, so it draws nothing here. */
public class LoopView extends View {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
