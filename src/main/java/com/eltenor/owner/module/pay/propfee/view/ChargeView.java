package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName ChargeView
 * @Description
 */
public interface ChargeView extends Destroyable {

    /**
     * 展示充电的详情。
     * @param detail
     * @param flowId
     */
    void showChargeDetail(Long detail, int flowId);

    /**
     * The total amount here is a Long and comes with a success flag and a status.
     */
    void showChargeStatus(boolean success, Long totalAmt, int status);
}
