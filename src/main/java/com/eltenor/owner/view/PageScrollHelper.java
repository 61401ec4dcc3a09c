package com.eltenor.owner.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps a ViewPager2 as tall as the page it shows, so pages of different heights fit inside a
 * scrolling parent.
 */
public class PageScrollHelper {

    private ViewPager2 viewPager;

    public void attachToViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                PageScrollHelper.this.onPageScrolled(position, positionOffset);
            }
        });
    }

    /**
     * Measures the page at position and gives the pager its height. The offset is not used: the
     * height follows the page the scroll starts from.
     */
    public void onPageScrolled(int position, float positionOffset) {
        if (viewPager == null || !(viewPager.getChildAt(0) instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        View page = recyclerView.getLayoutManager().findViewByPosition(position);
        if (page == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(viewPager.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        page.measure(widthSpec, heightSpec);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        if (params.height != page.getMeasuredHeight()) {
            params.height = page.getMeasuredHeight();
            viewPager.setLayoutParams(params);
        }
    }
}
