/*
 * Posts a residential unit id and a building name filter to the building-list endpoint. It hands
 * the parsed list, or an error text, to a ChoiceBuildingView. The request body is a JSON object of
 * string values built from a HashMap. Nothing is returned to the caller; every outcome arrives
 * later through the callback.
 */
package com.eltenor.owner.module.house.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.BuildingListBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.house.callback.ChoiceBuildingView;

import java.util.HashMap;

/**
 *     @desc  选择 栋Presenter
 */

public class MyHouseChoiceBuildingPresenter {
    private static String TAG = "MyHouseChoiceBuildingPresenter";
    /**
     * Kept only to read the failure string resource.
     */
    private Context context;
    private ChoiceBuildingView view;

    public MyHouseChoiceBuildingPresenter(Activity activity, ChoiceBuildingView choiceBuildingView) {
        this.context = activity;
        this.view = choiceBuildingView;
    }

    /**
     * 加载栋
     */
    public void loadBuildings(Long punitId, String buName) {

        // punitId is converted with String.valueOf, so a null id is sent as "null"; buName is put
        // as given.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("punitId",String.valueOf(punitId));
        map.put("buName", buName);
        String postData = JsonUtil2.toJsonObject(map).toString() ;

        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_BUNIT_LIST, postData,
                new ResponseCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        // A transport failure passes the fixed failure text to onFailed, like a
                        // non-"0" ecode does with the server's msg.
                        view.onFailed(context.getString(R.string.txt_getHouseList_failure));
                        Logger.debug(TAG,"--->  onFailure ");

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.debug(TAG,"--->  response : " + response);

                        // Comparing with "0".equals means a null ecode counts as failure instead
                        // of throwing.
                        BuildingListBean buildingListBean = JsonUtil.parseObject(response, BuildingListBean.class);

                        // An ecode of "0" passes the list to the view; any other code passes the
                        // server's msg to onFailed.
                        if ("0".equals(buildingListBean.getEcode())) {
                            view.onSuccess(buildingListBean.getData());
                        } else {
                            // The server's msg may be null, and it is passed on unchanged.
                            view.onFailed(buildingListBean.msg);
                        }
                    }
                });
    }
}
