/*
 * Handles taps on the fragment's header area. A user with a bound house gets a throttled click
 * that opens the about link from the fragment's current houseInfo in the in-app web view. Everyone
 * else gets the house verification dialog instead. The fragment is read at tap time, so the link
 * is whatever showCommonInfo last stored.
 */
package com.eltenor.owner.module.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.meltevel.community.common.util.ActivityStackUtils;
import com.meltevel.community.common.util.StringUtils2;

class AboutContainerClickListener implements View.OnClickListener {

    final DescriptionFragment fragment;

    AboutContainerClickListener(DescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 未绑定房屋的用户只会看到绑定提示
        User user = UserManager.getInstance().getUser();
        if (user != null && user.isHasHouse()) {
            throttleClick(view);
            return;
        }
        Activity activity = ActivityStackUtils.getTopActivity();
        if (activity instanceof AppCompatActivity) {
            new HouseVerifyDialog().showVerifyDialog((AppCompatActivity) activity);
        }
    }

    // 上次点击时间记在视图的tag中，间隔内的重复点击被忽略
    private void throttleClick(View view) {
        OnClickAspect aspect = OnClickAspect.getInstance();
        boolean proceeded = false;
        try {
            // If no clicked view can be resolved there is nowhere to keep a timestamp, so the
            // click runs without throttling.
            View target = aspect.findClickedView(new Object[]{view});
            if (target == null) {
                proceeded = true;
                handleClick(view);
                return;
            }
            // A tag that is not a Long fails this cast, and the catch block below still runs the
            // click.
            Long lastClickTime = (Long) target.getTag(-7);
            if (lastClickTime == null || aspect.isIntervalElapsed(lastClickTime)) {
                // The time is recorded before handleClick runs, so a click whose handling throws
                // still starts a new interval.
                target.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                handleClick(view);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // The flag stops a failure inside handleClick from running it twice. A failure in the
            // bookkeeping before it still lets the click through.
            if (!proceeded) {
                handleClick(view);
            }
        }
    }

    private void handleClick(View view) {
        // Missing house info, missing about info or an empty link each turn the tap into a silent
        // no-op.
        if (fragment.houseInfo != null && fragment.houseInfo.getAboutInfo() != null) {
            if (!StringUtils2.isEmpty(fragment.houseInfo.getAboutInfo().getLink())) {
                WebViewEx.navigation(fragment.houseInfo.getAboutInfo().getLink(), true);
            }
        }
    }
}
