/*
 * A single request to load an order by a boxed Long id, plus Destroyable.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface ServiceIdView extends Destroyable {
    void loadOrder(Long orderId);
}
