/*
 * Drives a car pool detail screen: it loads the plates bound to a pool, searches them with filters
 * and a page number, counts bound plates, and unbinds a card. Every call posts a JSON map built by
 * ParamsUtils through HttpManager and answers through the CarPoolDetailView. The detail, search
 * and unbind replies are parsed into CarPoolDetailBean and succeed on an ecode of "0", with errors
 * going to showError12. The statistics reply instead goes through MediaUtils.parseResponse, is
 * judged by a numeric status code, and reports errors through its own showStatisticsError
 * callback.
 */
package com.eltenor.owner.car.presenter;

import android.content.Context;

import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.HttpManager;
import com.eltenor.owner.base.architecture.net.callback.StringCallback;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.carpool.CarPoolDetailBean;
import com.eltenor.owner.bean.carpool.CarPoolDetailStatistics;
import com.eltenor.owner.car.contract.CarPoolDetailView;
import com.eltenor.owner.util.JsonUtils;
import com.eltenor.owner.util.ParamsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 车位详情
 */
public class CarPoolDetailPresenter {

    private Context context;
    private CarPoolDetailView view;

    public CarPoolDetailPresenter(Context context, CarPoolDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 获取车位详情
     *
     * @param userId
     * @param punitId
     * @param cardPoolId
     */
    public void loadDetail(Long userId, Long punitId, String cardPoolId) {

        Map<String, String> params = new HashMap<>();

        // punitId and cardPoolId together select the pool. No page is sent here, unlike in
        // searchDetails.
        params.put("punitId", String.valueOf(punitId));
        params.put("cardPoolId", cardPoolId);

        String requestBody = ParamsUtils.toJson(params).toString();
        // Shares its endpoint with searchDetails, so both replies arrive through showDetail, and
        // the view gets no sign of whether it was a plain load or a search.
        HttpManager.getInstance().post(ApiEndpoints.PATH_GET_CARD_POOL_PLATE, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError12(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                CarPoolDetailBean baseBean = JsonUtils.fromJson(s, CarPoolDetailBean.class);
                if ("0".equals(baseBean.ecode)) {
                    view.showDetail(baseBean);
                } else {
                    view.showError12(baseBean.msg);
                }
            }
        });

    }

    /**
     * 获取车位详情
     *
     * @param userId
     * @param punitId
     * @param cardPoolId
     */
    public void searchDetails(Long userId, Long punitId, String cardPoolId, String plateNum, String cardNo,
            String brandName, String carColor, String carModel, String carValue, int page) {

        Map<String, String> params = new HashMap<>();

        params.put("punitId", String.valueOf(punitId));
        params.put("cardPoolId", cardPoolId);
        params.put("plateNum", plateNum);
        params.put("cardNo", cardNo);
        params.put("brandName", brandName);
        params.put("carColor", carColor);
        params.put("carModel", carModel);
        params.put("carValue", carValue);
        // Concatenation turns the int page into text, so page 2 becomes "2". As a primitive it can
        // never be null, unlike the Long ids.
        params.put("page", "" + page);

        String requestBody = ParamsUtils.toJson(params).toString();
        HttpManager.getInstance().post(ApiEndpoints.PATH_GET_CARD_POOL_PLATE, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError12(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                CarPoolDetailBean baseBean = JsonUtils.fromJson(s, CarPoolDetailBean.class);
                if ("0".equals(baseBean.ecode)) {
                    view.showDetail(baseBean);
                } else {
                    view.showError12(baseBean.msg);
                }
            }
        });
    }

    /**
     * 获取车位已邦定的车牌数
     *
     * @param userId
     * @param punitId
     * @param cardPoolId
     */
    public void loadStatistics(Long userId, Long punitId, String cardPoolId) {

        Map<String, String> params = new HashMap<>();

        params.put("punitId", String.valueOf(punitId));
        params.put("cardPoolId", cardPoolId);

        String requestBody = ParamsUtils.toJson(params).toString();
        // Statistics use a separate endpoint and a separate error callback, so a failed count does
        // not go through the detail list's error path.
        HttpManager.getInstance().post(ApiEndpoints.PATH_GET_CARD_POOL_CAR_NUM, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showStatisticsError(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (view == null) {
                    return;
                }
                // The try catches exceptions from either parsing step and reports their message
                // through showStatisticsError, so they do not escape the callback.
                try {
                    // The response envelope is parsed first. Its data payload is decoded into
                    // CarPoolDetailStatistics only when the status code is 0.
                    ResponseBean responseBean = MediaUtils.parseResponse(s);
                    if (responseBean.getStatusCode() == 0) {
                        CarPoolDetailStatistics carPoolDetailStatistics = JsonUtils.fromJson(responseBean.getData(),
                                CarPoolDetailStatistics.class);
                        view.showStatistics(carPoolDetailStatistics);
                    } else {
                        view.showStatisticsError(responseBean.getMessage());
                    }
                } catch (Exception ex) {
                    view.showStatisticsError(ex.getMessage());
                }
            }
        });

    }

    /**
     * 解除邦定
     *
     * @param userId
     * @param punitId
     * @param id
     */
    public void unbindCard(Long userId, Long punitId, String id) {

        Map<String, String> params = new HashMap<>();

        params.put("punitId", String.valueOf(punitId));
        // The card's id is sent under the key cardId, scoped by punitId; no pool id is sent.
        params.put("cardId", id);

        String requestBody = ParamsUtils.toJson(params).toString();
        HttpManager.getInstance().post(ApiEndpoints.PATH_DEL_CARD_POOL_PLATE, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError12(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // Only ecode and msg of the parsed bean are used. onCardRemoved carries no data,
                // so any refresh is left to the view.
                CarPoolDetailBean baseBean = JsonUtils.fromJson(s, CarPoolDetailBean.class);
                if ("0".equals(baseBean.ecode)) {
                    view.onCardRemoved();
                } else {
                    view.showError12(baseBean.msg);
                }
            }
        });
    }

}
