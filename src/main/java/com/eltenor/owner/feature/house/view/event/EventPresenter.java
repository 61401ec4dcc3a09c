/*
 * Presenter contract for loading one numbered page of house events.
 */
package com.eltenor.owner.feature.house.view.event;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface EventPresenter extends Destroyable {
    void loadEvents(boolean isLoading, int page);
}
