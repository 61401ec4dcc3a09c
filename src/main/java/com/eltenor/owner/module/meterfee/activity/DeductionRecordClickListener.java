/*
 * Sends the user to the meter fee record screen filtered to deduction records for the chosen
 * house, with every click first passed through a time-based throttle. onClick wraps the view in a
 * join point and _aroundClick checks for SkipThrottle, then compares against a per-view timestamp
 * before calling openDeductionRecord. The static initializer has to fill clickJoinPoint before any
 * click arrives. The house itself comes from the activity's selectedHouse.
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

class DeductionRecordClickListener implements View.OnClickListener {

    /**
     * Read on each accepted click, so whichever house the activity has selected at that moment is
     * used.
     */
    final MeterFeeMainActivity activity;

    DeductionRecordClickListener(MeterFeeMainActivity activity) {
        this.activity = activity;
    }

    static {
        // Class loading runs this once, which makes clickJoinPoint available before the first
        // onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MeterFeeMainActivity.java", DeductionRecordClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.meterfee.activity.MeterFeeMainActivity$5", "android.view.View", "v", "", "void"), 129);
    }

    /**
     * Stops with a toast when no house is selected; otherwise it passes burId, houseInfo and the
     * DeductionRecord code to the shared record route, so the same screen as the other record
     * buttons shows deductions.
     */
    private static final void openDeductionRecord(DeductionRecordClickListener _self, View v, JoinPoint joinPoint) {
        if (_self.activity.selectedHouse == null) {
            _self.activity.showToast("请选择房间");
            return;
        }

        ARouter.getInstance().build("/App/ActivityMeterFeeRecord").withLong("burId", _self.activity.selectedHouse.getBurId())
                .withString("houseInfo", _self.activity.selectedHouse.getHouseInfo())
                .withInt("recordType", MeterFeeRecordType.DeductionRecord.getCode())
                .navigation();
    }

    @Override
    public void onClick(View v) {
        // The join point carries v, which findClickedView later extracts for the throttle tag.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
        _aroundClick(this, v, joinPoint, aspect, linkClosureAndJoinPoint);
    }

    // Throttles repeated clicks unless the method is annotated with SkipThrottle
    private static final void _aroundClick(DeductionRecordClickListener _self, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint linkClosureAndJoinPoint) {
        // Becomes true right before the action is called, so that if anything throws, the catch
        // block calls the action only when it has not already run; a click is neither lost nor run
        // twice.
        boolean proceeded = false;
        try {
            Signature signature = linkClosureAndJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // A missing Method is treated like a missing annotation, leaving the click to the
                // throttle.
                boolean skip = method != null &&
                        method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    openDeductionRecord(_self, v, linkClosureAndJoinPoint);
                    return;
                }
            }

            View view = aspect.findClickedView(linkClosureAndJoinPoint.getArgs());
            // No view to stamp means nothing to throttle against, so the action runs straight
            // away.
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                openDeductionRecord(_self, v, linkClosureAndJoinPoint);
            } else {
                // The view's tag under key -7 holds the time of its last accepted click; being per
                // view, it leaves other buttons unaffected.
                Long tag = (Long) view.getTag(-7);
                if (tag == null) {
                    OnClickAspect.getTagKey();
                    view.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    openDeductionRecord(_self, v, linkClosureAndJoinPoint);
                } else {
                    // Example: after an accepted click at 5000 ms stores 5000, an early repeat is
                    // ignored if isIntervalElapsed(5000) is false; the stamp stays at 5000, so the
                    // wait is measured from the last accepted click.
                    if (aspect.isIntervalElapsed(tag)) {
                        OnClickAspect.getTagKey();
                        view.setTag(-7, System.currentTimeMillis());
                        proceeded = true;
                        openDeductionRecord(_self, v, linkClosureAndJoinPoint);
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
                openDeductionRecord(_self, v, linkClosureAndJoinPoint);
            }
        }
    }

    /**
     * Filled by the static block; adding an initializer here would reset it after that block,
     * since static code runs in textual order.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
