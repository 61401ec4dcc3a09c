package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName PaymentView
 * @Description 支付的View。
 */
public interface PaymentView extends Destroyable {

    /**
     * 返回支付的结果。
     * @param detail
     * @param errorMsg
     * @param totalAmt
     * @param status
     */
    void showPaymentResult(Long detail, Integer errorMsg, boolean totalAmt, int status);
}
