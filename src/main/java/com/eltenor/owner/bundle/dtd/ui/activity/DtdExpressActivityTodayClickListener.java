/*
 * Handles the Today option. onClick wraps the listener, view and a join point in a
 * TodayClickInvoker and passes it to OnClickAspect.aroundClick. The invoker's run is the only path
 * to selectToday. That method writes timeType on the shared activity, which buildTimeRange reads
 * later.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdTimeType;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Selects today as the booking day. The click is routed through OnClickAspect.aroundClick.
 */
class DtdExpressActivityTodayClickListener implements View.OnClickListener {
    final DtdExpressActivity activity;

    DtdExpressActivityTodayClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the radio icons change. The actual date is computed by buildTimeRange at submit time,
     * so "today" means the day the order is submitted.
     */
    static final void selectToday(DtdExpressActivityTodayClickListener listener, View view, JoinPoint point) {
        // Setting the value again on a repeat click is harmless, since the field is simply
        // assigned.
        listener.activity.timeType = DtdTimeType.Today;
        // Must follow the assignment, because refreshTimeOption draws the icons from the new
        // timeType.
        listener.activity.refreshTimeOption();
    }

    @Override
    public void onClick(View inject) {
        try {
            // Built per click from the static part, with this listener as both this and target and
            // the view as the argument.
            JoinPoint join = Factory.makeJP(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] args = {this, inject, join};
            // linkClosureAndJoinPoint links the closure to the join point, so proceeding on that
            // join point calls this invoker's run.
            aspect.aroundClick(new DtdExpressActivityTodayClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Generic rethrow lets any Throwable, even a checked one, leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer, so every click shares this static part.
     */
    private static void initJoinPoints() {
        Factory builder = new Factory("DtdExpressActivity.java", DtdExpressActivityTodayClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$6", "android.view.View", "v", "", "void"), 372);
    }
}
