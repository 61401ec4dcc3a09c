/*
 * Handles taps on the service rule view of the shopping form. Each click is passed to
 * OnClickAspect as a join point plus a closure. handleClick opens the rule list page for the
 * activity's current service. The static join-point description is built once, in the static
 * initializer, before any click.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArrangeRuleClickListener implements View.OnClickListener {
    final DtdShoppingActivity owner;
    ArrangeRuleClickListener(DtdShoppingActivity owner) {
        this.owner = owner;
    }
    static {
        initStaticPart();
    }

    // The click body runs through OnClickAspect's around advice (AspectJ weaving).
    @Override
    public void onClick(View v) {
        try {
            // The join point binds this listener as both this and target, and the clicked view is
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            // The closure array holds listener, view and join point in the same order as
            // handleClick's parameters.
            aspect.aroundClick(new DtdShoppingActivityArrangeRuleClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(ArrangeRuleClickListener listener, View v, JoinPoint joinPoint) {
        // Copies the service's rule list into a new ArrayList for the rule page, then starts that
        // page for a result with request code 103.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Dtd/ActivityServiceRule")
                .withParcelableArrayList("ruleList", new ArrayList<>(listener.owner.service.getRuleList()))
                .navigation(listener.owner.getActivity(), 103);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void initStaticPart() {
        Factory factory;
        factory = new Factory("DtdShoppingActivity.java", ArrangeRuleClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdShoppingActivity$10", "android.view.View", "v", "", "void"), 383);
    }

    // Rethrows the advice's checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws nothing itself, so the Throwable is rethrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
