/*
 * Routes a tap on the confirm-receipt button through the shared OnClickAspect, and shows a
 * confirmation whose OK button hands off to ReceiptConfirmDialogCallback. The static join-point
 * part is created once when the class loads. Each click wraps the listener, the view and a runtime
 * join point in an advice closure for aroundClick, and any throwable is rethrown unchanged.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.community.dialog.DialogFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiptConfirmClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Class-load initialisation that guarantees joinPoint exists before onClick uses it.
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory builder = new Factory("DtdRecordDetailActivity.java",
                ReceiptConfirmClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig(
                "1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdRecordDetailActivity$5",
                "android.view.View", "v", "",
                "void"), 171);
    }

    final DtdRecordDetailActivity activity;

    ReceiptConfirmClickListener(DtdRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point uses this listener as both this and target, with the clicked view as
            // its argument.
            JoinPoint oldJp = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            DtdRecordDetailActivityReceiptConfirmClickAdvice closure = new DtdRecordDetailActivityReceiptConfirmClickAdvice(new Object[]{this, v, oldJp});
            // The dialog is shown only if the aspect's around advice lets the closure proceed;
            // onClick does not call showReceiptConfirmDialog.
            aspectOf.aroundClick(
                    closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only builds the dialog; the presenter call and the order lookup happen in the callback when
     * OK is pressed.
     */
    static final void showReceiptConfirmDialog(ReceiptConfirmClickListener clickListener, View v, JoinPoint aspectJoinPoint) {
        DialogFactory
                .showConfirmDialog(clickListener.activity.getAppCompat(), "收货确认", "确认已收到货吗？", "确定", "取消")
                .setOkButtonClickListener(new ReceiptConfirmDialogCallback(clickListener));
    }

    // 原样抛出切面抛出的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to erased T lets a checked throwable escape unwrapped, and the return
        // type allows the throw in onClick.
        throw (T) throwable;
    }

}
