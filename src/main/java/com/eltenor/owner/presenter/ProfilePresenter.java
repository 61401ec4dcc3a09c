/*
 * Loads the logged-in user's profile and store settings through Rx requests bound to the view's
 * lifecycle, and pushes the results onto a StoreView on the main thread. loadRegUserInfo fetches
 * the registered user record, copies its profile fields onto the cached UserManager user, saves
 * that user through the routed UserService and shows it. loadStoreConfigs fetches the store
 * configurations for the user's punitId and shows the first one. Each request's errors go to a
 * matching handler, which passes an error code and message to the view. onDestroy clears the view
 * so late callbacks do nothing.
 */
package com.eltenor.owner.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;
import com.eltenor.owner.api.GoodsApi;
import com.eltenor.owner.api.UserApi;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.goods.StoreConfig;
import com.eltenor.owner.house.view.ActionView;
import com.eltenor.owner.house.view.StoreView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.CollectionUtils;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * 个人
 */

public class ProfilePresenter implements ActionView {

    /**
     * Set to null by onDestroy; each result handler checks it before touching the view.
     */
    private StoreView view;

    public ProfilePresenter(StoreView view) {
        this.view = view;
    }

    private void onUserLoadError(Throwable error) throws Throwable {
        if (view == null) {
            return;
        }
        // rxhttp's ParseException carries a server error code, so the code is shown with the
        // message; other errors get an empty code.
        if (error instanceof ParseException) {
            ParseException parseException = (ParseException) error;
            String errorCode = parseException.getErrorCode();
            String errorMsg = parseException.getMessage();
            view.showStoreName(errorCode, errorMsg);
        } else {
            view.showStoreName("", error.getMessage());
        }
    }

    /**
     * Same split as onUserLoadError, but reports through showStoreAddress.
     */
    private void onStoreConfigError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        if (throwable instanceof ParseException) {
            ParseException parseException = (ParseException) throwable;
            String errorCode = parseException.getErrorCode();
            String errorMsg = parseException.getMessage();
            view.showStoreAddress(errorCode, errorMsg);
        } else {
            view.showStoreAddress("", throwable.getMessage());
        }
    }

    private void onUserLoaded(User regUser) throws Throwable {
        if (view == null) {
            return;
        }
        // A null record shows a failure text but does not return, so the cached user below is
        // still shown, unchanged.
        if (regUser == null) {
            view.showStoreName("", "加载失败");
        }
        // The UserService is looked up by its ARouter path on every call.
        UserService mService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
        User user = UserManager.getInstance().getUser();
        if (regUser != null) {
            user.setHeadUrl(regUser.getHeadUrl());
            user.setFacePicUrl(regUser.getFacePicUrl());
            user.setFacePicState(regUser.getFacePicState());
            user.setRealName(regUser.getRealName());
            user.setNickName(regUser.getNickName());
            user.setGender(regUser.getGender());
            ConfigLogger.put("mobile", regUser.getMobile());
            user.setMobile(regUser.getMobile());

            // Only the copied fields change; any other fields of the cached user are saved as they
            // were.
            mService.saveUser(user);  //保存数据到本地
        }
        view.showUser(user);
    }

    private void onStoreConfigLoaded(List<StoreConfig> configs) throws Throwable {
        if (view == null) {
            return;
        }
        // A null or empty list clears the address with two empty strings; otherwise only the first
        // entry is shown, so with three configs only configs.get(0) appears.
        if (CollectionUtils.isEmpty(configs)) {
            view.showStoreAddress("", "");
            return;
        }
        view.showStoreConfig(configs.get(0));
    }

    @Override
    public void loadStoreConfigs() {
        User user = App.getInstance().getLoginUser();
        // Without a logged-in user no request is made and the view is not told.
        if (user == null) {
            return;
        }
        // RxLife.toMain delivers results on the main thread and ties the subscription to the
        // view's lifecycle owner.
        GoodsApi.listStoreConfigs(view.getLifecycleOwner(), user.getPunitId())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onStoreConfigLoaded, this::onStoreConfigError);

    }

    @Override
    public void loadRegUserInfo() {
        UserApi.getRegUserInfo(view.getLifecycleOwner())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onUserLoaded, this::onUserLoadError);
    }


    @Override
    public void onDestroy() {
        this.view = null;
    }

}
