package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.em.propfee.PropFeeChargeType;

/**
 * @ClassName ChargeTypeView
 * @Description
 */
public interface ChargeTypeView extends Destroyable {

    /**
     * 显示充电类型。
     * @param code
     * @param error
     * @param totalAmt
     * @param status
     * @param chargeType
     */
    void showChargeType(int code, boolean error, Long totalAmt, int status, PropFeeChargeType chargeType);
}
