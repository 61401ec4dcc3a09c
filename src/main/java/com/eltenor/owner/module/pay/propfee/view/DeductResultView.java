package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName DeductResultView
 * @Description
 */
public interface DeductResultView extends Destroyable {

    /**
     * Loads a page of the bill's details; a forced load first calls showBillDetailEmpty.
     */
    void loadFeeBillDetails(Long punitId, Long billId, boolean forceRefresh, int pageNo);
}
