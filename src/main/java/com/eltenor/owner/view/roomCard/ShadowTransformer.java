/*
 * Listens to the pager's page scrolls and, for the two cards the pager sits between, sets each
 * card's elevation from the base value of provider.getPageMargin() up to eight times that value,
 * in proportion to how far the card is in focus. While active, the same fraction also scales each
 * card up to 1.1. setActive animates the current card's scale when the flag changes.
 */
package com.eltenor.owner.view.roomCard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises the card in focus while the house cards are swiped: its elevation grows to 8 times the
 * base and, once active, it is also scaled up by 10%.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float MAX_ELEVATION_FACTOR = 8;

    private final ViewPager viewPager;
    private final RoomCardProvider provider;
    private float lastOffset;
    private boolean active;

    public ShadowTransformer(ViewPager viewPager, RoomCardProvider provider) {
        this.viewPager = viewPager;
        this.provider = provider;
        viewPager.addOnPageChangeListener(this);
    }

    public void setActive(boolean active) {
        View current = provider.getCount() > 0 ? provider.getPageView(viewPager.getCurrentItem()) : null;
        if (current != null && this.active != active) {
            float scale = active ? 1.1f : 1f;
            current.animate().scaleX(scale).scaleY(scale);
        }
        this.active = active;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int currentPosition;
        int nextPosition;
        float realOffset;
        // A smaller offset than last time means the swipe is moving back toward the earlier page,
        // so position + 1 is the card leaving focus and the offset is mirrored; e.g. offset 0.3
        // after 0.5 gives the leaving card 0.3 and the earlier card 0.7.
        if (lastOffset > positionOffset) {
            currentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            currentPosition = position;
            nextPosition = position + 1;
            realOffset = positionOffset;
        }
        lastOffset = positionOffset;
        // Skips when either index is past the last card, as at the last page, where position + 1
        // equals the count.
        if (nextPosition > provider.getCount() - 1 || currentPosition > provider.getCount() - 1) {
            return;
        }
        raise(provider.getPageView(currentPosition), 1 - realOffset);
        raise(provider.getPageView(nextPosition), realOffset);
    }

    private void raise(View card, float amount) {
        if (card == null) {
            return;
        }
        if (active) {
            card.setScaleX(1 + 0.1f * amount);
            card.setScaleY(1 + 0.1f * amount);
        }
        float base = provider.getPageMargin();
        // Example: base 4 and amount 0.5 gives 4 + 4 × 7 × 0.5 = 18; amount 0 leaves the base, and
        // amount 1 gives 32.
        card.setElevation(base + base * (MAX_ELEVATION_FACTOR - 1) * amount);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
