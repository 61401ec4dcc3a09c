/*
 * Opens the charge-detail dialog when the charge row is tapped, but only for a service whose
 * charge rule is set and is not Free. As with the activity's other click listeners, onClick wraps
 * the listener, the view and a join point in a closure and passes it to OnClickAspect, and
 * handleClick holds the actual effect.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.bundle.dtd.ui.dialog.DtdEditChargeDetailDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChargeDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final DtdHelpActivity activity;

    ChargeDetailClickListener(DtdHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint e = null;
        try {
            // 由 OnClickAspect 环绕执行 handleClick
            e = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new DtdShoppingActivityChargeDetailClickAdvice(new Object[]{this, v, e}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    static final void handleClick(ChargeDetailClickListener target, View v, JoinPoint joinPoint) {
        // A null rule and the Free rule both do nothing, so taps on the row of a free service or
        // one whose rule is not yet known are ignored. unitPrice is passed as stored and is still
        // null if showBalance has not run yet.
        if (target.activity.chargeRule != null && target.activity.chargeRule != DtdServiceChargeRule.Free) {
            new DtdEditChargeDetailDialog(target.activity.getAppCompat(), target.activity.unitPrice, target.activity.chargeRule, null).show(target.activity.getActivity());
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DtdHelpActivity.java", ChargeDetailClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdHelpActivity$9", "android.view.View", "v", "", "void"), 358);
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        initJoinPoint();
    }
}
