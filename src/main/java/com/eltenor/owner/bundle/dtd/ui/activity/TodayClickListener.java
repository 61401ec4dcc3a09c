/*
 * Selects today as the booking day when the Today option is tapped. handleClick sets the
 * activity's timeType and redraws both radio images, and buildTimeRange later turns that choice
 * into a range from midnight to 23:59:59.999 on the current date. onClick routes the tap through
 * OnClickAspect with a closure over the listener, the view and the join point.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdTimeType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TodayClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final DtdHelpActivity activity;

    TodayClickListener(DtdHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint e = null;
        try {
            // 由 OnClickAspect 环绕执行 handleClick
            e = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new TodayClickClosure(new Object[]{this, v, e}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    static final void handleClick(TodayClickListener target, View v, JoinPoint joinPoint) {
        target.activity.timeType = DtdTimeType.Today;
        target.activity.refreshTimeRadio();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DtdHelpActivity.java", TodayClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdHelpActivity$6", "android.view.View", "v", "", "void"), 336);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Runs at class initialization, before any instance exists, so joinPoint is set by the
        // time onClick builds a join point.
        initJoinPoint();
    }
}
