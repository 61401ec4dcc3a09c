package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Only the method name differs from the other (isRefresh, page) views, so one class can implement
 * several.
 */
public interface LoadStateView extends Destroyable {

    void loadCelebrityList(boolean isRefresh, int page);

}
