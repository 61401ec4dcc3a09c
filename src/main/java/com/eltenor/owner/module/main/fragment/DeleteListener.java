/*
 * Sends the selected message ids and the all-selected flag to the presenter when the delete button
 * is clicked, and ignores repeat clicks on the same view that come too soon. onClick builds an
 * AspectJ join point from a static part that the class prepares once. It then hands the join point
 * to onClickThrottled. That method checks the SkipThrottle annotation, the click time stored on
 * the view and OnClickAspect's interval test, and only then calls delete. Because the last click
 * time is kept as a tag on the clicked view, each view has its own throttle state.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class DeleteListener implements View.OnClickListener {

    /**
     * Shared by all instances and built once in the static initializer. Each click makes its own
     * join point on top of it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private final MessageFragment fragment;

    static {
        initJoinPoint();
    }

    DeleteListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MessageFragment.java", DeleteListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.main.fragment.MessageFragment$7",
                        "android.view.View", "v", "", "void"), 157);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, and the clicked view as
        // its only argument. findClickedView looks for the view among those arguments.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickThrottled(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Sends the selected ids and the all-selected flag to presenter.deleteMessage. The presenter
     * is set in loadData, so that must have run.
     */
    private static final void delete(DeleteListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.deleteMessage(listener.fragment.messageAdapter.getSelectedIds(), listener.fragment.messageAdapter.isAllSelected());
    }

    // 同一个 View 的重复点击在间隔内被忽略，带 SkipThrottle 注解时不限制
    private static final void onClickThrottled(DeleteListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before delete runs, so the catch block falls back to delete only when the
        // failure came first. An exception thrown from inside delete itself is printed and not
        // retried.
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            // A SkipThrottle-annotated method runs at once and leaves the view's time tag
            // untouched.
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    delete(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            // With no View among the arguments there is nowhere to store a click time, so the
            // click goes through unthrottled.
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                delete(listener, view, proceedingJoinPoint);
                return;
            }
            // The tag holds the System.currentTimeMillis value of the last click that was let
            // through on this view.
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                delete(listener, view, proceedingJoinPoint);
                return;
            }
            // Later clicks pass only when OnClickAspect reports that the interval since
            // lastClickTime has elapsed. A click that passes moves the stored time forward to now.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                delete(listener, view, proceedingJoinPoint);
                return;
            }
            // A click inside the interval runs nothing and leaves the stored time unchanged. The
            // window therefore counts from the last click let through, not from the latest
            // attempt.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                delete(listener, view, proceedingJoinPoint);
            }
        }
    }
}
