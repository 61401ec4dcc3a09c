/*
 * Callbacks for choosing a visitor type: the available VisitorTypeBean list, a message-only error
 * for it, and a list of houses.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.VisitorTypeBean;

import java.util.List;

public interface VisitorTypeView extends BaseView {
    void showVisitorTypes(List<VisitorTypeBean> beans);

    void showTypeError(String msg);

    void showHouses(List<NewHouseBean.House> houses);
}
