package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.Bill;
import com.eltenor.owner.bean.PropFeeInvoiceState;

import java.util.List;

/**
 * @ClassName InvoiceView
 * @Description 发票的View
 */
public interface InvoiceView extends BaseView {

    /**
     * 返回发票申请的结果。
     * @param code
     * @param errorMsg
     */
    void showInvoiceResult(String code, String errorMsg);

    /**
     * 展示发票申请支持的状态。
     * @param invoiceState
     */
    void showInvoiceState(PropFeeInvoiceState invoiceState);

    /**
     * 显示加载中页面。
     */
    void showInvoiceLoading();

    /**
     * 发票状态的返回异常。
     * @param error
     * @param message
     */
    void showInvoiceError(String error, String message);

    /**
     * Receives the bills that an invoice can be requested for; this is separate from the invoice
     * state callbacks above.
     */
    void showInvoiceBills(List<Bill> billList);
}
