/*
 * Handles taps on the main screen's central open-door button by choosing one door-opening route
 * from the user's house binding and granted features. Without a user record or a bound house it
 * shows the house verification dialog on the top activity. When an auth config exists, more than
 * one of the three door features opens a menu dialog; otherwise the single granted one is launched
 * directly. The OpenDoor route asks MainActivity's permission service for location, GPS and
 * Bluetooth access and passes the door opening as that request's confirm callback.
 */
package com.eltenor.owner.module.main.activity;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;
import com.eltenor.owner.R;
import com.eltenor.owner.auth.AuthConfig;
import com.eltenor.owner.auth.AuthConstant;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.house.dialog.OpenDoorDialog;
import com.eltenor.owner.passcode.presenter.PasscodeDialogPresenter;
import com.eltenor.owner.module.door.DoorPresenter;
import com.eltenor.owner.platform.door.DoorManager;
import com.eltenor.owner.platform.permission.bean.PermissionExtra;
import com.eltenor.owner.platform.permission.bean.PermissionItem;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.common.util.ActivityStackUtils;
import com.meltevel.community.common.util.ViewUtils;

class DebouncingClickListener extends ViewUtils.OnSingleClickListener {

    @Override
    public void onSingleClick(View v) {
        // Door opening is only available to users with a bound house
        User user = UserManager.getInstance().getUser();
        if (user == null || !user.isHasHouse()) {
            // The dialog needs an AppCompatActivity, so when the top activity is any other kind
            // the tap does nothing.
            Activity topActivity = ActivityStackUtils.getTopActivity();
            if (topActivity instanceof AppCompatActivity) {
                new HouseVerifyDialog().showVerifyDialog((AppCompatActivity) topActivity);
            }
            return;
        }
        AuthConfig authConfig = App.getInstance().getAuthConfig();
        // Without an auth config no route can be chosen, so the tap is ignored.
        if (authConfig == null) {
            return;
        }
        // Example: OpenDoor and PassCode both granted gives a count of 2 and shows the menu; only
        // PassCode gives 1 and falls through to the single-route checks below.
        if (authConfig.hasPermissionSize(AuthConstant.OpenDoor, AuthConstant
                .RemoteOpenDoor, AuthConstant.PassCode) > 1) {
            OpenDoorDialog.create()
                    .loadMenus()
                    .show(activity.getAppCompat());
        } else {
            if (authConfig.hasPermission(AuthConstant.OpenDoor)) {
                // A fresh DoorManager is built on each tap with the current mobile and captured by
                // the lambda below, so openDoor is invoked only through the permission request's
                // callback.
                DoorManager doorManager = new DoorManager(activity.getAppCompat(), new DoorPresenter(activity.getContext()), UserManager.getInstance().getMobile());
                PermissionExtra permissionExtra = new PermissionExtra(activity.getString(R.string.request_permission),
                        activity.getString(R.string.permission_open_door_info),
                        activity.getString(R.string.permission_open_door_confirm), () -> {
                    doorManager.openDoor();
                });
                // permissionService is assigned in MainActivity.onInitView before initBottomNav
                // creates this listener, so it is set by the time a tap arrives.
                activity.permissionService.requestPermissions(activity.getAppCompat(), permissionExtra,
                        new PermissionItem(activity.getString(R.string.permission_item_get_location_title),
                                activity.getString(R.string.permission_item_get_location_label),
                                new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                }),
                        new PermissionItem(activity.getString(R.string.permission_item_open_gps_title),
                                activity.getString(R.string.permission_item_open_gps_label),
                                new String[]{
                                        "PERMISSION_GPS"
                                }),
                        new PermissionItem(activity.getString(R.string.permission_item_open_blue_tooth_title),
                                activity.getString(R.string.permission_item_open_blue_tooth_label),
                                new String[]{
                                        "PERMISSION_BLUETOOTH"
                                })
                );
            } else if (authConfig.hasPermission(AuthConstant.RemoteOpenDoor)) {
                ARouter.getInstance().build("/App/ActivityRemoteDoorRemoteOpenDoor").navigation();
            } else if (authConfig.hasPermission(AuthConstant.PassCode)) {
                PasscodeDialogPresenter.show(activity.getAppCompat());
            }
        }
    }

    /**
     * Supplies context, strings, the AppCompat host and the permission service for every route.
     */
    final MainActivity activity;

    DebouncingClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
