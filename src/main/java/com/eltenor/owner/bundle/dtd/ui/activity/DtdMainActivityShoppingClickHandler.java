/*
 * Handles taps on the shopping tile of DtdMainActivity. Each tap builds a join point from the
 * class-wide staticPart and passes the aspect's aroundClick a closure holding this handler, the
 * view and that join point; onClick does nothing more itself. navigateToShopping takes those same
 * three values and opens the shopping page with the activity's Shopping services and config.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceType;
import com.eltenor.owner.base.bean.entity.dtd.DtdService;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;

class DtdMainActivityShoppingClickHandler implements View.OnClickListener {
    /**
     * Shared by every instance and set once by the static initializer, before any click can build
     * a join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final DtdMainActivity activity;

    static {
        preClinit();
    }

    DtdMainActivityShoppingClickHandler(DtdMainActivity activity) {
        this.activity = activity;
    }

    private static void preClinit() {
        Factory factory = new Factory("DtdMainActivity.java", DtdMainActivityShoppingClickHandler.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdMainActivity$6", "android.view.View",
                        "v", "", "void"), 162);
    }

    @Override
    public void onClick(View v) {
        try {
            // This handler is both the this and the target of the join point, and v is its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new DtdMainActivityShoppingClickAdvice(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked ones included, leaves unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    static final void navigateToShopping(DtdMainActivityShoppingClickHandler handler, View v, JoinPoint joinPoint) {
        DtdServiceType serviceType = DtdServiceType.Shopping;
        // Nothing opens until servicesByType holds a list for Shopping, since the ArrayList copy
        // constructor rejects null. The page receives a copy, not the map's list.
        if (handler.activity.servicesByType == null || handler.activity.servicesByType.get(serviceType) == null) {
            return;
        }
        ArrayList<DtdService> services = new ArrayList<>(handler.activity.servicesByType.get(serviceType));
        // With Shopping mapped to a three-item list, the page gets a new three-item list, the
        // title from getDescs() and the activity's config, sent even if null.
        ARouter.getInstance()
                .build("/Dtd/ActivityShopping")
                .withString("title", serviceType.getDescs())
                .withParcelableArrayList("serviceList", services)
                .withParcelable("config", handler.activity.config)
                .navigation();
    }

    // Rethrows a checked throwable from the around advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is and the method never
        // returns; the return type only lets onClick write throw rethrow(...).
        throw (T) thrown;
    }
}
