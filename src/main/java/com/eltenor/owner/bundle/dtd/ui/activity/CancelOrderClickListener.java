/*
 * Routes a tap on the cancel button through the shared OnClickAspect, and shows a cancel-order
 * confirmation whose OK button hands off to CancelOrderDialogCallback. The static join-point
 * description is built once when the class loads. Each click wraps the listener, the view and a
 * runtime join point into an advice closure, and any throwable that escapes the aspect is rethrown
 * unchanged.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.community.dialog.DialogFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelOrderClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Runs once at class load, so joinPoint is set before any onClick passes it to
        // Factory.makeJP.
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory builder = new Factory("DtdRecordDetailActivity.java",
                CancelOrderClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig(
                "1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdRecordDetailActivity$6",
                "android.view.View", "v", "",
                "void"), 184);
    }

    final DtdRecordDetailActivity activity;

    CancelOrderClickListener(DtdRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Pairs the shared static part with this click, using this listener as both this and
            // target and v as the single argument.
            JoinPoint oldJp = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            DtdRecordDetailActivityCancelOrderClickAdvice closure = new DtdRecordDetailActivityCancelOrderClickAdvice(new Object[]{this, v, oldJp});
            // onClick never calls showCancelOrderDialog itself; reaching the dialog is left to the
            // aspect's around advice and the closure it receives.
            aspectOf.aroundClick(
                    closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only wires the dialog; the order id is read later, inside CancelOrderDialogCallback, when OK
     * is actually pressed.
     */
    static final void showCancelOrderDialog(CancelOrderClickListener clickListener, View v, JoinPoint aspectJoinPoint) {
        DialogFactory
                .showConfirmDialog(clickListener.activity.getAppCompat(), "取消订单", "确定要取消当前订单吗？", "确定", "暂不取消")
                .setOkButtonClickListener(new CancelOrderDialogCallback(clickListener));
    }

    // 原样抛出切面抛出的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to the erased type parameter lets any checked throwable pass without wrapping,
        // and the RuntimeException return type lets callers write throw even though this never
        // returns.
        throw (T) throwable;
    }

}
