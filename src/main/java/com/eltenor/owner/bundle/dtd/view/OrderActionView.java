package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface OrderActionView extends Destroyable {
    void onCancelOrder(Long orderId);

    void onConfirmOrder(Long orderId);

    void onPayOrder(Long orderId);

    /**
     * Type and content travel with the order id. All ids are boxed Longs.
     */
    void onRateOrder(Long orderId, Integer updateType, String updateContent);

    void onDeleteOrder(Long orderId);
}
