package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName RefundView
 * @Description
 */
public interface RefundView extends Destroyable {


    /**
     * Reports a refund status with the detail id and its total amount as an int.
     */
    void showRefundStatus(Long detail, int totalAmt, boolean status);
}
