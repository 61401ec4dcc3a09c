/*
 * Handles taps on the pickup site view. Each click is passed to OnClickAspect as a join point plus
 * a closure. handleClick opens the site picker with the activity's loaded site list. The static
 * join-point description is built once, in the static initializer, before any click.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SiteStoreClickListener implements View.OnClickListener {
    final DtdShoppingActivity owner;
    SiteStoreClickListener(DtdShoppingActivity owner) {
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
            aspect.aroundClick(new SiteStoreClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(SiteStoreClickListener listener, View v, JoinPoint joinPoint) {
        // Copies siteList into a new ArrayList for the picker and starts it with request code 102,
        // which the activity's onActivityResult reads back as the site extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Dtd/ActivitySiteStore")
                .withString("title", "选择取货地址")
                .withParcelableArrayList("siteList", new ArrayList<>(listener.owner.siteList))
                .navigation(listener.owner.getActivity(), 102);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void initStaticPart() {
        Factory factory;
        factory = new Factory("DtdShoppingActivity.java", SiteStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdShoppingActivity$9", "android.view.View", "v", "", "void"), 374);
    }

    // Rethrows the advice's checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws nothing itself, so the Throwable is rethrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
