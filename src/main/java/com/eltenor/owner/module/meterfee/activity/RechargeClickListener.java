/*
 * Opens a web page for prepaid water and electricity recharge for the selected house when the
 * recharge button is clicked, once the click has passed a per-view time throttle. onClick packs
 * the view into a join point, _aroundClick checks SkipThrottle and the view's stored timestamp,
 * and openRecharge starts the web view. The static block sets clickJoinPoint before any click. The
 * activity provides selectedHouse, and App provides the login user.
 */
package com.eltenor.owner.module.meterfee.activity;

import android.view.View;

import com.eltenor.owner.App;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.platform.web.ex.WebViewEx;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class RechargeClickListener implements View.OnClickListener {

    final MeterFeeMainActivity activity;

    RechargeClickListener(MeterFeeMainActivity activity) {
        this.activity = activity;
    }

    static {
        // Executed once on class load, so clickJoinPoint is set before the first click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MeterFeeMainActivity.java", RechargeClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.meterfee.activity.MeterFeeMainActivity$3", "android.view.View", "v", "", "void"), 97);
    }

    /**
     * Without a selected house only a toast appears; otherwise the page address is given the login
     * user's getPunitKey value as k and the house's burId as query parameters, so the page opens
     * for that user and house.
     */
    private static final void openRecharge(RechargeClickListener _self, View v, JoinPoint joinPoint) {
        if (_self.activity.selectedHouse == null) {
            _self.activity.showToast("请选择房间");
            return;
        }

        WebViewEx.navigation("水电预缴充值", "https://wx.meterfee.example/meter/recharge" + "?k=" + App.getInstance().getLoginUser().getPunitKey() + "&burId=" + _self.activity.selectedHouse.getBurId());
    }

    @Override
    public void onClick(View v) {
        // Carries v as the single argument, which the throttle reads back through findClickedView.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
        _aroundClick(this, v, joinPoint, aspect, linkClosureAndJoinPoint);
    }

    // Throttles repeated clicks unless the method is annotated with SkipThrottle
    private static final void _aroundClick(RechargeClickListener _self, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint linkClosureAndJoinPoint) {
        // Raised right before openRecharge is called; the catch block then knows whether to call
        // it, so an early error still lets the click through and a failed recharge call is not
        // repeated.
        boolean proceeded = false;
        try {
            Signature signature = linkClosureAndJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A null Method is handled like an unannotated one and goes on to throttling.
                boolean skip = method != null &&
                        method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    openRecharge(_self, v, linkClosureAndJoinPoint);
                    return;
                }
            }

            View view = aspect.findClickedView(linkClosureAndJoinPoint.getArgs());
            // Lacking a view to keep a timestamp on, the click is not throttled and the recharge
            // opens directly.
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                openRecharge(_self, v, linkClosureAndJoinPoint);
            } else {
                // Key -7 in the view's tags holds the time of the last accepted click, which keeps
                // the throttle separate for each view.
                Long tag = (Long) view.getTag(-7);
                if (tag == null) {
                    OnClickAspect.getTagKey();
                    view.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    openRecharge(_self, v, linkClosureAndJoinPoint);
                } else {
                    // Example: a click accepted at 8000 ms stores 8000; a double tap right after
                    // is ignored while isIntervalElapsed(8000) is false, and the stored 8000 is
                    // not replaced by the ignored tap.
                    if (aspect.isIntervalElapsed(tag)) {
                        OnClickAspect.getTagKey();
                        view.setTag(-7, System.currentTimeMillis());
                        proceeded = true;
                        openRecharge(_self, v, linkClosureAndJoinPoint);
                    } else {
                        OnClickAspect.getTagKey();
                        String message = "throttle the click event, view id = " + view.getId();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                openRecharge(_self, v, linkClosureAndJoinPoint);
            }
        }
    }

    /**
     * Written only in the static block; an initializer on this declaration would run after that
     * block and undo its assignment.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
