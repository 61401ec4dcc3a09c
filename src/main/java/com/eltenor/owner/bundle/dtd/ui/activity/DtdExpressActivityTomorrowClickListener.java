/*
 * Handles the tomorrow option on the express booking screen. onClick builds a join point from the
 * static part prepared when the class loads. It wraps itself, the view and that join point in a
 * DtdExpressActivityTomorrowClickInvoker and hands it to OnClickAspect.aroundClick. When the
 * advice proceeds, selectTomorrow sets the activity's day type and redraws the options.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdTimeType;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Selects tomorrow as the booking day. The click is routed through OnClickAspect.aroundClick.
 */
class DtdExpressActivityTomorrowClickListener implements View.OnClickListener {
    final DtdExpressActivity activity;

    DtdExpressActivityTomorrowClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the radio icons change. buildTimeRange adds one day at submit time, so "tomorrow" means
     * the day after the order is submitted.
     */
    static final void selectTomorrow(DtdExpressActivityTomorrowClickListener listener, View view, JoinPoint point) {
        listener.activity.timeType = DtdTimeType.Tomorrow;
        listener.activity.refreshTimeOption();
    }

    @Override
    public void onClick(View inject) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.getInstance();
            // The order must match the casts in the invoker's run: listener, view, then join
            // point.
            Object[] args = {this, inject, join};
            aspect.aroundClick(new DtdExpressActivityTomorrowClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass out unwrapped, because rethrow's generic
            // cast lets them escape onClick, which declares none.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Fills joinPoint before any instance exists, so onClick never reads it as null.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory builder = new Factory("DtdExpressActivity.java", DtdExpressActivityTomorrowClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$7", "android.view.View", "v", "", "void"), 379);
    }
}
