package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Unlike the other state views, this one also carries the page number.
 */
public interface PagingView extends Destroyable {

    /**
     * refresh and paging are passed together with state in one call.
     */
    void showPaging(boolean refresh, int paging, int state);

}
