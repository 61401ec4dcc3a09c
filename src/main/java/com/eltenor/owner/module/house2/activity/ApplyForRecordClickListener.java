/*
 * Throttles taps on the house screen's apply-for-record button and then routes to the member
 * register list. onClick wraps each tap in an AspectJ join point built from the static part that
 * the static initializer prepares once, and hands it with the OnClickAspect singleton to
 * aroundClick. aroundClick proceeds at once when the executed method carries SkipThrottle or no
 * clicked view can be found. Otherwise it compares the time stored in the view's tag -7 with the
 * aspect's interval. Every path that proceeds ends in wrapped_navigateToMemberRegisterList, which
 * navigates with the owning activity as context.
 */
package com.eltenor.owner.module.house2.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class ApplyForRecordClickListener implements View.OnClickListener {
    /**
     * Owning screen; its context is used to start the navigation.
     */
    final House2MainActivity activity;

    ApplyForRecordClickListener(House2MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        aroundClick(this, view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static JoinPoint.StaticPart staticPart;

    static {
        initPointcut();
    }

    /**
     * Must run before the first onClick, since makeJP reads staticPart; the static block runs it
     * when the class loads.
     */
    private static void initPointcut() {
        Factory b = new Factory("House2MainActivity.java", ApplyForRecordClickListener.class);
        staticPart = b.makeSJP("method-execution", b.makeMethodSig("1", "onClick", "com.eltenor.owner.module.house2.activity.House2MainActivity$3", "android.view.View", "v", "", "void"), 130);
    }

    static final void aroundClick(final ApplyForRecordClickListener wrappedl, View wrappedv, JoinPoint jp, OnClickAspect aspectOf, ProceedingJoinPoint pjp) {
        // Set just before navigating, so the catch block can tell whether a failure came before or
        // after navigation started. A throw from the navigation itself is not followed by a second
        // attempt.
        boolean proceeded = false;
        try {
            boolean skipThrottle;

            Signature signature = pjp.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                skipThrottle = method != null && method.isAnnotationPresent(SkipThrottle.class);
            } else {
                skipThrottle = false;
            }
            if (skipThrottle) {
                OnClickAspect.getTagKey();
                proceeded = true;
                wrapped_navigateToMemberRegisterList(wrappedl, wrappedv, jp);
                return;
            }
            // The aspect picks the clicked view out of the join point arguments. Without one there
            // is nowhere to store a timestamp.
            View target = aspectOf.findClickedView(pjp.getArgs());
            if (target == null) {//目标view为空,表明现在找不到目标view,就暂时设置为不做防抖处理
                OnClickAspect.getTagKey();
                proceeded = true;
                wrapped_navigateToMemberRegisterList(wrappedl, wrappedv, jp);
                return;
            }
            // 标签键 -7 保存上一次点击的时间戳
            Long lastClickTime = (Long) target.getTag(-7);
            if (lastClickTime == null) {//未被设置过上一次点击的时间戳
                OnClickAspect.getTagKey();
                target.setTag(-7, System.currentTimeMillis());//设置当前的时间戳
                proceeded = true;
                wrapped_navigateToMemberRegisterList(wrappedl, wrappedv, jp);
                return;
            }
            // The stored time is refreshed only when a click is accepted, so taps rejected inside
            // the interval do not push the window forward. A rejected tap leads to no navigation.
            if (aspectOf.isIntervalElapsed(lastClickTime)) {//间隔时间已经超过设定值,允许进入下一步操作
                OnClickAspect.getTagKey();
                target.setTag(-7, System.currentTimeMillis());//设置当前的时间戳
                proceeded = true;
                wrapped_navigateToMemberRegisterList(wrappedl, wrappedv, jp);
            } else {//由于点击间隔太短,不允许进入下一步
                OnClickAspect.getTagKey();
                String message = "throttle the click event, view id = " + target.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // An error in the throttling checks falls back to navigating, so the button still
            // responds.
            if (!proceeded) {
                wrapped_navigateToMemberRegisterList(wrappedl, wrappedv, jp);
            }
        }
    }

    private static final void wrapped_navigateToMemberRegisterList(ApplyForRecordClickListener listener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/App/ActivityMemberRegisterList")
                .navigation(listener.activity.getActivity());
    }
}
