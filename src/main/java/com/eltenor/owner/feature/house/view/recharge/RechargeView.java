/*
 * Screen callbacks for two separate loads, a list of RechargeBalance values and a single
 * RechargeRecord. Each load has its own message-only error method.
 */
package com.eltenor.owner.feature.house.view.recharge;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.property.RechargeBalance;
import com.eltenor.owner.bean.property.RechargeRecord;

import java.util.List;

public interface RechargeView  extends BaseView {

    void showRechargeBalances(List<RechargeBalance> balances);

    void showRechargeBalanceError(String message);

    void showRechargeRecordError(String message);

    void showRechargeRecord(RechargeRecord record);
}
