/*
 * Callbacks for a screen that lists fee bills, receiving either bill items or an error.
 */
package com.eltenor.owner.module.pay.propfee.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.PropFeeBillBean;

import java.util.List;

/**
 * @ClassName PropFeeBillListView
 * @Description
 */
public interface PropFeeBillListView extends BaseView {

    /***
     * 展示账单的列表数据。
     * @param bill
     */
    void showBillList(List<PropFeeBillBean.Bill> bill);


    /**
     * Gets only message text, with no error code.
     */
    void showBillError(String message);
}
