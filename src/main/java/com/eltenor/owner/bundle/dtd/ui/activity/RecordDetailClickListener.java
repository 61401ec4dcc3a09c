/*
 * Click handler for the order-details button of DtdCommitResultActivity that routes each click
 * through OnClickAspect. A static join point for an onClick(View) method execution is built once
 * when the class loads. Each click then makes a runtime join point and hands aroundClick a closure
 * over the listener, the view and that join point. The advice body opens the record detail route
 * and then closes the result screen.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecordDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature = null;

    /**
     * Package-visible so the static advice method can reach the activity and its orderResult.
     */
    final DtdCommitResultActivity activity;

    static {
        initJoinPoint();
    }

    RecordDetailClickListener(DtdCommitResultActivity dtdCommitResultActivity) {
        this.activity = dtdCommitResultActivity;
    }

    private static void initJoinPoint() {
        Factory joinPointBuilder = new Factory("DtdCommitResultActivity.java", RecordDetailClickListener.class);
        joinPointSignature = joinPointBuilder.makeSJP("method-execution", joinPointBuilder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdCommitResultActivity$4", "android.view.View", "v", "", "void"), 120);
    }

    static final void onRecordDetailClickAdvice(RecordDetailClickListener recordDetailClickListener, View view, JoinPoint joinPoint) {
        // Sends orderResult's order id as the orderId extra and navigates from the activity before
        // finishing it, so the result screen closes after the detail screen is opened.
        ARouter.getInstance().build("/Dtd/ActivityRecordDetail").withLong("orderId", recordDetailClickListener.activity.orderResult.getOrderId()).navigation(recordDetailClickListener.activity.getActivity());
        recordDetailClickListener.activity.finish();
    }

    // Runs the click through the click aspect, which invokes onRecordDetailClickAdvice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
            OnClickAspect.getInstance().aroundClick(new DtdCommitResultActivityRecordDetailClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown as it is.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
