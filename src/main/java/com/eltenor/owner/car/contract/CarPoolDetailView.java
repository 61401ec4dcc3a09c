/*
 * Callbacks CarPoolDetailPresenter uses to deliver a car pool's plate list, its bound-plate count,
 * unbinding results, and separate statistics and general errors.
 */
package com.eltenor.owner.car.contract;

import com.eltenor.owner.bean.carpool.CarPoolDetailBean;
import com.eltenor.owner.bean.carpool.CarPoolDetailStatistics;

public interface CarPoolDetailView {

    /**
     * 移除该车牌
     */
    void onCardRemoved();

    void showDetail(CarPoolDetailBean baseBean);

    void showStatistics(CarPoolDetailStatistics baseBean);

    void showStatisticsError(String message);

    void showError12(String message);
}
