/*
 * Sends car-plate requests for a CarManageView: a single-plate call, and two calls that attach a
 * plate to a car pool, one of them carrying extra vehicle details. Each call builds a string map,
 * serialises it with ParamsUtils and posts it through HttpManager. The reply's ecode chooses
 * between the view's success callback and showError11 with the server msg. None of the methods
 * checks for a signed-in user. Unlike the other calls, queryByPlate toasts network failures
 * instead of passing them to the view.
 */
package com.eltenor.owner.car.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.http.HttpManager;
import com.eltenor.owner.base.architecture.net.callback.StringCallback;
import com.eltenor.owner.bean.BaseBean;
import com.eltenor.owner.bean.car.CarListBean;
import com.eltenor.owner.car.contract.CarManageView;
import com.eltenor.owner.util.JsonUtils;
import com.eltenor.owner.util.ParamsUtils;
import com.meltevel.community.common.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CarManagePresenter {

    private Context context;
    private CarManageView view;
    public CarManagePresenter(Activity activity,CarManageView view) {
        this.context = activity;
        this.view = view;
    }

    /**
     * 车牌查询
     * @param plate
     */
    public void queryByPlate(String plate) {

        Map<String, String> params = new HashMap<>();

        // Only the plate number is sent. The reply is judged solely by its ecode, and
        // onPlateQueried receives none of its data.
        params.put("plateNum", plate);

        String requestBody = ParamsUtils.toJson(params).toString();
        HttpManager.getInstance().post(ApiEndpoints.PATH_ADD_CAR, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                CarListBean deviceTypeBean = JsonUtils.fromJson(s, CarListBean.class);
                if ("0".equals(deviceTypeBean.ecode)) {
                    view.onPlateQueried();
                }else {
                    view.showError11(deviceTypeBean.msg);
                }
            }
        });
    }
    /**
     * 添加车牌
     * @param userId
     * @param mobile
     * @param plateNum
     * @param cardPoolId
     * @param punitId
     */

    public void addCar(Long userId , String mobile , String plateNum , String cardPoolId , Long punitId){
        // The body carries the mobile, plate, pool id and unit id, all as strings.
        Map<String, String> params = new HashMap<>();

        params.put("mobile", mobile);
        params.put("plateNum", plateNum);
        params.put("cardPoolId", cardPoolId);
        // String.valueOf on a null Long returns the text "null" rather than throwing, so a missing
        // punitId is sent as that literal.
        params.put("punitId", String.valueOf(punitId));

        String requestBody = ParamsUtils.toJson(params).toString();
        HttpManager.getInstance().post(ApiEndpoints.PATH_ADD_CARD_POOL_PLATE, requestBody,new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError11(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // Parsed as BaseBean because only ecode and msg are read, and the same bean is
                // handed to showSuccess.
                BaseBean baseBean = JsonUtils.fromJson(s, BaseBean.class);
                if ("0".equals(baseBean.ecode)) {
                    view.showSuccess(baseBean);
                }else {
                    view.showError11(baseBean.msg);
                }
            }
        });

    }

    /**
     * Posts to the same endpoint as addCar with the same four base fields, plus remark, card
     * number, brand, colour, model and value. It handles the reply the same way as addCar.
     */
    public void addCarWithDetails(Long userId, String mobile, String plateNum, String cardPoolId, Long punitId,
            String remark, String cardNo, String brandName, String carColor, String carModel, String carValue) {

        Map<String, String> params = new HashMap<>();

        params.put("mobile", mobile);
        params.put("plateNum", plateNum);
        params.put("cardPoolId", cardPoolId);
        params.put("punitId", String.valueOf(punitId));
        // HashMap accepts null values, so an unset detail is stored here as null rather than
        // rejected.
        params.put("remark", remark);
        params.put("cardNo", cardNo);
        params.put("brandName", brandName);
        params.put("carColor", carColor);
        params.put("carModel", carModel);
        params.put("carValue", carValue);

        String requestBody = ParamsUtils.toJson(params).toString();
        HttpManager.getInstance().post(ApiEndpoints.PATH_ADD_CARD_POOL_PLATE, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                // Transport failures use the same showError11 callback as server errors, so the
                // view receives only a message either way.
                view.showError11(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                BaseBean baseBean = JsonUtils.fromJson(s, BaseBean.class);
                if ("0".equals(baseBean.ecode)) {
                    view.showSuccess(baseBean);
                } else {
                    view.showError11(baseBean.msg);
                }
            }
        });
    }

}
