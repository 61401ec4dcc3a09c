/*
 * Handles clicks on the property contact feedback view by opening the property-service feedback
 * route, unless the same view was accepted too recently. onClick wraps the click in an AspectJ
 * join point built from the shared static signature and passes it, with OnClickAspect, to
 * afterThrottleClick. That method lets the click through when the method carries SkipThrottle,
 * when no clicked view is found, on a view's first click, or once the aspect reports that the
 * interval has elapsed. Each accepted time is stored as a Long tag under key -7. Any other click
 * is dropped, and an exception thrown before navigation still navigates.
 */
package com.eltenor.owner.module.property.activity.contact;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.em.common.FeedbackTypeEm;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class ThrottledClickListener implements View.OnClickListener {

    /**
     * Kept so navigateToFeedback can start the feedback route from this activity.
     */
    final PropertyContactActivity activity;

    ThrottledClickListener(PropertyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The join point has this listener as its target and v as its only argument, which
        // findClickedView searches for the clicked view.
        JoinPoint jp = Factory.makeJP(pointcut, this, this, v);
        afterThrottleClick(this, v, jp, OnClickAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    /**
     * Built once in the static block below and shared by every instance and every click.
     */
    private static JoinPoint.StaticPart pointcut;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory builder = new Factory("PropertyContactActivity.java", ThrottledClickListener.class);
        pointcut = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.property.activity.contact.PropertyContactActivity$1", "android.view.View", "v", "", "void"), 73);
    }

    private static final void navigateToFeedback(ThrottledClickListener host, View v, JoinPoint jp) {
        Postcard postcard = ARouter.getInstance().build("/App/ActivityCommonFeedback")
                .withInt("feedbackType", FeedbackTypeEm.PropertyService.getCode());

        postcard.navigation(host.activity.getActivity());
    }

    // Woven click throttle: dispatches the click unless the same view was clicked within the interval
    private static final void afterThrottleClick(ThrottledClickListener host, View v, JoinPoint jp, OnClickAspect aspect, ProceedingJoinPoint pjp) {
        boolean proceeded = false;
        try {
            Signature signature = pjp.getSignature();
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                // A SkipThrottle annotation on the signature's method bypasses the throttle and
                // navigates at once.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    navigateToFeedback(host, v, pjp);
                    return;
                }
            }

            View view = aspect.findClickedView(pjp.getArgs());
            // With no clicked view among the arguments there is nothing to hold a timestamp, so
            // the click goes through.
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                navigateToFeedback(host, v, pjp);
                return;
            }

            // The last accepted click time is stored on the view itself, so each view is throttled
            // on its own. A first click has no tag and always proceeds.
            Long lastClickTime = (Long) view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                navigateToFeedback(host, v, pjp);
                return;
            }

            // When the aspect accepts lastClickTime as old enough, the stored time is renewed and
            // navigation runs.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                navigateToFeedback(host, v, pjp);
                return;
            }
            // Falling through to here drops the click. The stored time is not renewed, so the
            // window still counts from the last accepted click.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + view.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // proceeded is set before each navigation call, so an exception thrown from
            // navigateToFeedback itself does not trigger a second attempt.
            if (!proceeded) {
                navigateToFeedback(host, v, pjp);
            }
        }
    }
}
