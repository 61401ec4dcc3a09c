/*
 * Loads parking data for a MonthCarView: a pay URL for a parking unit, the month-card info for a
 * plate, and the user's list of cars with their card details. The pay URL comes from an Rx stream
 * delivered on the main thread and bound to the view's lifecycle. The other two loads post JSON
 * bodies through NetClient and parse the replies with JsonUtil, routing them by ecode. Each result
 * path first checks that a view is still attached, and onDestroy clears it so late replies are
 * dropped.
 */
package com.eltenor.owner.parking.presenter;

import android.content.Context;

import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.api.PayUrlApi;
import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.architecture.net.NetClient;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.MonthCar;
import com.eltenor.owner.bean.PayUrlConfig;
import com.eltenor.owner.bean.car.Car;
import com.eltenor.owner.bean.car.CarListBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.parking.contract.MonthCarView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.exception.ParseException;

public class ParkingCarPresenter implements Destroyable {

    private Context context;
    private MonthCarView view;

    public ParkingCarPresenter(Context context, MonthCarView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Handles errors from the pay URL stream. A ParseException supplies its own error code; any
     * other throwable is reported with an empty code and its message.
     */
    private void handleError(Throwable throwable) throws Throwable {
        if (view == null) return;
        if (throwable instanceof ParseException) {
            view.onError(((ParseException) throwable).getErrorCode(), throwable.getMessage());
            return;
        }
        view.onError("", throwable.getMessage());
    }

    /**
     * Builds the final link from the fetched PayUrlConfig together with the caller's unit, plate,
     * card type and end date.
     */
    private void handlePayUrl(Long
                              punitId, String plateNum, String type, String endDate,
                              PayUrlConfig um) throws Throwable {
        if (view == null) return;
        view.onPayUrlLoaded(um.getUrl(punitId, plateNum, type, endDate));
    }


    @Override
    public void onDestroy() {
        // With the view gone, every pending callback in this class returns without reaching it.
        view = null;
    }

    /**
     * 预支付并返回支付链接
     * 预支付 获取支付链接参数
     */
    public void loadPayUrl(final Long punitId, final String plateNum, final String type,
                           final String endDate) {
        // A view is required here because its lifecycle owner scopes the subscription.
        if (view == null) return;

        PayUrlApi.getPayUrl(punitId)
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.toMain(view.getLifecycleOwner()))
            .subscribe(um -> handlePayUrl(punitId, plateNum, type, endDate, um),
               err -> handleError(err));
    }


    /**
     * 获取月卡预支付
     * 请求参数 ruid 用户id, punitId, plateNum
     */
    public void loadMonthCar(final Long punitId, final String plateNum) {
        User user = UserManager.getInstance().getUser();
        // Without a logged-in user no request is made, and the view gets no callback at all.
        if (user == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("ruid", String.valueOf(user.getRuid()));
        params.put("punitId", String.valueOf(punitId));
        params.put("plateNum", plateNum);
        String jsonContent = JsonUtil2.toJson(params).toString();
        NetClient.getInstance().request(ApiEndpoints.PATH_GET_CARD_TYPE, jsonContent, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                if (view == null) return;
                MonthCar monthCar = JsonUtil.fromJson(data, MonthCar.class);
                if (("0").equals(monthCar.ecode)) {
                    // The requested punitId is written into the returned data before it reaches
                    // the view together with the plate.
                    monthCar.data.punitId = punitId;
                    view.onMonthCarLoaded(monthCar.data, plateNum);//month car
                    return;
                }
                // Any ecode other than "0" passes the server's msg to onMonthCarError.
                view.onMonthCarError(monthCar.msg);
            }

            @Override
            public void onError(Exception e) {
                if (view == null) return;
                view.onMonthCarError(e.getMessage());
            }
        });
    }

    /**
     * 获取用户所有车牌列表
     */
    public void loadCarList() {
        // The request body is built from an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        String jsonContent = JsonUtil2.toJson(params).toString();
        NetClient.getInstance().request(ApiEndpoints.PATH_GET_PAY_CAR_MONTH_LIST,
            jsonContent,
            new ResponseCallback() {
                @Override
                public void onSuccess(String data) {
                    if (view == null) return;
                    CarListBean carListBean = JsonUtil.fromJson(data, CarListBean.class);
                    if (("0").equals(carListBean.ecode)) {
                        List<Car> cars = new ArrayList<>();
                        int i;
                        // Each server entry is copied into a Car: plateNum becomes carNumber, id
                        // becomes sql_id and unitName becomes punitName, while the other fields
                        // keep their names.
                        for (i = 0; i < carListBean.data.size(); i++) {
                            Car car = new Car();
                            car.carNumber = carListBean.data.get(i).plateNum;
                            // A missing punitId is set to 0 on the server entry itself, so the
                            // filter below then drops that car.
                            if (carListBean.data.get(i).punitId == null) {
                                carListBean.data.get(i).punitId = 0L;
                            }
                            car.punitId = carListBean.data.get(i).punitId;
                            car.sql_id = carListBean.data.get(i).id;
                            car.type = carListBean.data.get(i).type;
                            car.punitName = carListBean.data.get(i).unitName;
                            car.beginDate = carListBean.data.get(i).beginDate;
                            car.endDate = carListBean.data.get(i).endDate;
                            // Only cars with a positive punitId are kept. For example, entries
                            // with punitId 5, null and 0 yield a single car.
                            if (car.punitId != null && car.punitId > 0L) {
                                cars.add(car);
                            }
                        }
                        // The list may be empty when no entry has a positive unit id.
                        view.onCarListLoaded(cars);
                        return;
                    }
                    // A non-"0" ecode reports the server's msg instead of a list.
                    view.onCarListError(carListBean.msg);
                }

                @Override
                public void onError(Exception ex) {
                    if (view == null) return;
                    view.onCarListError(ex.getMessage());
                }
            });
    }
}
