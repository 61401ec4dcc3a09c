/*
 * Loads recharge balances and paged recharge records, and declares no onDestroy.
 */
package com.eltenor.owner.feature.house.view.recharge;

public interface RechargePresenter {
    void loadRechargeBalance(String propertyid);
    void loadRechargeRecords(String houseId, int page, int pageSize, boolean isPost);
}
