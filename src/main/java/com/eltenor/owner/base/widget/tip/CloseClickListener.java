/*
 * A click listener for the tip's close button that hides the whole TipLayout. Each click builds an
 * AspectJ join point and hands a closure to OnClickAspect's aroundClick. The aspect decides
 * whether to proceed into hideClose through TipLayoutClickClosure. The static join-point
 * descriptor must be built in the static initializer before any click.
 */
package com.eltenor.owner.base.widget.tip;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class CloseClickListener implements View.OnClickListener {

    final TipLayout tipLayout;

    CloseClickListener(TipLayout tipLayout) {
        this.tipLayout = tipLayout;
    }

    // The click is routed through the click aspect's around advice, which runs hideClose.
    @Override
    public void onClick(View v) {
        try {
            // Bundles the static descriptor with this listener as both this and target, and the
            // clicked view as argument.
            JoinPoint joinPoint = Factory.makeJP(
                    CloseClickListener.joinPointFactory,
                    this,
                    this, v);
            OnClickAspect aspectOf = OnClickAspect.getInstance();
            // The closure's state array must keep the order listener, view, join point, because
            // TipLayoutClickClosure.run reads it by index.
            aspectOf.aroundClick(new TipLayoutClickClosure(
                    new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set once by the static block below and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    static {
        initJoinPoints();
    }

    /**
     * Describes the method execution of onClick on TipLayout$1, taking a View and returning void,
     * for the aspect to inspect.
     */
    private static void initJoinPoints() {
        final Factory builder = new Factory("TipLayout.java",
                CloseClickListener.class);
        joinPointFactory = builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick",
                        "com.eltenor.owner.base.widget.tip.TipLayout$1",
                        "android.view.View", "v", "", "void"),
                65);
    }

    /**
     * Hides the whole tip layout, not just the close icon; the view and join point arguments are
     * not used.
     */
    static final void hideClose(CloseClickListener that, View v, JoinPoint joinPoint) {
        that.tipLayout.setVisibility(View.GONE);
    }
}
