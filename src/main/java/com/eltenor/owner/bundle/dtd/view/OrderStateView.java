package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.bean.em.dtd.DtdOrderState;

public interface OrderStateView extends Destroyable {
    /**
     * hasUnread is separate from unreadCount, which is boxed and may be null.
     */
    void showOrderState(boolean hasUnread, Integer unreadCount, DtdOrderState lastOrderState);


}
