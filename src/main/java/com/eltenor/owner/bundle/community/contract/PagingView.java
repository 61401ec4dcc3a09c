package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Unlike the other state views, this one carries a menu typeId in place of the page number, and
 * a page size.
 */
public interface PagingView extends Destroyable {

    /**
     * isRefresh and typeId are passed together with pageSize in one call.
     */
    void loadMenuList(boolean isRefresh, int typeId, int pageSize);

}
