/*
 * Opens the meter fee record screen for the chosen house when the charge record button is clicked,
 * after a time-based throttle has vetted the click. onClick packs the clicked view into a join
 * point, and _aroundClick uses the SkipThrottle annotation and a timestamp kept in the view's tag
 * to decide whether openChargeRecord runs. The static block must set clickJoinPoint before the
 * first click. The activity supplies selectedHouse, which is read at click time.
 */
package com.eltenor.owner.module.meterfee.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.em.meterfee.MeterFeeRecordType;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class ChargeRecordClickListener implements View.OnClickListener {

    final MeterFeeMainActivity activity;

    ChargeRecordClickListener(MeterFeeMainActivity activity) {
        this.activity = activity;
    }

    static {
        // Runs once at class load, so clickJoinPoint is ready before any onClick reads it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MeterFeeMainActivity.java", ChargeRecordClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.meterfee.activity.MeterFeeMainActivity$4", "android.view.View", "v", "", "void"), 113);
    }

    /**
     * With no house selected it only shows a toast and does not navigate; otherwise it routes with
     * the house's burId, its houseInfo and the ChargeRecord code, which makes the shared record
     * screen list charges.
     */
    private static final void openChargeRecord(ChargeRecordClickListener _self, View v, JoinPoint joinPoint) {
        if (_self.activity.selectedHouse == null) {
            _self.activity.showToast("请选择房间");
            return;
        }

        ARouter.getInstance().build("/App/ActivityMeterFeeRecord").withLong("burId", _self.activity.selectedHouse.getBurId())
                .withString("houseInfo", _self.activity.selectedHouse.getHouseInfo())
                .withInt("recordType", MeterFeeRecordType.ChargeRecord.getCode())
                .navigation();
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, and v is the only argument;
        // findClickedView reads that argument later to find the view that holds the timestamp.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
        _aroundClick(this, v, joinPoint, aspect, linkClosureAndJoinPoint);
    }

    // Throttles repeated clicks unless the method is annotated with SkipThrottle
    private static final void _aroundClick(ChargeRecordClickListener _self, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint linkClosureAndJoinPoint) {
        // Set just before the action runs, so the catch block knows whether it already ran: an
        // error thrown earlier still lets the click through once, and an error from the action
        // itself does not trigger a second call.
        boolean proceeded = false;
        try {
            Signature signature = linkClosureAndJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A null Method counts as not annotated, so the click falls through to throttling.
                boolean skip = method != null &&
                        method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    openChargeRecord(_self, v, linkClosureAndJoinPoint);
                    return;
                }
            }

            View view = aspect.findClickedView(linkClosureAndJoinPoint.getArgs());
            // With no view to hold a timestamp the click cannot be throttled, so it runs at once.
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                openChargeRecord(_self, v, linkClosureAndJoinPoint);
            } else {
                // The last accepted click time is stored in the view's own tag under key -7, so
                // throttling is per view and other buttons are not held back by this one.
                Long tag = (Long) view.getTag(-7);
                if (tag == null) {
                    OnClickAspect.getTagKey();
                    view.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    openChargeRecord(_self, v, linkClosureAndJoinPoint);
                } else {
                    // Example: a click accepted at 1000 ms stores 1000; a quick second click is
                    // dropped when isIntervalElapsed(1000) is false, and because the stamp is left
                    // as is, the window still counts from 1000 and not from the dropped click.
                    if (aspect.isIntervalElapsed(tag)) {
                        OnClickAspect.getTagKey();
                        view.setTag(-7, System.currentTimeMillis());
                        proceeded = true;
                        openChargeRecord(_self, v, linkClosureAndJoinPoint);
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
                openChargeRecord(_self, v, linkClosureAndJoinPoint);
            }
        }
    }

    /**
     * Assigned only by the static block above; it has no initializer of its own because one here
     * would run after that block in textual order and overwrite the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
