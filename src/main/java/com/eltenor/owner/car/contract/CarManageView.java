/*
 * Callbacks CarManagePresenter uses to report plate lookups, successful additions and error
 * messages.
 */
package com.eltenor.owner.car.contract;

import com.eltenor.owner.bean.BaseBean;

public interface CarManageView {

    /**
     * 车牌查询成功
     */
    void onPlateQueried();

    void showSuccess(BaseBean baseBean);

    void showError11(String message);
}
