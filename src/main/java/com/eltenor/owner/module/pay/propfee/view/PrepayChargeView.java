package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.property.PrepayChargeInfo;

/**
 * @ClassName PrepayChargeView
 * @Description 预缴收费的View
 */
public interface PrepayChargeView extends BaseView {

    /**
     * 展示预缴错误。
     * @param error
     * @param message
     */
    void showPrepayChargeError(String error, String message);

    /**
     * 展示预缴费用收取的返回信息。
     * @param chargeInfo
     */
    void showPrepayChargeInfo(PrepayChargeInfo chargeInfo);

    /**
     * 显示加载中页面。
     */
    void showPrepayChargeLoading();
}
