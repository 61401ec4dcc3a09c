package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Callbacks for a payment attempt; implementers also take part in the Destroyable lifecycle.
 */
public interface PropFeeRecordView extends Destroyable {

    void showPayResult(Integer code, Long id, int totalAmt);

    void showPayFailure(Long flowId);

    /**
     * Carries a retry count alongside the same id and total amount as showPayResult.
     */
    void showPayRetry(Long id, int retryCount, int totalAmt);
}
