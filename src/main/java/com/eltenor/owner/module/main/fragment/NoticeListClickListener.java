/*
 * Click handler for the home screen's announcement row. Users with a verified house go to the
 * notice list page; anyone else, including a logged-out user, gets the house-verification dialog.
 */
package com.eltenor.owner.module.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.common.util.ActivityStackUtils;

class NoticeListClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    NoticeListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 未认证房屋时提示认证
        User user = UserManager.getInstance().getUser();
        if (user == null || !user.isHasHouse()) {
            // The dialog needs an AppCompatActivity, so it is shown on the top activity of the
            // stack only if that activity is one. In either case navigation is skipped.
            Activity activity = ActivityStackUtils.getTopActivity();
            if (activity instanceof AppCompatActivity) {
                new HouseVerifyDialog().showVerifyDialog((AppCompatActivity) activity);
            }
            return;
        }
        ARouter.getInstance().build("/App/ActivityNoticeList").navigation(fragment.getActivity());
    }
}
