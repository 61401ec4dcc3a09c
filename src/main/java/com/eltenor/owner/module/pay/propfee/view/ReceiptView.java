package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName ReceiptView
 * @Description
 */
public interface ReceiptView extends Destroyable {

    void loadInvoiceState(Long punitId);

    /**
     * Loads a page of the punit's bills; a forced refresh first calls showInvoiceEmpty.
     */
    void loadBills(Long punitId, boolean forceRefresh, int pageNo);
}
