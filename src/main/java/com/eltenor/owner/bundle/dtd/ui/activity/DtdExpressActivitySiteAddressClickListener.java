/*
 * Handles the pickup-code button. onClick builds a join point from the class's single static part
 * and wraps the listener, view and join point in a SiteAddressClickInvoker. It passes that to
 * OnClickAspect.aroundClick. The invoker's run is the only route to openSiteAddress, which copies
 * siteAddressList and siteList from the activity as they stand at click time.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;

/**
 * Opens the pickup-code editor. The click is routed through OnClickAspect.aroundClick.
 */
class DtdExpressActivitySiteAddressClickListener implements View.OnClickListener {
    /**
     * The owning activity. The handler reads siteAddressList and siteList from it.
     */
    final DtdExpressActivity activity;

    DtdExpressActivitySiteAddressClickListener(DtdExpressActivity activity) {
        this.activity = activity;
    }

    /**
     * Request code 102 is read back in onActivityResult from the "siteAddressList" extra. Both
     * lists must be non-null for the ArrayList copies; showServiceSites sets them together.
     */
    static final void openSiteAddress(DtdExpressActivitySiteAddressClickListener listener, View view, JoinPoint point) {
        // Each list is copied into a new ArrayList because withParcelableArrayList requires one.
        // The editor receives the current entries under two separate keys.
        ARouter.getInstance().build("/Dtd/ActivitySiteAddress")
                .withParcelableArrayList("siteAddressList", new ArrayList<>(listener.activity.siteAddressList))
                .withParcelableArrayList("siteList", new ArrayList<>(listener.activity.siteList))
                .navigation(listener.activity.getActivity(), 102);
    }

    @Override
    public void onClick(View inject) {
        try {
            // A fresh join point is made per click. It records this listener as both this and
            // target, with the clicked view as its argument.
            JoinPoint join = Factory.makeJP(joinPoint, this, this, inject);
            OnClickAspect aspect = OnClickAspect.getInstance();
            Object[] args = {this, inject, join};
            // linkClosureAndJoinPoint links the closure to the join point, so proceeding on that
            // join point calls this invoker's run.
            aspect.aroundClick(new DtdExpressActivitySiteAddressClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the handler leaves onClick unchanged, even a
            // checked exception.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable pass through an onClick that declares
     * none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Called once from the static initializer, so joinPoint is set before any onClick can run.
     */
    private static void initJoinPoints() {
        Factory builder = new Factory("DtdExpressActivity.java", DtdExpressActivitySiteAddressClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity$9", "android.view.View", "v", "", "void"), 394);
    }
}
