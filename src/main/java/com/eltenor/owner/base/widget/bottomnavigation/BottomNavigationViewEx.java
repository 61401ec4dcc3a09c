package com.eltenor.owner.base.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * BottomNavigationView with switches for its animations, an icon size in dp and access to the item
 * views by position.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Off: the label of the selected item keeps the size of the others, so nothing scales.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (!enable) {
            for (int i = 0; i < getMenu().size(); i++) {
                View item = getBottomNavigationItemView(i);
                TextView small = item.findViewById(com.google.android.material.R.id.smallLabel);
                TextView large = item.findViewById(com.google.android.material.R.id.largeLabel);
                if (small != null && large != null) {
                    large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
                }
            }
        }
        return this;
    }

    /**
     * Off: every item shows its label and keeps its width.
     */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /**
     * Off: items do not move sideways when one is selected.
     */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationViewEx setIconSize(float dp) {
        setItemIconSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
        return this;
    }

    /**
     * The view of the item at the position, from the menu view inside this one.
     */
    public View getBottomNavigationItemView(int position) {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        return menuView.getChildAt(position);
    }

    /**
     * Selects the item at the position, as a tap on it would.
     */
    public BottomNavigationViewEx setCurrentItem(int position) {
        setSelectedItemId(getMenu().getItem(position).getItemId());
        return this;
    }
}
