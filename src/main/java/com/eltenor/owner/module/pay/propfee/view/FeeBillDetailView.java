package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.property.FeeBillDetail;

import java.util.List;

/**
 * @ClassName FeeBillDetailView
 * @Description
 */
public interface FeeBillDetailView extends BaseView {

    /**
     * 显示账单详情时的错误。
     * @param error
     * @param message
     */
    void showBillDetailError(String error, String message);

    /**
     * 返回账单的详情。
     * @param details
     */
    void showBillDetails(List<FeeBillDetail> details);

    /**
     * 显示加载中页面。
     */
    void showBillDetailLoading();
}
