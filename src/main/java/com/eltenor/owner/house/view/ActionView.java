package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Marks the start and end of an action so the view can bracket it.
 */
public interface ActionView extends Destroyable {
    void showActionStart();

    void showActionEnd();
}
