/*
 * Callbacks through which CarListPresenter delivers the car list, deletion results and error
 * messages to a screen.
 */
package com.eltenor.owner.car.contract;

import com.eltenor.owner.bean.car.CarListBean;

public interface CarListView {

    void showMessage(String message);

    void showCarList(CarListBean bean);
    /**
     * 删除成功
     */
    void onCarDeleted();

    void showCarListError(String message);
}
