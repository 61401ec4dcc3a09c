package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.property.HouseBalance;
import com.eltenor.owner.bean.property.PrepayInfo;
import com.eltenor.owner.bean.propfee.PunitBill;

import java.util.List;

/**
 * @ClassName PropFeeBillView
 * @Description 物业费和车位费账单View
 */
public interface PropFeeBillView extends BaseView {



    /***
     * 加载车位账单。
     * @param bills
     */
    void showPunitBills(List<PunitBill> bills);

    /**
     * 账单转账返回的结果
     * @param code
     * @param message
     */
    void showTransferResult(String code, String message);

    /**
     * Carries only a message, with no code, unlike the transfer and refund results.
     */
    void showErrorMessage(String message);

    /**
     * 显示加载中页面。
     */
    void showBillsLoading();

    /**
     * 退款返回的结果。
     * @param code
     * @param message
     */
    void showRefundResult(String code, String message);

    /**
     * 展示预缴账单类型。
     * @param prepayInfo
     */
    void showPrepayInfo(PrepayInfo prepayInfo);

    /**
     * 展示代缴费详情。
     * @param code
     * @param error
     * @param statusMsg
     */
    void showPayDetail(Integer code, String error, String statusMsg);

    /**
     * 展示支付完成的结果。
     */
    void showPayComplete();

    /**
     * 展示住户预缴余额
     * @param code
     * @param houseBalance
     */
    void showHouseBalance(Integer code, HouseBalance houseBalance);

}
