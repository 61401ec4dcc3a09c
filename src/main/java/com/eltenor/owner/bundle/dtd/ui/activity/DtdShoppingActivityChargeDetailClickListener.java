/*
 * Click listener that opens the charge-detail dialog of DtdShoppingActivity. onClick wraps
 * listener, view and a fresh AspectJ join point in a closure and passes it to
 * OnClickAspect.aroundClick, which decides whether handleClick runs. handleClick reads the owner's
 * chargeRule and fee at click time, not when the listener was made.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditChargeDetailDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DtdShoppingActivityChargeDetailClickListener implements View.OnClickListener {
    final DtdShoppingActivity owner;

    DtdShoppingActivityChargeDetailClickListener(DtdShoppingActivity owner) {
        this.owner = owner;
    }

    static {
        // Runs once at class load, so ajc$tjp_0 is set before the first click.
        initStaticPart();
    }

    // The click body runs through OnClickAspect's around advice (AspectJ weaving).
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new DtdShoppingActivityChargeDetailClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice or the body leaves onClick as is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(DtdShoppingActivityChargeDetailClickListener listener, View v, JoinPoint joinPoint) {
        // No dialog when chargeRule is null or Free; the click then has no visible effect.
        if (listener.owner.chargeRule != null && listener.owner.chargeRule != DtdServiceChargeRule.Free) {
            // Built with the owner's app-compat object and shown on its activity; the last
            // argument is passed as null.
            new DtdEditChargeDetailDialog(listener.owner.getAppCompat(), listener.owner.fee, listener.owner.chargeRule, null)
                    .show(listener.owner.getActivity());
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void initStaticPart() {
        Factory factory;
        factory = new Factory("DtdShoppingActivity.java", DtdShoppingActivityChargeDetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdShoppingActivity$11", "android.view.View", "v", "", "void"), 391);
    }

    // Rethrows the advice's checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
