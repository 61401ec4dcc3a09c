/*
 * Display callbacks for an order list: the loaded orders, a loading state, or an error built from
 * a description and a message.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;

import java.util.List;

public interface OrderListView extends BaseView {
    void showOrders(List<DtdOrder> result);

    void showOrdersLoading();

    void showOrderError(String errorDesc, String message);

}
