/*
 * Handles taps on the error view's close button by passing them through OnClickAspect's
 * aroundClick advice instead of acting directly. The listener, view and join point go into an
 * OnClickClosure, and when the advice runs that closure, closeOnClick finishes the activity the
 * binder belongs to.
 */
package com.eltenor.owner.platform.call.rh.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    final InitErrorViewBinder binder;

    CloseClickListener(InitErrorViewBinder binder) {
        this.binder = binder;
    }

    /**
     * The shared static part describing the onClick execution, built once in the static
     * initialiser and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CallFromWebRTCActivity.java", CloseClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.platform.call.rh.activity.CallFromWebRTCActivity$6$1", "android.view.View", "v", "", "void"), 180);

    }

    /**
     * Finishes the activity held by the binder; the view and join point arguments are not used.
     */
    static final void closeOnClick(CloseClickListener listener, android.view.View view, JoinPoint joinPoint) {
        listener.binder.activity.finish();

    }


    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(CloseClickListener.joinPoint, this, this, view);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            // The order listener, view, join point must match the indexes that OnClickClosure.run
            // reads.
            Object[] state = new Object[]{this, view, joinPoint};
            // Whether the activity finishes depends on the advice running this closure.
            aspectOf.aroundClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw lets the catch block end without a
            // return path.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
