/*
 * Callbacks through which ParkingCarPresenter delivers a pay URL, month-card data with its plate,
 * and the car list, each beside an error callback.
 */
package com.eltenor.owner.parking.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.MonthCar;
import com.eltenor.owner.bean.car.Car;

import java.util.List;

public interface MonthCarView extends BaseView {

    void onPayUrlLoaded(String url);

    void onError(String ecode, String msg);

    void onMonthCarLoaded(MonthCar.Data data, String plateNum);

    void onMonthCarError(String msg);

    void onCarListLoaded(List<Car> list);

    void onCarListError(String msg);
}
