package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName PaymentView
 * @Description 支付的View。
 */
public interface PaymentView extends Destroyable {

    /**
     * 加载缴费账单记录。
     * @param punitId
     * @param burId
     * @param forceRefresh
     * @param pageNo
     */
    void loadFeeBills(Long punitId, Integer burId, boolean forceRefresh, int pageNo);
}
