/*
 * Implements the contract's residential search. It posts a city value and a residential name
 * filter to the residential-list endpoint. It reports the parsed list, or an error text, to a
 * MyHouseChoiceResidentialView. Transport failures and server failures both end in onFailed: the
 * first with a fixed resource string, the second with the server's msg.
 */
package com.eltenor.owner.module.house.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.ResidentialListBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.house.callback.MyHouseChoiceResidentialContract;
import com.eltenor.owner.module.house.callback.MyHouseChoiceResidentialView;

import java.util.HashMap;

/**
 *     @desc  选择小区Presenter
 */

public class MyHouseChoiceResidentialPresenter implements MyHouseChoiceResidentialContract {
    private static String TAG = "MyHouseChoiceResidentialPresenter";
    private Context context;
    private MyHouseChoiceResidentialView view;

    public MyHouseChoiceResidentialPresenter(Activity activity, MyHouseChoiceResidentialView myHouseChoiceResidentialView) {
        this.context = activity;
        this.view = myHouseChoiceResidentialView;
    }


    @Override
    public void loadResidentials(String cityName, String residentialName) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The city argument goes under the key cityCode exactly as passed; no name-to-code mapping
        // happens here.
        map.put("cityCode",cityName);
        map.put("punitName",residentialName);
        // Location fields are always sent as empty strings, so the request carries no coordinates.
        map.put("locationLng","");
        map.put("locationLat","");
        String data = JsonUtil2.toJsonObject(map).toString() ;

        // Logs the encoded body before it is sent.
        Logger.debug(TAG,"--->  data : " + data);

        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_PUNIT_LIST, data,
                new ResponseCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        view.onFailed(context.getResources().getString(R.string.txt_getHouseList_failure));
                        Logger.debug(TAG,"--->  onFailure ");

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.debug(TAG,"--->  response : " + response);

                        // A null ecode fails the "0".equals check and goes to onFailed.
                        ResidentialListBean residentialListBean = JsonUtil.parseObject(response, ResidentialListBean.class);

                        // An ecode of "0" passes the list to the view; any other code passes the
                        // server's msg to onFailed.
                        if ("0".equals(residentialListBean.getEcode())) {
                            view.onSuccess(residentialListBean.getData());
                        } else {
                            view.onFailed(residentialListBean.msg);
                        }

                    }
                });
    }
}
