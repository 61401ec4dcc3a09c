/*
 * Routes a tap on the evaluate button through the shared OnClickAspect, and opens an evaluation
 * dialog whose submissions go to the presenter's evaluateJob. The join-point static part is built
 * once when the class loads. Each click packs the listener, the view and a runtime join point into
 * an advice closure for aroundClick, and any throwable is rethrown unchanged. The new dialog is
 * stored on the activity, so showRetry can later switch it to thanks mode.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditEvaluateDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EvaluateClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Runs once at class load so onClick always has a static part to pass to makeJP.
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory builder = new Factory("DtdRecordDetailActivity.java",
                EvaluateClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig(
                "1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdRecordDetailActivity$8",
                "android.view.View", "v", "",
                "void"), 210);
    }

    /**
     * Gives access to the presenter, workOrderDetail and evaluateDialog fields.
     */
    final DtdRecordDetailActivity activity;

    EvaluateClickListener(DtdRecordDetailActivity activity) {
        this.activity = activity;
    }

    private void submitEvaluation(Integer rate, String content) {
        // Uses workOrderDetail's base-info id, not the order id, so workOrderDetail must be
        // loaded; the evaluate button is shown only when it is not null.
        activity.presenter.evaluateJob(activity.workOrderDetail.getBaseInfo().getId(), rate, content);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint oldJp = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            DtdRecordDetailActivityEvaluateClickAdvice closure = new DtdRecordDetailActivityEvaluateClickAdvice(new Object[]{this, v, oldJp});
            // onClick does not open the dialog directly; whether showEvaluateDialog runs is left
            // to the aspect and the closure.
            aspectOf.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void showEvaluateDialog(EvaluateClickListener clickListener, View v, JoinPoint aspectJoinPoint) {
        // Creates a new dialog on each call and replaces the previous reference on the activity.
        clickListener.activity.evaluateDialog = new DtdEditEvaluateDialog(clickListener.activity.getAppCompat());
        // The rating and text from the dialog are passed unchanged to submitEvaluation.
        clickListener.activity.evaluateDialog.setSubmitListener((rate, content) -> clickListener.submitEvaluation(rate, content));
        clickListener.activity.evaluateDialog.show(clickListener.activity.getActivity());
    }

    // 原样抛出切面抛出的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to erased T rethrows checked throwables without wrapping, and the
        // return type lets onClick write throw.
        throw (T) throwable;
    }

}
