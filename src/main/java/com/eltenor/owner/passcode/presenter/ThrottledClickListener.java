package com.eltenor.owner.passcode.presenter;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import e.a.a.b.b_2;

import java.lang.reflect.Method;

import org.aspectj.lang.c_2;

/**
 * Click handler for the dialog's button, routed through OnClickAspect so rapid repeat clicks are
 * dropped.
 */
class ThrottledClickListener implements View.OnClickListener {
    final PasscodeDialogInitializer initializer;

    ThrottledClickListener(PasscodeDialogInitializer initializer) {
        this.initializer = initializer;
    }

    private static org.aspectj.lang.a.a_2 staticPart;

    /**
     * Init for join points declaration
     */
    private static void initJoinPoint() {
        // Describes this onClick for the aspect. It is built once when the class loads and shared
        // by every instance.
        b_2 factory = new b_2("PassCodeDialog.java", ThrottledClickListener.class);
        staticPart = factory.g("method-execution", factory.f("1", "onClick",
                "com.eltenor.owner.module.passcode.dialog.PassCodeDialog$1$1", "android.view.View",
                "v", "", "void"), 67);
    }

    static {
        initJoinPoint();
    }

    /**
     * The actual click action, run only when the throttle lets the click through.
     */
    private static void performClick(ThrottledClickListener self, View v, org.aspectj.lang.a joinPoint) {
        if (self.initializer.presenter.dialog != null) {
            self.initializer.presenter.dialog.T0();
        }
    }

    private static void handleClick(ThrottledClickListener self, View v, org.aspectj.lang.a joinPoint,
            OnClickAspect aspect, org.aspectj.lang.b_2 proceedingJoinPoint) {
        try {
            c_2 sig = proceedingJoinPoint.a();
            if (sig instanceof org.aspectj.lang.d.a) {
                Method m = ((org.aspectj.lang.d.a) sig).a();
                // Methods annotated with SkipThrottle bypass throttling entirely.
                boolean skip = (m != null && m.isAnnotationPresent(SkipThrottle.class));
                if (skip) {
                    OnClickAspect.isDebug();
                    performClick(self, v, proceedingJoinPoint);
                    return;
                }
            }

            View view = aspect.findClickedView(proceedingJoinPoint.c());
            // If the clicked view cannot be found, the click passes unthrottled.
            if (view == null) {
                OnClickAspect.isDebug();
                performClick(self, v, proceedingJoinPoint);
                return;
            }

            // Tag key -7 holds the last accepted click time in milliseconds. The first click has
            // none and always passes.
            Long lastTime = (Long) view.getTag(-7);
            if (lastTime == null) {
                OnClickAspect.isDebug();
                view.setTag(-7, System.currentTimeMillis());
                performClick(self, v, proceedingJoinPoint);
                return;
            }

            // Later clicks pass only once the aspect's interval has elapsed, and the stored time
            // then moves to this click.
            if (aspect.isIntervalElapsed(lastTime)) {
                OnClickAspect.isDebug();
                view.setTag(-7, System.currentTimeMillis());
                performClick(self, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.isDebug();
            // click arrived too soon after the previous one and is dropped
            String message = "throttle the click event, view id = " + view.getId();
        } catch (Throwable e) {
            // Any error while throttling still performs the click rather than losing it.
            e.printStackTrace();
            OnClickAspect.isDebug();
            e.getMessage();
            performClick(self, v, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.a joinPoint = b_2.c(staticPart, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        handleClick(this, v, joinPoint, aspect, (org.aspectj.lang.b_2) joinPoint);
    }
}
