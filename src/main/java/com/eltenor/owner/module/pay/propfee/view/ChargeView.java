package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * @ClassName ChargeView
 * @Description
 */
public interface ChargeView extends Destroyable {

    /**
     * 加载充值余额列表。
     * @param punitId
     * @param burId
     */
    void loadRechargeBalances(Long punitId, int burId);

    /**
     * Loads the house balance; a forced refresh first calls showBalanceEmpty.
     */
    void loadHouseBalance(boolean forceRefresh, Long punitId, int burId);
}
