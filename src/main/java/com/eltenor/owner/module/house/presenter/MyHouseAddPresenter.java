/*
 * Sends the request that binds the signed-in user to a chosen house, and reports the outcome to a
 * HouseAddView. It also posts the user's current residential unit id. When the server answers that
 * post with ecode "0", it copies the returned unit key and name onto the cached User and saves it
 * through the user service found by ARouter. Both requests return early and send nothing when
 * UserManager holds no user. Every result arrives later through a ResponseCallback, never as a
 * return value.
 */
package com.eltenor.owner.module.house.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.CommonBean;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.house.callback.HouseAddView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.HashMap;

/**
 *     @desc  添加房屋Presenter
 */

public class MyHouseAddPresenter {
    private static String TAG = "MyHouseAddPresenter";
    private HouseAddView view;
    private Context context;
    private String[] cityNames;

    public MyHouseAddPresenter(Activity activity, HouseAddView myHouseAddView) {
        this.context = activity;
        this.view = myHouseAddView;
        // 获取城市名称列表
        cityNames = context.getResources().getStringArray(R.array.city_name);
    }

    /**
     * 更新单元信息
     */
    private void updateUnit(CommonBean bean) {
        // Changes the User object that UserManager returns and then persists it; if no user is
        // signed in, the server's key and name are dropped.
        User user = UserManager.getInstance().getUser();
        if (user == null) return;

        // bean.data is only read here after uploadCurrentCmu has seen ecode "0".
        user.setPunitKey(bean.data.unitKey);
        user.setPunitName(bean.data.unitName);
        // The user service is looked up by its route path on each save.
        UserService userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
        userService.saveUser(user);
    }


    /**
     *  添加房屋
     */
    public void addHouse(PunitHouse house) {
        User user = UserManager.getInstance().getUser();
        if (null == user) return;

        // Each id is turned into text with String.valueOf, and the mobile comes from the signed-in
        // user, not from house; the map becomes a JSON object string for the POST body.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("punitId", String.valueOf(house.getPunitId()));
        map.put("buId", String.valueOf(house.getBuId()));
        map.put("burId", String.valueOf(house.getBurId()));
        map.put("mobile", user.getMobile());

        // Logs the whole request map, mobile number included, at error level.
        Logger.e(TAG,"---> addHouse dataMap:" + map);
        String data = JsonUtil2.toJsonObject(map).toString();

        FileUploader.getInstance().postData(ApiEndpoints.PATH_ADD_HOUSE, data,
                new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                // A transport failure shows a pop tip and never reaches the view. A server-side
                // rejection reaches onHouseAddResult with its status code.
                PopTipHelper.showPopTip(R.string.txt_getHouseList_failure);
                Logger.e(TAG,"---> addHouse onFailure");
            }

            @Override
            public void onResponse(String response) {
                Logger.e(TAG,"---> addHouse response:" + response);
                // ResponseBean.get decides success; on success only the message is passed on.
                ResponseBean resposeBean = ResponseBean.get(response);
                if (resposeBean.isSuccess()) {
                    view.onAddSuccess(resposeBean.getMessage());
                } else { // 失败

                    // The view gets the server's status code along with its message.
                    view.onHouseAddResult(resposeBean.getStatusCode(),resposeBean.getMessage());

                }
            }
        });
    }


    /**
     *  上传当前操作小区
     */
    public void uploadCurrentCmu(Long CMUId) {
        // The user is only checked as a guard; the body carries just punitId, e.g. 12L becomes the
        // value "12" and a null CMUId becomes "null".
        User user = UserManager.getInstance().getUser();
        if (user == null) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("punitId",String.valueOf(CMUId));

        String data = JsonUtil2.toJsonObject(map).toString();
        FileUploader.getInstance().postData(ApiEndpoints.PATH_UPDATE_CUR_PUNIT, data,
                new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                // The failure is only logged, so the cached user stays unchanged and the view is
                // not told.
                Logger.debug(TAG,"---> upload current CMU onFailure ");
            }

            @Override
            public void onResponse(String response) {
                Logger.debug(TAG,"---> upload current CMU response:" + response);
                CommonBean commonBean = JsonUtil.parseObject(response, CommonBean.class);

                // Any other ecode leaves the cached user untouched.
                if ("0".equals(commonBean.ecode)) updateUnit(commonBean);
            }
        });
    }
}
