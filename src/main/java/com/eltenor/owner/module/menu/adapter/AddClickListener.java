/*
 * Handles a tap on a row in the all-menus section of ChannelMenuEditAdapter by adding that menu to
 * the selected list, after first passing the tap through OnClickAspect's throttle. onClick builds
 * an AspectJ join point from the static part prepared in the class initializer. throttleClick then
 * decides, from a timestamp stored as a tag on the clicked view, whether to run addItem or drop
 * the tap. addItem reads the adapter's selectedMenus and allMenus and hands the insertion to
 * addChannel without animation.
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

class AddClickListener implements View.OnClickListener {
    /**
     * Describes the intercepted onClick execution; built once when the class loads and shared by
     * every instance to create a join point per click.
     */
    private static JoinPoint.StaticPart pointcut;
    final ChannelMenuEditAdapter adapter;
    final ChannelMenuEditAdapter.AllChannelHolder holder;

    AddClickListener(ChannelMenuEditAdapter adapter, ChannelMenuEditAdapter.AllChannelHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    private static void initJoinPoint() {
        Factory joinPointBuilder = new Factory("ChannelMenuEditAdapter.java", AddClickListener.class);
        pointcut = joinPointBuilder.makeSJP("method-execution", joinPointBuilder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.menu.adapter.ChannelMenuEditAdapter$5", "android.view.View", "v", "", "void"), 151);
    }

    static {
        initJoinPoint();
    }

    private final void addItem(View view, JoinPoint joinPoint) {
        // Rows are ordered header, selected menus, second header, all menus, so subtracting the
        // selected count plus two maps the position to an allMenus index; e.g. with 3 selected
        // menus, position 7 gives index 2.
        int menuIndex = this.holder.getAdapterPosition() - adapter.selectedMenus.size() - 2;
        boolean alreadyAdded = true;
        // An index past the end of allMenus leaves alreadyAdded true, so nothing is added.
        if (menuIndex <= adapter.allMenus.size() - 1) {
            alreadyAdded = adapter.selectedMenus.contains(adapter.allMenus.get(menuIndex));
        }
        if (!alreadyAdded) {
            adapter.addChannel(this.holder, false);
        }
    }

    @Override
    public void onClick(View view) {
        // A fresh join point is made per click, with this listener as both this and target and the
        // view as its only argument, which findClickedView later inspects.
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
                // A method marked SkipThrottle bypasses the timestamp check and runs at once.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    addItem(view, proceedingJoinPoint);
                    return;
                }
            }
            // When no View is found among the join point arguments there is nothing to hold a
            // timestamp, so the click runs unthrottled.
            View clickedView = onClickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                addItem(view, proceedingJoinPoint);
                return;
            }
            // Tag -7 holds the time of the view's last accepted click. The first click has none
            // and is accepted; later clicks are accepted only once isIntervalElapsed agrees. Each
            // accepted click refreshes the tag.
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                addItem(view, proceedingJoinPoint);
            } else if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                addItem(view, proceedingJoinPoint);
            } else {
                // A click inside the interval is dropped without calling addItem.
                OnClickAspect.getTagKey();
                String message = "throttle the click event, view id = " + clickedView.getId();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();
            // proceeded keeps addItem from running twice when the exception came from addItem
            // itself; if the failure came before the click ran, the click is still carried out.
            if (!proceeded) {
                addItem(view, proceedingJoinPoint);
            }
        }
    }
}
