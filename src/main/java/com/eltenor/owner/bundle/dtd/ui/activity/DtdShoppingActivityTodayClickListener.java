/*
 * Handles taps on the shopping screen's Today option. onClick builds a join point, wraps the click
 * in a closure and passes it to OnClickAspect's around advice. When the advice proceeds,
 * handleClick sets the owning activity's time type to Today and refreshes its time type view. The
 * static initializer builds ajc$tjp_0 before any click uses it.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.base.bean.em.dtd.DtdTimeType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DtdShoppingActivityTodayClickListener implements View.OnClickListener {
    final DtdShoppingActivity owner;

    DtdShoppingActivityTodayClickListener(DtdShoppingActivity owner) {
        this.owner = owner;
    }

    static {
        initStaticPart();
    }

    // The click body runs through OnClickAspect's around advice (AspectJ weaving).
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            // The advice gets the closure and may drop the click, in which case the time type
            // stays as it was.
            aspect.aroundClick(new DtdShoppingActivityTodayClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(DtdShoppingActivityTodayClickListener listener, View v, JoinPoint joinPoint) {
        // The field is set before updateTimeTypeView, so the refresh reads the new choice.
        listener.owner.timeType = DtdTimeType.Today;
        listener.owner.updateTimeTypeView();
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void initStaticPart() {
        Factory factory = new Factory("DtdShoppingActivity.java", DtdShoppingActivityTodayClickListener.class);
        // This is the signature of the intercepted onClick(View) that the advice sees.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdShoppingActivity$6", "android.view.View", "v", "", "void"), 352);
    }

    // Rethrows the advice's checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows checked throwables unwrapped, since onClick cannot declare them.
        throw (T) thrown;
    }

}
