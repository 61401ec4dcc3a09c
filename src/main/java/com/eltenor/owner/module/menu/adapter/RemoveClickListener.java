/*
 * Removes a selected menu from ChannelMenuEditAdapter when its row's name or edit icon is tapped,
 * with each tap throttled through OnClickAspect. The static initializer prepares one shared
 * AspectJ static part, and each onClick wraps the tapped view in a join point. throttleClick then
 * either calls removeItem, which hands the holder to removeChannel, or drops the tap. The name and
 * edit icon are separate views, so each keeps its own click timestamp.
 */
package com.eltenor.owner.module.menu.adapter;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class RemoveClickListener implements View.OnClickListener {
    /**
     * Built once at class load and reused by every instance to create one join point per click.
     */
    private static JoinPoint.StaticPart pointcut;
    final ChannelMenuEditAdapter adapter;
    final ChannelMenuEditAdapter.SelectedChannelHolder holder;

    RemoveClickListener(ChannelMenuEditAdapter adapter, ChannelMenuEditAdapter.SelectedChannelHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    private static void initJoinPoint() {
        Factory joinPointBuilder = new Factory("ChannelMenuEditAdapter.java", RemoveClickListener.class);
        pointcut = joinPointBuilder.makeSJP("method-execution", joinPointBuilder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.menu.adapter.ChannelMenuEditAdapter$1", "android.view.View", "v", "", "void"), 104);
    }

    static {
        initJoinPoint();
    }

    private final void removeItem(View view, JoinPoint joinPoint) {
        // removeChannel derives the list index from the holder's current adapter position, so a
        // row that was moved by dragging still removes the menu now shown in it.
        adapter.removeChannel(this.holder);
    }

    @Override
    public void onClick(View view) {
        // The join point carries this listener as this and target and the tapped view as its only
        // argument.
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
        throttleClick(view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless the same view was clicked again too soon
    private final void throttleClick(View view, JoinPoint joinPoint, OnClickAspect onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A method marked SkipThrottle skips the timing check and removes at once.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    removeItem(view, proceedingJoinPoint);
                    return;
                }
            }
            // If no View is among the join point arguments, no timestamp can be kept, so the
            // removal runs unthrottled.
            View clickedView = onClickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                removeItem(view, proceedingJoinPoint);
                return;
            }
            // The first tap finds no time under tag -7 and is accepted. Later taps are accepted
            // only when isIntervalElapsed says enough time has passed since the stored time, and
            // each accepted tap stores a new time.
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                removeItem(view, proceedingJoinPoint);
            } else if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                removeItem(view, proceedingJoinPoint);
            } else {
                // A tap inside the interval is ignored and the row stays.
                OnClickAspect.getTagKey();
                String message = "throttle the click event, view id = " + clickedView.getId();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();
            // If the exception came before removeItem ran, the removal is still done; if
            // removeItem itself failed, it is not retried.
            if (!proceeded) {
                removeItem(view, proceedingJoinPoint);
            }
        }
    }
}
