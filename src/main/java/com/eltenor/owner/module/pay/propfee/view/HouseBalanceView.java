/*
 * Callbacks a house balance screen implements for loading, a result code and message, the balance,
 * the recharge list and errors.
 */
package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.property.HouseBalance;
import com.eltenor.owner.bean.property.RechargeBalance;

import java.util.List;

/**
 * @ClassName HouseBalanceView
 * @Description
 */
public interface HouseBalanceView extends BaseView {




    /**
     * 显示加载中页面。
     */
    void showBalanceLoading();

    /**
     * 余额返回的结果。
     * @param code
     * @param massge
     */
    void showBalanceResult(String code, String massge);

    /**
     * 展示余额的信息。
     * @param balanceInfo
     */
    void showBalance(HouseBalance balanceInfo);

    /**
     * Receives the recharge balances to list.
     */
    void showRechargeList(List<RechargeBalance> rechargeList);

    /**
     * Receives an error code together with its message.
     */
    void showBalanceError(String error,String msg);
}
