package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * View contract for a house screen with a content state and a loading flag.
 */
public interface HouseView extends Destroyable {
    void showContent();

    void setLoading(boolean loading);
}
