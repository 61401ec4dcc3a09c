/*
 * Reads each item's span index from its StaggeredGridLayoutManager layout params and splits the
 * spacing between the two columns, so the gap between the columns comes from both halves and the
 * outer edges get none.
 */
package com.eltenor.owner.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a two-column staggered grid: half the space on each inner side and the full space
 * under every item.
 */
public class StaggeredLayoutDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public StaggeredLayoutDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Even spans take their half on the right and odd spans on the left; an odd spacing such
        // as 5 gives 2 + 2 = 4 pixels between the columns.
        if (params.getSpanIndex() % 2 == 0) {
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
        }
        outRect.bottom = spacing;
    }
}
