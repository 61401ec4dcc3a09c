/*
 * Handles the house-address button. onClick builds a join point from the static part prepared at
 * class load. It packs the listener, view and join point into a HouseAddressClickInvoker and
 * passes that to OnClickAspect.aroundClick. The invoker's run is the only path to
 * openHouseAddress, which reads the activity's houses list at that moment.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;

/**
 * Opens the house picker. The click is routed through OnClickAspect.aroundClick.
 */
class DtdExpressActivityHouseAddressClickListener implements View.OnClickListener {
    /**
     * The owning activity. The handler reads its houses list and uses it to start the picker.
     */
    final DtdExpressActivity activity;

    DtdExpressActivityHouseAddressClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Request code 101 is read back in onActivityResult from the "receiveAddress" extra. houses
     * must be non-null, since the ArrayList copy constructor throws on null; showHouses sets it.
     */
    static final void openHouseAddress(DtdExpressActivityHouseAddressClickListener listener, View view, JoinPoint point) {
        // withParcelableArrayList takes an ArrayList, so houses is copied into a new one at click
        // time.
        ARouter.getInstance().build("/Dtd/ActivityHouseAddress")
                .withParcelableArrayList("houseList", new ArrayList<>(listener.activity.houses))
                .navigation(listener.activity.getActivity(), 101);
    }

    @Override
    public void onClick(View inject) {
        try {
            JoinPoint join = Factory.makeJP(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] args = {this, inject, join};
            // linkClosureAndJoinPoint links the closure to the join point, so proceeding on that
            // join point calls this invoker's run.
            aspect.aroundClick(new DtdExpressActivityHouseAddressClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast rethrows any Throwable, checked or not, without wrapping it. The
     * RuntimeException return type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /**
     * The static part describes onClick's signature once. Every makeJP call above shares it.
     */
    private static void initJoinPoints() {
        Factory builder = new Factory("DtdExpressActivity.java", DtdExpressActivityHouseAddressClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$8", "android.view.View", "v", "", "void"), 386);
    }
}
