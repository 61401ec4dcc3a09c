/*
 * Click handler for the close button of DtdCommitResultActivity that routes each click through
 * OnClickAspect, with an advice body that finishes the activity. A static join point describing an
 * onClick(View) method execution is built once when the class loads. Every click builds a runtime
 * join point from it and passes aroundClick a closure over the listener, the view and that join
 * point.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all instances; onClick reads it for each
     * click.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    final DtdCommitResultActivity activity;

    static {
        initJoinPoint();
    }

    CloseClickListener(DtdCommitResultActivity dtdCommitResultActivity) {
        this.activity = dtdCommitResultActivity;
    }

    private static void initJoinPoint() {
        Factory joinPointBuilder = new Factory("DtdCommitResultActivity.java", CloseClickListener.class);
        joinPointSignature = joinPointBuilder.makeSJP("method-execution", joinPointBuilder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdCommitResultActivity$3", "android.view.View", "v", "", "void"), 114);
    }

    /**
     * Click body: finishes the activity this listener was created with.
     */
    static final void onCloseClickAdvice(CloseClickListener closeClickListener, View view, JoinPoint joinPoint) {
        closeClickListener.activity.finish();
    }

    // Runs the click through the click aspect, which invokes onCloseClickAdvice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
            OnClickAspect.getInstance().aroundClick(new DtdCommitResultActivityCloseClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Checked throwables from the aspect leave onClick as they are instead of being
            // wrapped.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
