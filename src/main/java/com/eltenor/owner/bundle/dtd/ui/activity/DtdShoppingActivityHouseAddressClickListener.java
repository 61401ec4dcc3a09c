/*
 * Click listener that opens the house-address page from DtdShoppingActivity. onClick wraps
 * listener, view and an AspectJ join point in a closure for OnClickAspect.aroundClick; handleClick
 * runs only when that advice proceeds, and starts the page through ARouter with the owner's
 * houses.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DtdShoppingActivityHouseAddressClickListener implements View.OnClickListener {
    final DtdShoppingActivity owner;
    DtdShoppingActivityHouseAddressClickListener(DtdShoppingActivity owner) {
        this.owner = owner;
    }
    static {
        // Runs once at class load, so ajc$tjp_0 exists before onClick uses it.
        initStaticPart();
    }

    // The click body runs through OnClickAspect's around advice (AspectJ weaving).
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new DtdShoppingActivityHouseAddressClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(DtdShoppingActivityHouseAddressClickListener listener, View v, JoinPoint joinPoint) {
        // houseList is copied into a new ArrayList, the type the extra takes, so it must be
        // non-null; the page is started for a result with request code 101, the code its result
        // comes back under.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Dtd/ActivityHouseAddress")
                .withParcelableArrayList("houseList", new ArrayList<>(listener.owner.houseList))
                .navigation(listener.owner.getActivity(), 101);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void initStaticPart() {
        Factory factory;
        factory = new Factory("DtdShoppingActivity.java", DtdShoppingActivityHouseAddressClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdShoppingActivity$8", "android.view.View", "v", "", "void"), 366);
    }

    // Rethrows the advice's checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates without
        // a throws clause on onClick.
        throw (T) thrown;
    }

}
