/*
 * Horizontal LinearLayout that makes one weighted TextView per CustomTabEntity title, colours the
 * current one and draws the indicator itself in onDraw. currentTab is the shared state:
 * setCurrentTab rewrites every tab's colour and bold flag and invalidates, and onDraw reads it to
 * find the tab to underline. setTabData rebuilds all tabs and keeps the current index when it
 * still fits.
 */
package com.eltenor.owner.base.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltenor.owner.base.widget.R;
import com.eltenor.owner.base.widget.tablayout.listener.CustomTabEntity;
import com.eltenor.owner.base.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width text tabs. The current tab is drawn in the primary colour with a short
 * line under it; a tap selects a tab (or reports a reselect) to the OnTabSelectListener.
 */
public class CommonTabLayout extends LinearLayout {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int normalColor;
    private final int indicatorWidth;
    private final int indicatorHeight;
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this the indicator would never be drawn.
        setWillNotDraw(false);
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        normalColor = ContextCompat.getColor(context, R.color.title_bar_label);
        // Sizes in px, fixed when the view is built; the cast truncates: at density 1.75, 20dp
        // gives 35px wide and 2dp gives 3.5, stored as 3px tall.
        indicatorWidth = dp(20);
        indicatorHeight = dp(2);
        indicatorPaint.setColor(selectedColor);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Copied to a final local so each click handler keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabs.get(i).getTabTitle());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared with currentTab at tap time, not when the tab was built.
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        // State and look change before the listener is told, so getCurrentTab
                        // already returns the new position inside onTabSelect.
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly: four tabs in 400px get 100px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Clamps the old index into the new range: currentTab 3 with two tabs becomes 1; with no
        // tabs max(0, -1) gives 0 and no child is styled.
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    public void setCurrentTab(int position) {
        // No range check: a position past the last tab leaves every tab in the normal colour, and
        // onDraw draws no line since getChildAt returns null.
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? selectedColor : normalColor);
            // Fake bold thickens the glyphs without a new typeface; invalidate makes the tab
            // redraw with it.
            tab.getPaint().setFakeBoldText(i == position);
            tab.invalidate();
        }
        // Redraws this layout so onDraw moves the indicator under the new tab.
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Centre of the current tab in this layout's coordinates: a tab from 100 to 200 gives 150,
        // and a 60px indicator then spans 120 to 180 across the bottom indicatorHeight pixels.
        int center = (tab.getLeft() + tab.getRight()) / 2;
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight, center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
}
