package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName ReceiptView
 * @Description
 */
public interface ReceiptView extends Destroyable {

    void showReceipt(Long receiptInfo);

    /**
     * Reports the result for a receipt, together with the flow id it belongs to.
     */
    void showReceiptStatus(Long receiptInfo, boolean result, int flowId);
}
