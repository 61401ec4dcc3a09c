/*
 * Places visible children in a grid of equal-width cells, filling each row left to right; GONE
 * children take no cell. getColumns chooses the column count from the number of visible children.
 * onMeasure and onLayout walk the children in the same order with the same row logic, so each
 * child is placed where it was measured.
 */
package com.meltevel.community.common.dialog.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows of equal-width cells, four to a row. With auto arrange on, a
 * single short row is spread over the whole width instead (e.g. two items take half each).
 */
public class TableLayout extends ViewGroup {

    private static final int COLUMNS = 4;

    private boolean autoArrange;

    public TableLayout(Context context) {
        super(context);
    }

    public TableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoArrange(boolean autoArrange) {
        this.autoArrange = autoArrange;
        // The column count depends on this flag, so the children must be measured again.
        requestLayout();
    }

    private int getColumns() {
        int count = getVisibleCount();
        // Example: with auto arrange, 2 visible children give 2 columns and 5 give 4; with none
        // visible the count stays at 4, which also keeps the cell-width division away from zero.
        return autoArrange && count > 0 && count < COLUMNS ? count : COLUMNS;
    }

    private int getVisibleCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columns = getColumns();
        // Integer division leaves the leftover pixels at the right, e.g. 1001 px of content width
        // over 4 columns gives 250 px cells.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is forced to the cell width and may be as tall as it needs; the tallest
            // child in a row sets that row's height.
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == columns) {
                height += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        // Adds the last, partly filled row; after a full row, rowHeight is already 0.
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = getColumns();
        // Uses the bounds passed to layout and places each child at its measured size, which is
        // the cell width.
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / columns;
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + column * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == columns) {
                top += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
