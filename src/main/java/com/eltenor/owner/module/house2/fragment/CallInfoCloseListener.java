/*
 * Dismisses the call info dialog when its close control is clicked, but only after a click
 * throttle built on AspectJ join point objects and OnClickAspect. onClick builds a join point for
 * the click, handleThrottledClick decides whether to let it through, and proceedClick does the
 * actual dismiss. The throttle state lives on the clicked View as a tag holding the time of the
 * last accepted click, so any code reading that tag key shares it. CallInfoDialog creates a new
 * listener on each bind and hands it the dialog to close.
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

class CallInfoCloseListener implements View.OnClickListener {

    final CallInfoDialog callInfoDialog;

    final CustomDialog dialog;

    CallInfoCloseListener(CallInfoDialog callInfoDialog, CustomDialog dialog) {
        this.callInfoDialog = callInfoDialog;
        this.dialog = dialog;
    }

    /**
     * Static description of the onClick execution, built once by the static initializer and reused
     * for every join point made in onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("HouseCardFragment.java", CallInfoCloseListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.house2.fragment.HouseCardFragment$1$1", "android.view.View", "v", "", "void"), 122);
    }

    /**
     * Runs the real click work by dismissing the dialog this listener was created with.
     */
    private static final void proceedClick(CallInfoCloseListener callInfoCloseListener, View v, JoinPoint joinPoint) {
        callInfoCloseListener.dialog.dismiss();
    }


    /**
     * Calls proceedClick in four cases: the join point's method carries SkipThrottle, no clicked
     * view is found in the arguments, the view has no stored click time yet, or isIntervalElapsed
     * accepts the stored time. Otherwise the click is dropped. Example: a first click finds no
     * tag, stores the current time and dismisses; a second click proceeds only if
     * isIntervalElapsed on that stored time returns true, and then the tag is refreshed to the new
     * time.
     */
    private static final void handleThrottledClick(CallInfoCloseListener callInfoCloseListener, View v, JoinPoint joinPoint, OnClickAspect onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set before each proceedClick call, so a throwable raised inside proceedClick does not
        // make the fallback below run it a second time.
        boolean proceeded = false;
        try {
            Signature sig = proceedingJoinPoint.getSignature();
            if (sig instanceof MethodSignature) {
                Method targetMethod = ((MethodSignature) sig).getMethod();

                boolean skipThrottle = (targetMethod != null) && targetMethod.isAnnotationPresent(SkipThrottle.class);
                if(skipThrottle) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    proceedClick(callInfoCloseListener, v, proceedingJoinPoint);
                    return;
                }
            }
            View targetView = onClickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if(targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                proceedClick(callInfoCloseListener, v, proceedingJoinPoint);
                return;
            }

            // The tag under key -7 holds the millisecond time of the last accepted click. A value
            // of another type there makes this cast throw, which leads into the catch and then to
            // the fallback.
            Long lastCallTime = (Long) targetView.getTag(-7);

            if (lastCallTime == null) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                proceedClick(callInfoCloseListener, v, proceedingJoinPoint);
                return;
            }

            boolean isExceedTimeLimit = onClickAspect.isIntervalElapsed(lastCallTime);

            if (isExceedTimeLimit) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                proceedClick(callInfoCloseListener, v, proceedingJoinPoint);
                return;
            }

            // On the throttled path nothing runs and proceeded stays false, but returning here
            // keeps the fallback below from being reached.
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
            proceedClick(callInfoCloseListener, v, proceedingJoinPoint);
        }
    }


    @Override
    public void onClick(View v) {
        // Builds the runtime join point from the static part, with this listener as both this and
        // target and the clicked view as the only argument, which findClickedView later searches.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);

        OnClickAspect onClickAspect = OnClickAspect.getInstance();
        // Factory.makeJP returns AspectJ's join point implementation, which also implements
        // ProceedingJoinPoint, so this cast holds.
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        handleThrottledClick(this, v, joinPoint, onClickAspect, proceedingJoinPoint);
    }
}
