package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface OrderActionView extends Destroyable {
    void loadOrder(Long orderId);

    void cancelOrder(Long orderId);

    void confirmOrder(Long orderId);

    /**
     * Rates the work order (job) by its id with a star count and content. All ids are boxed Longs.
     */
    void evaluateJob(Long jobId, Integer star, String content);

    void noReceiveOrder(Long orderId);
}
