/*
 * Selects tomorrow as the booking day when the Tomorrow option is tapped, with handleClick storing
 * DtdTimeType.Tomorrow in the activity and redrawing the radio pair. At submit time,
 * buildTimeRange adds one day to the current date before taking its bounds, so a tap at 23:50
 * still books the whole following day. onClick only prepares the join point and the closure that
 * OnClickAspect receives.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdTimeType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TomorrowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final DtdHelpActivity activity;

    TomorrowClickListener(DtdHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint e = null;
        try {
            // 由 OnClickAspect 环绕执行 handleClick
            e = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new TomorrowClickClosure(new Object[]{this, v, e}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    static final void handleClick(TomorrowClickListener target, View v, JoinPoint joinPoint) {
        target.activity.timeType = DtdTimeType.Tomorrow;
        target.activity.refreshTimeRadio();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DtdHelpActivity.java", TomorrowClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdHelpActivity$7", "android.view.View", "v", "", "void"), 343);
    }

    /**
     * The cast to the inferred type parameter is unchecked and erased, so a checked throwable
     * passes through onClick even though onClick declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }
}
