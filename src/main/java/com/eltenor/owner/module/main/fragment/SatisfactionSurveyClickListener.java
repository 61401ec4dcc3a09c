/*
 * Handles taps on the evaluation area. A user with a bound house gets a throttled tap that opens a
 * satisfaction survey dialog for the fragment's current evaluation; anyone else gets the house
 * verification dialog. The dialog receives a SurveyCallback holding this listener, and through it
 * a submitted survey reaches the fragment's presenter to reload the evaluation.
 */
package com.eltenor.owner.module.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.feature.house.dialog.SatisfactionSurvey;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.common.util.ActivityStackUtils;

class SatisfactionSurveyClickListener implements View.OnClickListener {

    final DescriptionFragment fragment;

    SatisfactionSurveyClickListener(DescriptionFragment fragment) {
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
            // Without a resolvable clicked view the tap is handled unthrottled.
            View target = aspect.findClickedView(new Object[]{view});
            if (target == null) {
                proceeded = true;
                handleClick(view);
                return;
            }
            Long lastClickTime = (Long) target.getTag(-7);
            // Taps inside the interval are dropped, so a quick double tap opens one dialog.
            if (lastClickTime == null || aspect.isIntervalElapsed(lastClickTime)) {
                target.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                handleClick(view);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // A failure before handleClick still lets the tap through; a failure inside it is not
            // retried.
            if (!proceeded) {
                handleClick(view);
            }
        }
    }

    private void handleClick(View view) {
        // evaluate is null until showEvaluate stores one and again after showTitle clears it, so
        // in those windows the tap only shows this toast.
        if (fragment.evaluate == null) {
            fragment.showToastIfNotEmpty("暂未发布满意度调查");
            return;
        }
        // A new dialog is built on each tap with the evaluation held at that moment.
        new SatisfactionSurvey(fragment.getAppCompatActivity(), fragment.evaluate, new SurveyCallback(this)).show();
    }
}
