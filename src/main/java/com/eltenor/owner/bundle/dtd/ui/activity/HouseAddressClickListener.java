/*
 * Sends the user to the house-address picker with the activity's loaded house list when the
 * receive-address row is tapped. The picker is started for a result with request code 101, which
 * DtdHelpActivity.onActivityResult matches to read back the chosen receiveAddress. onClick only
 * builds the join point and the closure for OnClickAspect, and handleClick does the navigation.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.aspect.OnClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HouseAddressClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final DtdHelpActivity activity;

    HouseAddressClickListener(DtdHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint e = null;
        try {
            // 由 OnClickAspect 环绕执行 handleClick
            e = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new HouseAddressClickClosure(new Object[]{this, v, e}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    static final void handleClick(HouseAddressClickListener target, View v, JoinPoint joinPoint) {
        // The list is copied into a new ArrayList because withParcelableArrayList takes an
        // ArrayList while houseList is any List. houseList must be non-null here, or the ArrayList
        // constructor throws.
        ARouter.getInstance().build("/Dtd/ActivityHouseAddress").withParcelableArrayList("houseList", new ArrayList<>(target.activity.houseList)).navigation(target.activity.getActivity(), 101);
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DtdHelpActivity.java", HouseAddressClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdHelpActivity$8", "android.view.View", "v", "", "void"), 350);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }
}
