package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName DeductResultView
 * @Description
 */
public interface DeductResultView extends Destroyable {

    /**
     * Passes the order id and the update size as Long, with a success flag and flow id.
     */
    void showDeductResult(Long panyOrderId, Long updateSize, boolean success, int flowId);
}
