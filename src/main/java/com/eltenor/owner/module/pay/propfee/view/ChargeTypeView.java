package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.em.propfee.PropFeeChargeType;

/**
 * @ClassName ChargeTypeView
 * @Description
 */
public interface ChargeTypeView extends Destroyable {

    /**
     * 加载预付款记录。
     * @param pageNo
     * @param forceRefresh
     * @param punitId
     * @param burId
     * @param chargeType
     */
    void loadPrepayRecords(int pageNo, boolean forceRefresh, Long punitId, int burId, PropFeeChargeType chargeType);
}
