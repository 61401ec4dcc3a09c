/*
 * Throttles taps on an event banner page, then opens the event. onClick wraps the tapped view in
 * an AspectJ join point, built from a static part that the class initializer prepares once, and
 * hands it to throttleClick. throttleClick lets the tap reach handleClick for a SkipThrottle
 * method, an unresolved clicked view, a first tap or an elapsed interval, and drops it otherwise.
 * handleClick marks the event read and opens its link.
 */
package com.eltenor.owner.view.banner.viewholder;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.bean.house.HouseEvent;
import com.eltenor.owner.em.read.SetToReadType;
import com.eltenor.owner.message.read.ReadMarker;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.meltevel.community.common.util.StringUtils2;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class EventBannerClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set by the static initializer, so it exists before any tap is
     * handled.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;
    final EventBannerViewHolder viewHolder;
    final int position ;
    final HouseEvent event;
    static  {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory builder = new Factory("EventBannerViewHolder.java", EventBannerClickListener.class);
        joinPointFactory = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.view.banner.viewholder.EventBannerViewHolder$1", "android.view.View", "v", "", "void"), 34);
    }


    EventBannerClickListener(EventBannerViewHolder viewHolder,int position,HouseEvent event){
        this.viewHolder = viewHolder;
        this.position = position;
        this.event = event;
    }

    /**
     * Returns without effect when the holder has no item view, the position is -1 or the event
     * link is empty. Otherwise it records the event as read under PropertyEvent and only then
     * navigates.
     */
    private static final  void handleClick(EventBannerClickListener listener, View view, JoinPoint pjp) {
        if (listener.viewHolder.itemView == null || listener.position == -1) {
            return;
        }

        if (StringUtils2.isEmpty(listener.event.getLink())) {
            return;
        }
        ReadMarker.markRead(SetToReadType.PropertyEvent,listener.event.getId());
        // The third argument is always true at this point, because the empty-link case has already
        // returned above.
        WebViewEx.navigation(listener.event.getTitle(), listener.event.getLink(), !StringUtils2.isEmpty(listener.event.getLink()), listener.event.getLink());
    }

    private static final  void throttleClick(EventBannerClickListener listener, View view, JoinPoint pjp, OnClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // Set before every handleClick call, so that the catch block does not run the click a
        // second time if handleClick itself throws.
        boolean proceeded = false;
        try {
            Signature signature = joinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                boolean skip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    handleClick(listener, view, joinPoint);
                    return;
                }
            }
            View clickedView = aspect.findClickedView(joinPoint.getArgs());
            // Without a view to hold a timestamp the tap cannot be throttled, so it passes
            // straight through.
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                handleClick(listener, view, joinPoint);
                return;
            }

            // tag key -7 holds the time of the last accepted click
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // This is the first tap seen on this view, so its time is stored and the tap is let
            // through.
            if (null == lastClickTime) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                handleClick(listener, view, joinPoint);
                return;
            }

            // The stored time is refreshed only on accepted taps, so a burst of rapid taps is
            // measured from the last accepted tap, not the last attempted one.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                //exec the click event.
                proceeded = true;
                handleClick(listener, view, joinPoint);
            } else {
                OnClickAspect.getTagKey();
                String message = "throttle the click event, view id = " + clickedView.getId();
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();
            if (!proceeded) {
                handleClick(listener, view, joinPoint);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The tapped view becomes the join point's argument, and findClickedView later looks for
        // it there.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        throttleClick(this, view,  joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
