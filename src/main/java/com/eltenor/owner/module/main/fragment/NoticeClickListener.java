/*
 * Handles taps on the notice card. A user with a house first, then the same per-view click
 * throttle as the fragment's other cards, before the notice list route opens. The join point part
 * describing onClick is built once in a static block and shared by all instances, and each click
 * wraps it with this listener and the view. Control runs from onClick to checkHouseAuth, then
 * throttledClickWithAspect, then throttledClick, and navigate runs at most once per click.
 */
package com.eltenor.owner.module.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.NeedHouseAuthAspect;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house2.HouseVerifyDialog;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.common.util.ActivityStackUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.runtime.reflect.Factory;

class NoticeClickListener implements View.OnClickListener {

    /**
     * This is static, so it is created once when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final HaiwenHomeFragment fragment;

    static {
        initJoinPoint();
    }

    NoticeClickListener(HaiwenHomeFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory builder = new Factory("HaiwenHomeFragment.java", NoticeClickListener.class);
        clickJoinPoint = builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.main.fragment.HaiwenHomeFragment$8",
                        "android.view.View", "v", "", "void"), 309);
    }

    private static void navigate(NoticeClickListener listener, View view, JoinPoint joinPoint) {
        // The fragment's activity at click time is used as the navigation context.
        ARouter.getInstance().build("/App/ActivityNoticeList").navigation(listener.fragment.getActivity());
    }

    // Skips the click if the same view was clicked too recently; tag -7 of the view holds its last click time.
    private static void throttledClick(NoticeClickListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // proceeded is set before each navigate call. The catch block therefore navigates only
        // when the failure came before any navigate, and never twice.
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    navigate(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                navigate(listener, view, proceedingJoinPoint);
                return;
            }
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                navigate(listener, view, proceedingJoinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                navigate(listener, view, proceedingJoinPoint);
                return;
            }
            // The click is throttled here: nothing opens and the stored time is kept.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                navigate(listener, view, proceedingJoinPoint);
            }
        }
    }

    private static void throttledClickWithAspect(NoticeClickListener listener, View view, JoinPoint joinPoint) {
        throttledClick(listener, view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Only users with a house continue to the notice list; the others get the house verification dialog.
    private static void checkHouseAuth(NoticeClickListener listener, View view, JoinPoint joinPoint,
            NeedHouseAuthAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        User user = UserManager.getInstance().getUser();
        if (user != null && user.isHasHouse()) {
            throttledClickWithAspect(listener, view, proceedingJoinPoint);
            return;
        }
        // Users without a house never reach the throttle. The dialog is shown on the top activity,
        // and nothing appears when that activity is not an AppCompatActivity.
        Activity activity = ActivityStackUtils.getTopActivity();
        if (activity instanceof AppCompatActivity) {
            new HouseVerifyDialog().showVerifyDialog((AppCompatActivity) activity);
        }
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, and the view as its only
        // argument, which checkHouseAuth passes on to the throttle.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        checkHouseAuth(this, v, joinPoint, NeedHouseAuthAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
