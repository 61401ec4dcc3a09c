package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import e.a.a.b.b_2;

import org.aspectj.lang.a;

/**
 * Toggles the agreement checkbox only; it never submits.
 */
class DtdExpressActivity$AgreeClickListener implements View.OnClickListener {
    final DtdExpressActivity activity;

    DtdExpressActivity$AgreeClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Only flips the flag and redraws the icon. validateSubmit reads the flag when the order is
     * submitted.
     */
    static final void toggleAgreement(DtdExpressActivity$AgreeClickListener listener, View view, a point) {
        listener.activity.agreed = !listener.activity.agreed;
        listener.activity.refreshAgreeCheck();
    }

    /**
     * The click goes through OnClickAspect.aroundClick with this listener, the view and the join
     * point, rather than being handled inline.
     */
    @Override
    public void onClick(View inject) {
        try {
            a join = b_2.c(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.aspectOf();
            Object[] args = {this, inject, join};
            aspect.aroundClick(new DtdExpressActivityAgreeClickInvoker(args).linkClosureAndJoinPoint(69648));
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
        b_2 builder = new b_2("DtdExpressActivity.java", DtdExpressActivity$AgreeClickListener.class);
        joinPoint = builder.g("method-execution", builder.f("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$11", "android.view.View", "v", "", "void"), 428);
    }
}
