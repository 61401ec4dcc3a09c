/*
 * Routes a tap on the pay button through the shared OnClickAspect, and opens the commit-result
 * screen with a result built from the current order. The join-point static part is built once when
 * the class loads. Each click wraps the listener, the view and a runtime join point in an advice
 * closure for aroundClick, and any throwable is rethrown unchanged. No request is sent from here:
 * the id, pay URL and real money amount are copied into a parcelable and passed through ARouter.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.entity.dtd.DtdCommitOrderResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PaymentResultClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Runs once at class load, before any click can need the static part.
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory builder = new Factory("DtdRecordDetailActivity.java",
                PaymentResultClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig(
                "1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdRecordDetailActivity$7",
                "android.view.View", "v", "",
                "void"), 197);
    }

    final DtdRecordDetailActivity activity;

    PaymentResultClickListener(DtdRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds this click's join point with the listener as this and target and v as the
            // argument.
            JoinPoint oldJp = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            DtdRecordDetailActivityPaymentResultClickAdvice closure = new DtdRecordDetailActivityPaymentResultClickAdvice(new Object[]{this, v, oldJp});
            // openPaymentResult is not called here; reaching it is left to the aspect and the
            // closure.
            aspectOf.aroundClick(
                    closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads activity.order at click time, so it uses the most recently loaded order; it needs that
     * order to be non-null.
     */
    static final void openPaymentResult(PaymentResultClickListener clickListener, View v, JoinPoint aspectJoinPoint) {
        DtdCommitOrderResult orderResult = new DtdCommitOrderResult();
        orderResult.setOrderId(clickListener.activity.order.getId());
        // The pay flag is set to 1 unconditionally; only the id, pay URL and real money amount
        // come from the order.
        orderResult.setIsPay(1);
        orderResult.setPayUrl(clickListener.activity.order.getPayUrl());
        orderResult.setRealMoney(clickListener.activity.order.getRealMoney());
        // Navigates by route path, with the result under the "result" key, which the target screen
        // must read with the same key.
        ARouter.getInstance()
                .build("/Dtd/ActivityCommitResult")
                .withParcelable("result", orderResult)
                .navigation();
    }

    // 原样抛出切面抛出的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to erased T rethrows checked throwables as they are, and the return
        // type lets onClick use throw.
        throw (T) throwable;
    }

}
