/*
 * Sets a drawable from a resource id on one side of a TextView, bounded to the drawable's minimum
 * width and height; a null view, a resource id of 0 or a null drawable leaves the view untouched.
 */
package com.eltenor.owner.base.widget;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class TextViewDrawables {

    private static void setCompoundDrawable(TextView textView, int resId, int gravity) {
        if (textView == null) {
            return;
        }
        if (resId == 0) {
            return;
        }
        Drawable drawable = textView.getContext().getDrawable(resId);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables replaces all four sides, so the other three are cleared; only exact
        // TOP, BOTTOM, LEFT or RIGHT match, so LEFT|CENTER_VERTICAL sets nothing.
        if (gravity == Gravity.TOP) {
            textView.setCompoundDrawables(null, drawable, null, null);
        } else if (gravity == Gravity.BOTTOM) {
            textView.setCompoundDrawables(null, null, null, drawable);
        } else if (gravity == Gravity.LEFT) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else if (gravity == Gravity.RIGHT) {
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public static void setLeftDrawable(TextView textView, int resId) {
        setCompoundDrawable(textView, resId, Gravity.LEFT);
    }
}
