/*
 * Fetches the entrances of one building through PunitApi and passes the parsed Entrance list, or
 * an error message, to an EntranceView. A null view stops the call before the request and again at
 * the start of each callback.
 */
package com.eltenor.owner.module.house.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.house.Entrance;
import com.eltenor.owner.module.house.callback.EntranceView;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

/**
 *     @desc  选择单元Presenter
 */

public class MyHouseChoiceEntrancePresenter {
    private Context context;
    private EntranceView view;
    /**
     * Shared PunitApi instance, taken once at construction.
     */
    private PunitApi repository;

    public MyHouseChoiceEntrancePresenter(Activity activity, EntranceView entranceView) {
        this.context = activity;
        this.view = entranceView;
        repository = PunitApi.getInstance();
    }


    /**
     *   加载单元列表
     */
    public void loadEntrances(Long punitId, String buId, String buName) {
        if(null == view) return;
        // buId must hold a decimal integer: "12" is sent as 12, while "A1" or null makes
        // Integer.parseInt throw before any request.
        repository.getUnitEntranceList(context, punitId, Integer.parseInt(buId), buName, new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                if(null == view) return;
                view.onFailed(context.getString(R.string.txt_getHouseList_failure));
            }

            @Override
            public void onResponse(String response) {
                if(null == view) return;
                ResponseBean responseBean = ResponseBean.get(response);
                // An unparseable response is handled like a transport failure, so the view sees
                // the fixed failure text.
                if(null == responseBean) {
                    onFailure(null);
                    return;
                }
                if (!responseBean.isSuccess()) {
                    view.onFailed(responseBean.getMessage());
                } else {
                    // The success payload from getData is parsed a second time, with fastjson, as
                    // a JSON array of Entrance.
                    List<Entrance> entranceList = JSON.parseArray(responseBean.getData(), Entrance.class);
                    view.onSuccess(entranceList);
                }
            }
        });
    }
}
