/*
 * Display callbacks for an order detail screen: toasts, loading and retry states, refund info, the
 * order shown with its WorkOrderDetail, and a contact name with a mobile phone.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;

public interface OrderDetailView extends BaseView {
    void showToast(String errorDesc, String message);

    void hideLoading();

    void showOrderLoading();

    void showRetry();

    void showRefundInfo(String errorDesc, String message);

    void showOrderDetail(DtdOrder orderDetail, WorkOrderDetail workOrderDetail);

    void showContactInfo(String name, String mobilePhone);


}
