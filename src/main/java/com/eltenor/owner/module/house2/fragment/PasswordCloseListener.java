/*
 * Dismisses the house password dialog when its close control is clicked, passing each click
 * through the same time-based throttle that the other dialog listeners here use. onClick wraps the
 * click in an AspectJ join point. handleThrottledClick then uses a SkipThrottle annotation,
 * OnClickAspect and a timestamp tag on the clicked View to decide whether to proceed, and
 * proceedClose performs the dismiss. Because the timestamp is stored on the View, repeated clicks
 * on the same close control share one throttle window. PasswordDialog creates a new instance on
 * each bind.
 */
package com.eltenor.owner.module.house2.fragment;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.kongzue.dialogx.dialogs.CustomDialog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class PasswordCloseListener implements View.OnClickListener {

    final PasswordDialog passwordDialog;

    /**
     * Built once when the class loads; every onClick reuses it to make a fresh join point carrying
     * the current view.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final CustomDialog dialog;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("HouseCardFragment.java", PasswordCloseListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.house2.fragment.HouseCardFragment$2$2", "android.view.View", "v", "", "void"), 176);
    }

    /**
     * Closes the CustomDialog passed in at construction, which is the dialog PasswordDialog bound.
     */
    private static final void proceedClose(PasswordCloseListener passwordCloseListener, View v, JoinPoint joinPoint) {
        passwordCloseListener.dialog.dismiss();
    }


    /**
     * The checks run in order: the annotation first, then a missing view, then the timestamp test,
     * and only a stored time that isIntervalElapsed rejects drops the click. Example: with the tag
     * empty, the current time is stored and the dialog closes. On a repeat click,
     * isIntervalElapsed receives that stored time, and if it returns false the method returns with
     * nothing done and the tag unchanged.
     */
    private static final void handleThrottledClick(PasswordCloseListener passwordCloseListener, View v, JoinPoint joinPoint, OnClickAspect onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean proceeded = false;
        try {
            Signature sig = proceedingJoinPoint.getSignature();
            if (sig instanceof MethodSignature) {
                Method targetMethod = ((MethodSignature) sig).getMethod();

                boolean skipThrottle = (targetMethod != null) && targetMethod.isAnnotationPresent(SkipThrottle.class);
                if(skipThrottle) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    proceedClose(passwordCloseListener, v, proceedingJoinPoint);
                    return;
                }
            }
            View targetView = onClickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if(targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                proceedClose(passwordCloseListener, v, proceedingJoinPoint);
                return;
            }

            // Reads the last accepted click time in milliseconds from tag key -7, the same key
            // written below and by the other listeners in this package.
            Long lastCallTime = (Long) targetView.getTag(-7);

            if (lastCallTime == null) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                proceedClose(passwordCloseListener, v, proceedingJoinPoint);
                return;
            }

            boolean isExceedTimeLimit = onClickAspect.isIntervalElapsed(lastCallTime);

            // Only an accepted click refreshes the tag, so a stream of rapid taps is measured from
            // the last click that went through, not from the latest tap.
            if (isExceedTimeLimit) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                proceedClose(passwordCloseListener, v, proceedingJoinPoint);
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
            proceedClose(passwordCloseListener, v, proceedingJoinPoint);
        }
    }


    @Override
    public void onClick(View v) {
        // The clicked view becomes the join point's single argument, which is where
        // findClickedView looks for it.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);

        OnClickAspect onClickAspect = OnClickAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        handleThrottledClick(this, v, joinPoint, onClickAspect, proceedingJoinPoint);
    }

    /**
     * Both references are set once; dialog is the object that proceedClose dismisses.
     */
    PasswordCloseListener(PasswordDialog passwordDialog, CustomDialog dialog) {
        this.passwordDialog = passwordDialog;
        this.dialog = dialog;
    }
}
