package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.dtd.DtdOrderState;

public interface OrderStateView extends Destroyable {
    /**
     * Loads one page of orders. clearOriginData calls showOrdersLoading first; state may be null.
     */
    void loadOrderPage(boolean clearOriginData, Integer page, DtdOrderState state);


}
