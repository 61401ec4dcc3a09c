/*
 * SwitchCompat under its own name; the three constructors pass context, attributes and the style
 * attribute straight through, so XML attributes and styles behave exactly as for SwitchCompat.
 */
package com.eltenor.owner.base.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch (thumb sliding on a track).
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
