package com.eltenor.owner.base.widget.bottomnavigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Turns off the "shifting" look of a bottom navigation: all labels shown, no sideways movement.
 */
public class BottomNavigationViewHelper {

    public static void apply(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
