package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName RefundView
 * @Description
 */
public interface RefundView extends Destroyable {


    /**
     * Loads a page of the punit's online-paid bills; showProgress decides if progress shows.
     */
    void loadOnlinePayBills(Long punitId, int page, boolean showProgress);
}
