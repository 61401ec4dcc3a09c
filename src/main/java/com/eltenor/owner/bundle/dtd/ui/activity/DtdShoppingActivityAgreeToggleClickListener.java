/*
 * Click listener for the agree toggle of DtdShoppingActivity. onClick does not run the body
 * itself: it builds an AspectJ join point, wraps listener, view and join point in a closure and
 * hands it to OnClickAspect.aroundClick, so handleClick runs only if the advice proceeds.
 * handleClick flips the owner's agreed flag.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DtdShoppingActivityAgreeToggleClickListener implements View.OnClickListener {
    final DtdShoppingActivity owner;

    DtdShoppingActivityAgreeToggleClickListener(DtdShoppingActivity owner) {
        this.owner = owner;
    }

    static {
        // Runs once at class load, so ajc$tjp_0 is set before any onClick builds a join point.
        initStaticPart();
    }

    // The click body runs through OnClickAspect's around advice (AspectJ weaving).
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new DtdShoppingActivityAgreeToggleClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow always throws; the throw here only ends the block for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(DtdShoppingActivityAgreeToggleClickListener listener, View v, JoinPoint joinPoint) {
        // Flipped before updateAgreeCheck runs, so that call sees the new value.
        listener.owner.agreed = !listener.owner.agreed;
        listener.owner.updateAgreeCheck();
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void initStaticPart() {
        Factory factory = new Factory("DtdShoppingActivity.java", DtdShoppingActivityAgreeToggleClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdShoppingActivity$12", "android.view.View", "v", "", "void"), 402);
    }

    // Rethrows the advice's checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
