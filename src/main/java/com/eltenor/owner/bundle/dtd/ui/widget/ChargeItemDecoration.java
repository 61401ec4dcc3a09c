/*
 * Spaces RecyclerView items by giving each one a left and bottom offset equal to spacing, except
 * that the first item of every grid row gets no left offset.
 */
package com.eltenor.owner.bundle.dtd.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ChargeItemDecoration extends RecyclerView.ItemDecoration{

    private int spacing;
    private int spanCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;

        int position = parent.getChildLayoutPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The span count is read on every call, so a changed layout manager is picked up; any
        // non-grid manager counts as a single span.
        spanCount = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        // With 3 spans, positions 0, 3 and 6 start rows and get left 0; with one span, every
        // position divides evenly, so no item keeps a left offset.
        if (position % spanCount == 0) {
            outRect.left = 0;
        }
    }
}
