/*
 * Runs the check button's click through a throttle and, if the click is allowed, opens the verify
 * screen for the activity's current article id. onClick wraps the call in an AspectJ join point
 * and passes it to throttleClick with the OnClickAspect singleton. The click proceeds for a method
 * annotated SkipThrottle, when no clicked view is found, on the first click, or once the aspect's
 * interval has elapsed; otherwise it is dropped. The time of the last accepted click lives in the
 * view's tag under key -7.
 */
package com.eltenor.owner.module.article;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

class ArticleVerifyClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    ArticleVerifyClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Static join point of onClick, used by the click throttling aspect.
     *
     * @see com.eltenor.owner.aspect.OnClickAspect
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer; every click reuses this static part.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ArticleDetailActivity.java", ArticleVerifyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.article.ArticleDetailActivity$3", "android.view.View", "v", "", "void"), 312);
    }

    /**
     * Reads articleId at click time, so a detail reloaded after onNewIntent is verified with its
     * new id.
     */
    private static final void navigateToVerify(ArticleVerifyClickListener articleVerifyClickListener, View view, org.aspectj.lang.JoinPoint aj$thisJoinPoint) {
        ARouter.getInstance().build("/App/ActivityArticleVerify")
            .withString("id", articleVerifyClickListener.activity.articleId)
            .navigation(articleVerifyClickListener.activity.getActivity());
    }

    private static final void throttleClick(ArticleVerifyClickListener articleVerifyClickListener, View view, org.aspectj.lang.JoinPoint aj$thisJoinPoint, OnClickAspect aspectOfAClick, org.aspectj.lang.ProceedingJoinPoint aj$target) {
        // Set before navigating, so the catch block does not navigate a second time if the
        // navigation itself throws.
        boolean proceeded = false;
        try {
            org.aspectj.lang.Signature joinPointSignature = aj$target.getSignature();
            if (joinPointSignature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method mcurrentMethod = ((org.aspectj.lang.reflect.MethodSignature) joinPointSignature).getMethod();
                boolean hasAnnotation = mcurrentMethod != null && mcurrentMethod.isAnnotationPresent(SkipThrottle.class);
                if (hasAnnotation) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    navigateToVerify(articleVerifyClickListener, view, aj$target);
                    return;
                }
            }
            Object[] aj$tempView = aj$target.getArgs();
            View view1 = aspectOfAClick.findClickedView(aj$tempView);
            if (view1 == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                navigateToVerify(articleVerifyClickListener, view, aj$target);
                return;
            }

            // A null tag marks the first click on this view; it is accepted and its time is
            // stored.
            Long lastClickTime = (Long) view1.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                view1.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                navigateToVerify(articleVerifyClickListener, view, aj$target);
            } else if (aspectOfAClick.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                view1.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                navigateToVerify(articleVerifyClickListener, view, aj$target);
            } else {
                OnClickAspect.getTagKey();
                String tipMessage = "throttle the click event, view id = " + view1.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            String msg = e.getMessage();
            if (!proceeded) {
                navigateToVerify(articleVerifyClickListener, view, aj$target);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view becomes the join point's argument, which findClickedView receives
        // through getArgs.
        org.aspectj.lang.JoinPoint forJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        throttleClick(this, v, forJoinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) forJoinPoint);
    }
}
