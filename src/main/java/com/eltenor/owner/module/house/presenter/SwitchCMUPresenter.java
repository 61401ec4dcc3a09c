/*
 * Loads the user's residential units, drops entries that share a punit id, and shows the rest
 * through a SwitchCMUView. It also switches the current unit on the server; on ecode "0" it stores
 * the returned unit key on the cached User before reporting success. saveSelectedPunit copies a
 * chosen Punit onto the User and saves it locally without any request. Every write to the User
 * goes through UserManager's instance and the user service resolved by ARouter route path. The
 * requests are skipped when no user is signed in.
 */
package com.eltenor.owner.module.house.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.Punit;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.CommonBean;
import com.eltenor.owner.bean.PunitListBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.house.callback.SwitchCMUView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.HashMap;
import java.util.List;

/**
 *     @desc  切换小区Presenter
 */

public class SwitchCMUPresenter {
    private static String TAG = "SwitchCMUPresenter";

    private Context context;
    private SwitchCMUView view ;

    public SwitchCMUPresenter(Activity activity, SwitchCMUView switchCMUView) {
        this.context = activity;
        this.view = switchCMUView;
    }


    /**
     *   去重
     */
    private List<Punit> removeDuplicates(List<Punit> data) {
        // Works in place on the list it is given and returns that same list, keeping the first
        // entry for each id; for ids [5,7,5,5], i=0 removes index 3, then index 2, which leaves
        // [5,7].
        for (int i = 0; i < data.size(); i++) {
            // j counts down from the end, so removing index j never shifts an element that is
            // still to be checked.
            for (int j = data.size() - 1; j > i; j--) {
                // Entries count as duplicates when their getPunitId values compare equal with ==.
                if (data.get(i).getPunitId() == data.get(j).getPunitId()) {
                    data.remove(j);
                }
            }
        }
        return data;
    }

    /**
     * 加载房屋列表
     */
    public void loadHouseList() {
        User user = UserManager.getInstance().getUser();
        if (user == null) return;

        HashMap<String, String> map = new HashMap<String, String>();
        // punitId is sent as an empty string, so no unit id narrows the request.
        map.put("punitId", "");

        String data = JsonUtil2.toJsonObject(map).toString();
        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_PUNIT_LIST_BY_RUID, data,
                new ResponseCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        PopTipHelper.showPopTip(R.string.txt_getHouseList_failure);
                        Logger.debug(TAG, "---> getHouseList onFailure ");
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.debug(TAG, "---> getHouseList response:" + response);

                        PunitListBean punitListBean = JsonUtil.parseObject(response, PunitListBean.class);

                        if ("0".equals(punitListBean.getEcode())) {
                            // 去重处理
                            List<Punit> distinctData = removeDuplicates(punitListBean.getData());
                            view.onPunitsLoadSuccess(distinctData);
                        } else {
                            // Server rejection passes the server's msg, which may be null.
                            view.onError(punitListBean.msg);
                        }
                    }
                });
    }

    /**
     * 保存选中小区
     */
    public void saveSelectedPunit(Punit punit) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // Marks the user as bound (1), then overwrites id, name, address and key, all saved in
            // one call.
            user.setIsHasHouse(1);// 是否绑定
            user.setPunitId(punit.getPunitId());
            user.setPunitName(punit.getName());
            user.setPunitAddress(punit.getAddress());
            user.setPunitKey(punit.getUnitKey());

            // The user service is looked up by route path on each save.
            UserService userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
            userService.saveUser(user);
        }
    }

    /**
     *  更新用户的小区Key
     */
    public void updateUnitKey(CommonBean bean) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // Only the key changes; unlike the add presenter's updateUnit, the stored unit name is
            // kept.
            user.setPunitKey(bean.data.unitKey);
            UserService userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
            userService.saveUser(user);
        }
    }


    /**
     *  上传当前操作小区
     */
    public void uploadCurrentCmu(Long CUId)  {
        User user = UserManager.getInstance().getUser();
        // The user is only checked as a guard; the body carries just punitId, and a null CUId is
        // sent as "null".
        if (user == null) return;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("punitId",String.valueOf(CUId));

        String data = JsonUtil2.toJsonObject(map).toString();
        FileUploader.getInstance().postData(ApiEndpoints.PATH_UPDATE_CUR_PUNIT, data,
                new ResponseCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        Logger.e(TAG, "---> upload current CMU onFailure ");
                        // A null exception falls back to the fixed text; otherwise the exception's
                        // own message, which may be null, goes to the view.
                        view.onSwitchFailed(null!=exception?exception.getMessage():"切换失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.e(TAG, "---> upload current CMU response:" + response);
                        CommonBean commonBean = JsonUtil.parseObject(response, CommonBean.class);

                        if ("0".equals(commonBean.ecode)) {
                            // The key is saved first, so the cached user already holds it when
                            // onSwitchSuccess runs.
                            updateUnitKey(commonBean);
                            view.onSwitchSuccess(commonBean);
                        } else {
                            // Server rejection passes the fixed text, not the server's msg, and
                            // the cached user is left unchanged.
                            view.onSwitchFailed( "切换失败");
                        }


                    }
                });
    }

}
