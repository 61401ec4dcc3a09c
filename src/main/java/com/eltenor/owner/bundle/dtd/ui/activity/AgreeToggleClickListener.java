/*
 * Flips the activity's agreement flag on each tap of the agreement checkbox and redraws the check
 * image. onClick builds a join point from the static part prepared during class initialization. It
 * then hands the listener, the view and that join point to OnClickAspect inside a closure object,
 * while handleClick holds the actual effect.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AgreeToggleClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer, so it is set before any instance can be clicked.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final DtdHelpActivity activity;

    AgreeToggleClickListener(DtdHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint e = null;
        try {
            // 由 OnClickAspect 环绕执行 handleClick
            e = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new DtdShoppingActivityAgreeToggleClickAdvice(new Object[]{this, v, e}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    static final void handleClick(AgreeToggleClickListener target, View v, JoinPoint joinPoint) {
        // The tap toggles the flag rather than setting it to true, so a second tap clears consent
        // and the next submit shows the agreement dialog.
        target.activity.agreed = !target.activity.agreed;
        target.activity.refreshAgreeCheck();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DtdHelpActivity.java", AgreeToggleClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdHelpActivity$10", "android.view.View", "v", "", "void"), 369);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }
}
