package com.eltenor.owner.view.roomCard;

import android.view.View;

/**
 * What ShadowTransformer needs from the house card pager: each card view, the card count and the
 * base elevation of a card.
 */
public interface RoomCardProvider {

    View getPageView(int position);

    float getPageMargin();

    int getCount();
}
