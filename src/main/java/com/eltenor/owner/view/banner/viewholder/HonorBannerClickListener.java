/*
 * Throttles taps on an honor banner page, then opens the honor's link. onClick builds an AspectJ
 * join point from a static part prepared once in the class initializer, and throttleClick decides
 * whether handleClick runs. Taps pass for a SkipThrottle method, an unresolved clicked view, a
 * first tap or an elapsed interval, and are dropped otherwise. handleClick marks the honor read
 * and navigates to its link.
 */
package com.eltenor.owner.view.banner.viewholder;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.bean.house.HouseHonor;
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

class HonorBannerClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set by the static initializer, so it exists before any tap is
     * handled.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;
    final HonorBannerViewHolder viewHolder;
    final int position ;
    final HouseHonor honor;
    static  {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory builder = new Factory("HonorBannerViewHolder.java", HonorBannerClickListener.class);
        joinPointFactory = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.view.banner.viewholder.HonorBannerViewHolder$1", "android.view.View", "v", "", "void"), 33);
    }


    HonorBannerClickListener(HonorBannerViewHolder viewHolder,int position,HouseHonor honor){
        this.viewHolder = viewHolder;
        this.position = position;
        this.honor = honor;
    }

    /**
     * Returns without effect when the holder has no item view, the position is -1 or the honor
     * link is empty. Otherwise it records a PropertyHonor read before navigating, passing true
     * with the link.
     */
    private static final  void handleClick(HonorBannerClickListener listener, View view, JoinPoint pjp) {
        if (listener.viewHolder.itemView == null || listener.position == -1) {
            return;
        }

        if (StringUtils2.isEmpty(listener.honor.getLink())) {
            return;
        }
        ReadMarker.markRead(SetToReadType.PropertyHonor,listener.honor.getId());
        WebViewEx.navigation( listener.honor.getLink(),true);
    }

    private static final  void throttleClick(HonorBannerClickListener listener, View view, JoinPoint pjp, OnClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // Set before every handleClick call, so that the catch block does not repeat the click
        // when handleClick itself throws.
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
            // With no view to store a timestamp on, throttling is skipped and the tap goes
            // through.
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                handleClick(listener, view, joinPoint);
                return;
            }

            // tag key -7 holds the time of the last accepted click
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // This is the first tap on this view, so the time is stored and the tap passes.
            if (null == lastClickTime) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                handleClick(listener, view, joinPoint);
                return;
            }

            // Only accepted taps refresh the stored time, so rapid repeated taps are all measured
            // from the last accepted one.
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
        // The tapped view is the join point's only argument, and findClickedView searches the
        // arguments for it.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
        throttleClick(this, view,  joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
