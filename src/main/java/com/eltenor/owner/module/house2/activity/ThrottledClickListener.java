/*
 * Click listener for the push-master switch that adds throttling before showing a toast. Each
 * click becomes a join point; a SkipThrottle annotation on the signature's method skips the time
 * check. Otherwise the clicked view's tag slot -7 keeps the time of the last accepted click, and
 * OnClickAspect decides whether enough time has passed. Accepted clicks store a new time and show
 * one of two toasts, chosen by whether the switch is open.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class ThrottledClickListener implements View.OnClickListener {

    /**
     * Reads the switch state and shows toasts; this is package-private access to the activity's
     * bound field.
     */
    final House2MemberAddActivity activity;

    ThrottledClickListener(House2MemberAddActivity activity) {
        this.activity = activity;
    }

    private static void showThrottleToast(ThrottledClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.activity.mPushMasterSwitch.isOpened()) {
            listener.activity.showToast("您已设置开门（闸）记录推送给户主");
        } else {
            listener.activity.showToast("户主将不会收到您的开启开门（闸）记录");
        }
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener and the clicked view as its one argument, which
        // findClickedView looks for.
        final JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        final ThrottledClickListener insObj = this;

        final OnClickAspect aspect = OnClickAspect.getInstance();
        final ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        /** aop start */
        boolean proceeded = false;
        try {
            // 检查是否有注解
            final Signature sig = pjp.getSignature();
            if (sig instanceof MethodSignature) {
                final Method method = ((MethodSignature) sig).getMethod();
                final boolean skipThrottle = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (skipThrottle) {
                    // 不检查防抖
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    showThrottleToast(insObj, v, pjp);
                    return;
                }
            }

            // 检查防抖
            final View clickedView = aspect.findClickedView(pjp.getArgs());
            // Without a view to store a time on, the click is always accepted.
            if (clickedView == null) {
                OnClickAspect.getTagKey();

                proceeded = true;
                showThrottleToast(insObj, v, pjp);
                return;
            }
            final Long lastTimestampObj = (Long) clickedView.getTag(-7);
            // The first click on a view has no stored time, so it is accepted and starts the
            // interval.
            if (lastTimestampObj == null) {
                // store current timestamp
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());

                proceeded = true;
                showThrottleToast(insObj, v, pjp);
                return;
            }

            // For example, a second click inside the interval changes neither the tag nor the
            // screen, so the toast is not repeated.
            if (aspect.isIntervalElapsed(lastTimestampObj)) {
                // click again after the interval, store current timestamp
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());

                proceeded = true;
                showThrottleToast(insObj, v, pjp);
                return;
            } else {
                // click too frequently
                OnClickAspect.getTagKey();
                String message = "throttle the click event, view id = " + clickedView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                showThrottleToast(insObj, v, pjp);
            }
        }


        /** aop end */
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticPart();
    }

    /**
     * Builds the onClick static part once; onClick uses it to make a new join point on every
     * click.
     */
    private static void initStaticPart() {
        Factory e = new Factory("House2MemberAddActivity.java", ThrottledClickListener.class);
        onClickStaticPart = e.makeSJP("method-execution", e.makeMethodSig("1", "onClick", "com.eltenor.owner.module.house2.activity.House2MemberAddActivity$2", "android.view.View", "v", "", "void"), 101);
    }
}
