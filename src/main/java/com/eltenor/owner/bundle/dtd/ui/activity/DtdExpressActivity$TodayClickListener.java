package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdTimeType;

import e.a.a.b.b_2;

import org.aspectj.lang.a;

/**
 * Selects today as the booking day. The click is routed through OnClickAspect.aroundClick.
 */
class DtdExpressActivity$TodayClickListener implements View.OnClickListener {
    final DtdExpressActivity activity;

    DtdExpressActivity$TodayClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the radio icons change. The actual date is computed by buildTimeRange at submit time,
     * so "today" means the day the order is submitted.
     */
    static final void selectToday(DtdExpressActivity$TodayClickListener listener, View view, a point) {
        listener.activity.timeType = DtdTimeType.Today;
        listener.activity.refreshTimeOption();
    }

    @Override
    public void onClick(View inject) {
        try {
            a join = b_2.c(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.aspectOf();
            Object[] args = {this, inject, join};
            aspect.aroundClick(new DtdExpressActivityTodayClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static a.a_2 joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        b_2 builder = new b_2("DtdExpressActivity.java", DtdExpressActivity$TodayClickListener.class);
        joinPoint = builder.g("method-execution", builder.f("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$6", "android.view.View", "v", "", "void"), 372);
    }
}
