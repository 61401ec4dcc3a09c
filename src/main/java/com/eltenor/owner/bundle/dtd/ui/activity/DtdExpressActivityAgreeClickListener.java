/*
 * Toggles the order form's agreement check. A click passes through OnClickAspect.aroundClick as an
 * invoker carrying this listener, the view and an AspectJ join point, and toggleAgreement flips
 * the shared agreed flag and redraws the check image.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DtdExpressActivityAgreeClickListener implements View.OnClickListener {
    final DtdExpressActivity activity;

    DtdExpressActivityAgreeClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips agreed and redraws the check image. It does not submit the order or open the dialog.
     */
    static final void toggleAgreement(DtdExpressActivityAgreeClickListener listener, View view, JoinPoint point) {
        listener.activity.agreed = !listener.activity.agreed;
        listener.activity.refreshAgreeCheck();
    }

    @Override
    public void onClick(View inject) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.getInstance();
            // The array order matches the parameters of the static body method: listener, view,
            // join point.
            Object[] args = {this, inject, join};
            aspect.aroundClick(new DtdExpressActivityAgreeClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic rethrow passes any Throwable on unchanged, checked or not, instead of
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point once for this class. Every click creates its own join point
     * from it.
     */
    private static void initJoinPoints() {
        Factory builder = new Factory("DtdExpressActivity.java", DtdExpressActivityAgreeClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$11", "android.view.View", "v", "", "void"), 428);
    }
}
