/*
 * Reserves room under or beside each item in getItemOffsets and paints the divider drawable into
 * that room in onDraw. Both methods use one thickness, dividerSize, which comes either from the
 * drawable's intrinsic height or width or from the caller directly. The three constructors differ
 * only in where the drawable and its size come from.
 */
package com.eltenor.owner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between list rows. The orientation names the divider line: HORIZONTAL (0)
 * draws a line under each row of a vertical list, VERTICAL (1) a line after each column of a
 * horizontal list. Without a drawable the theme's listDivider is used.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * The single theme attribute read by the first constructor, hence index 0 there.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int dividerSize;
    private final int orientation;

    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // A TypedArray must be recycled after use; the drawable has already been read out of it by
        // this point.
        a.recycle();
        dividerSize = sizeOf(divider);
    }

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        // Reads the theme divider first, then replaces it with the given drawable and measures
        // again; orientation is already set, and sizeOf depends on it.
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, drawableId);
        dividerSize = sizeOf(divider);
    }

    /**
     * A solid line dividerSize pixels thick in dividerColor.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this.orientation = orientation;
        this.divider = new ColorDrawable(dividerColor);
        this.dividerSize = dividerSize;
    }

    /**
     * Picks the drawable's thickness across the line: its height for horizontal lines and its
     * width for vertical ones. A drawable with no intrinsic size reports -1, which becomes 0, and
     * so does a null drawable.
     */
    private int sizeOf(Drawable drawable) {
        if (drawable == null) {
            return 0;
        }
        int size = orientation == LinearLayoutManager.HORIZONTAL ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        return Math.max(size, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the gap, the last one included, so a line also follows the final row.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no drawable nothing is painted; sizeOf gave such a divider a size of 0, so no gap
        // is reserved either.
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Lines span the list's width inside its padding, not just the child's width.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: a child bottom of 200, a bottom margin of 8 and a size of 2 give a line
                // from y 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(left, top, right, top + dividerSize);
                divider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Same placement for columns: a line begins after the child's right edge plus its
                // right margin.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, top, left + dividerSize, bottom);
                divider.draw(c);
            }
        }
    }
}
