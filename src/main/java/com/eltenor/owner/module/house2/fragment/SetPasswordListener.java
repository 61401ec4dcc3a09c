/*
 * Handles the set-password button of the password dialog: after a click throttle, it opens the
 * house code edit screen through ARouter and closes the dialog. onClick creates an AspectJ join
 * point for the click, handleThrottledClick applies the SkipThrottle, missing-view and timestamp
 * checks with OnClickAspect, and proceedSetPassword does the navigation. The screen is started for
 * result with request code 100 from the fragment's activity, and
 * HouseCardFragment.onActivityResult handles the returned code. The listener reaches the house
 * through passwordDialog.fragment.
 */
package com.eltenor.owner.module.house2.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.kongzue.dialogx.dialogs.CustomDialog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class SetPasswordListener implements View.OnClickListener {

    final PasswordDialog passwordDialog;

    /**
     * Shared by all instances; set in the static initializer and read in onClick to make each
     * click's join point.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final CustomDialog dialog;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("HouseCardFragment.java", SetPasswordListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.house2.fragment.HouseCardFragment$2$1", "android.view.View", "v", "", "void"), 167);
    }

    /**
     * Sends the house as the "data" extra and starts navigation from the fragment's activity with
     * request code 100, then dismisses the dialog; the edit screen's result comes back under that
     * request code.
     */
    private static final void proceedSetPassword(SetPasswordListener setPasswordListener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/App/ActivityHouseCodeEdit").withSerializable("data", setPasswordListener.passwordDialog.fragment.house).navigation(setPasswordListener.passwordDialog.fragment.getActivity(), 100);
        setPasswordListener.dialog.dismiss();
    }


    /**
     * Uses the same gate as the close listeners. The click proceeds on SkipThrottle, when no
     * clicked view is found in the arguments, on a first click, or when isIntervalElapsed accepts
     * the stored time, and each proceed records the current time on the view. The gate matters
     * here because each accepted click starts a new navigation.
     */
    private static final void handleThrottledClick(SetPasswordListener setPasswordListener, View v, JoinPoint joinPoint, OnClickAspect onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean proceeded = false;
        try {
            Signature sig = proceedingJoinPoint.getSignature();
            if (sig instanceof MethodSignature) {
                Method targetMethod = ((MethodSignature) sig).getMethod();

                boolean skipThrottle = (targetMethod != null) && targetMethod.isAnnotationPresent(SkipThrottle.class);
                if(skipThrottle) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    proceedSetPassword(setPasswordListener, v, proceedingJoinPoint);
                    return;
                }
            }
            View targetView = onClickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if(targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                proceedSetPassword(setPasswordListener, v, proceedingJoinPoint);
                return;
            }

            // The last accepted click time, in milliseconds, is kept on the view under tag key -7.
            Long lastCallTime = (Long) targetView.getTag(-7);

            if (lastCallTime == null) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                proceedSetPassword(setPasswordListener, v, proceedingJoinPoint);
                return;
            }

            boolean isExceedTimeLimit = onClickAspect.isIntervalElapsed(lastCallTime);

            if (isExceedTimeLimit) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                proceedSetPassword(setPasswordListener, v, proceedingJoinPoint);
                return;
            }

            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + targetView.getId();
            return;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();
        }
        // 出错时仍执行点击
        if (!proceeded) {
            proceedSetPassword(setPasswordListener, v, proceedingJoinPoint);
        }
    }


    @Override
    public void onClick(View v) {
        // Wraps this listener and the clicked view in a join point so handleThrottledClick can
        // recover the view from its arguments.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);

        OnClickAspect onClickAspect = OnClickAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        handleThrottledClick(this, v, joinPoint, onClickAspect, proceedingJoinPoint);
    }

    /**
     * passwordDialog is kept so that fragment.house and the fragment's activity are read at click
     * time, not at construction.
     */
    SetPasswordListener(PasswordDialog passwordDialog, CustomDialog dialog) {
        this.passwordDialog = passwordDialog;
        this.dialog = dialog;
    }
}
