/*
 * Routes to the meter fee record screen showing refund records for the chosen house when the
 * refund button is clicked, after a per-view click throttle has passed the click. onClick places
 * the view in a join point, _aroundClick applies the SkipThrottle check and a timestamp
 * comparison, and then openRefundRecord runs. The static block prepares clickJoinPoint before any
 * click. selectedHouse is read from the activity at the moment of the click.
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

class RefundRecordClickListener implements View.OnClickListener {

    /**
     * Gives access to selectedHouse, read on each accepted click so the current selection is used.
     */
    final MeterFeeMainActivity activity;

    RefundRecordClickListener(MeterFeeMainActivity activity) {
        this.activity = activity;
    }

    static {
        // Runs when the class loads and leaves clickJoinPoint ready for the first onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MeterFeeMainActivity.java", RefundRecordClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.meterfee.activity.MeterFeeMainActivity$6", "android.view.View", "v", "", "void"), 145);
    }

    /**
     * Shows a toast and stops if no house is chosen; otherwise it hands burId, houseInfo and the
     * RefundRecord code to the shared record route so that screen lists refunds.
     */
    private static final void openRefundRecord(RefundRecordClickListener _self, View v, JoinPoint joinPoint) {
        if (_self.activity.selectedHouse == null) {
            _self.activity.showToast("请选择房间");
            return;
        }

        ARouter.getInstance().build("/App/ActivityMeterFeeRecord").withLong("burId", _self.activity.selectedHouse.getBurId())
                .withString("houseInfo", _self.activity.selectedHouse.getHouseInfo())
                .withInt("recordType", MeterFeeRecordType.RefundRecord.getCode())
                .navigation();
    }

    @Override
    public void onClick(View v) {
        // The listener fills both the this and target slots, and v is the single argument that
        // findClickedView reads back to find the stamped view.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
        _aroundClick(this, v, joinPoint, aspect, linkClosureAndJoinPoint);
    }

    // Throttles repeated clicks unless the method is annotated with SkipThrottle
    private static final void _aroundClick(RefundRecordClickListener _self, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint linkClosureAndJoinPoint) {
        // Turned on just before the action call, so a failure before it still runs the action from
        // the catch block once, while a failure inside the action does not cause a repeat.
        boolean proceeded = false;
        try {
            Signature signature = linkClosureAndJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // Treats a null Method as lacking the annotation, so the throttle still applies.
                boolean skip = method != null &&
                        method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    openRefundRecord(_self, v, linkClosureAndJoinPoint);
                    return;
                }
            }

            View view = aspect.findClickedView(linkClosureAndJoinPoint.getArgs());
            // If no view is found there is nothing to stamp, so the action runs without
            // throttling.
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                openRefundRecord(_self, v, linkClosureAndJoinPoint);
            } else {
                // The view's tag at key -7 keeps its last accepted click time, so throttling is
                // tracked for each view separately.
                Long tag = (Long) view.getTag(-7);
                if (tag == null) {
                    OnClickAspect.getTagKey();
                    view.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    openRefundRecord(_self, v, linkClosureAndJoinPoint);
                } else {
                    // Example: with 3000 stored from an accepted click, a repeat soon after is
                    // dropped while isIntervalElapsed(3000) is false, and 3000 stays stored, so
                    // the wait counts from the accepted click.
                    if (aspect.isIntervalElapsed(tag)) {
                        OnClickAspect.getTagKey();
                        view.setTag(-7, System.currentTimeMillis());
                        proceeded = true;
                        openRefundRecord(_self, v, linkClosureAndJoinPoint);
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
                openRefundRecord(_self, v, linkClosureAndJoinPoint);
            }
        }
    }

    /**
     * Assigned by the static block alone; an initializer here would run after that block in
     * textual order and overwrite the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
