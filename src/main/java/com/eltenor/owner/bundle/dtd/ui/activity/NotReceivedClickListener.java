/*
 * Routes a tap on the not-received button through the shared OnClickAspect, and shows a
 * confirmation whose OK button hands off to NotReceivedDialogCallback. The static join-point part
 * is prepared once when the class loads. Each click bundles the listener, the view and a runtime
 * join point into an advice closure for aroundClick, and any throwable is rethrown unchanged.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.community.dialog.DialogFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NotReceivedClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Class-load initialisation, so joinPoint is ready before the first onClick.
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory builder = new Factory("DtdRecordDetailActivity.java",
                NotReceivedClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig(
                "1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdRecordDetailActivity$4",
                "android.view.View", "v", "",
                "void"), 158);
    }

    final DtdRecordDetailActivity activity;

    NotReceivedClickListener(DtdRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener serves as both this and target of the join point, with v as its only
            // argument.
            JoinPoint oldJp = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            DtdRecordDetailActivityNotReceivedClickAdvice linkClosureAndJoinPoint = new DtdRecordDetailActivityNotReceivedClickAdvice(new Object[]{this, v, oldJp});
            // The dialog is not opened here; showNotReceivedDialog is reached only through the
            // aspect's around advice and the closure.
            aspectOf.aroundClick(
                    linkClosureAndJoinPoint.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only builds the dialog; the order id is read when OK is pressed, not now.
     */
    static final void showNotReceivedDialog(NotReceivedClickListener clickListener, View v, JoinPoint aspectJoinPoint) {
        DialogFactory
                .showConfirmDialog(clickListener.activity.getAppCompat(), "未收到货", "请确认没有收到货吗？", "确认", "取消")
                .setOkButtonClickListener(new NotReceivedDialogCallback(clickListener));
    }

    // 原样抛出切面抛出的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to erased T lets checked throwables pass unwrapped, and the RuntimeException
        // return type satisfies the throw in onClick.
        throw (T) throwable;
    }

}
