/*
 * Dismisses the passcode dialog when the close icon is clicked, but drops clicks that arrive too
 * soon after the previous accepted one. onClick builds an AspectJ join point from the static part
 * prepared in the static initializer. It passes that join point, together with the OnClickAspect
 * singleton, to handleClick, which decides whether performClick runs. The time of the last
 * accepted click is stored as a tag on the clicked view, so the throttle state lives on the view
 * rather than on this listener.
 */
package com.eltenor.owner.passcode.presenter;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.Signature;

class ThrottledClickListener implements View.OnClickListener {
    final PasscodeDialogInitializer initializer;

    ThrottledClickListener(PasscodeDialogInitializer initializer) {
        this.initializer = initializer;
    }

    /**
     * Built once in the static block and shared by every instance's join points.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    /**
     * Init for join points declaration
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("PassCodeDialog.java", ThrottledClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.eltenor.owner.module.passcode.dialog.PassCodeDialog$1$1", "android.view.View",
                "v", "", "void"), 67);
    }

    static {
        initJoinPoint();
    }

    /**
     * The click action itself: dismiss the owning presenter's dialog when one has been created.
     */
    private static void performClick(ThrottledClickListener self, View v, org.aspectj.lang.JoinPoint joinPoint) {
        if (self.initializer.presenter.dialog != null) {
            self.initializer.presenter.dialog.dismiss();
        }
    }

    private static void handleClick(ThrottledClickListener self, View v, org.aspectj.lang.JoinPoint joinPoint,
            OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Records whether performClick has been reached. The catch block then runs it only if it
        // has not already run, for example when the exception comes from the signature lookup
        // rather than from the dismissal.
        boolean proceeded = false;
        try {
            Signature sig = proceedingJoinPoint.getSignature();
            if (sig instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method m = ((org.aspectj.lang.reflect.MethodSignature) sig).getMethod();
                // A method marked SkipThrottle always proceeds and leaves the stored time
                // untouched.
                boolean skip = (m != null && m.isAnnotationPresent(SkipThrottle.class));
                if (skip) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    performClick(self, v, proceedingJoinPoint);
                    return;
                }
            }

            View view = aspect.findClickedView(proceedingJoinPoint.getArgs());
            // If no View can be found among the arguments there is nowhere to keep a timestamp, so
            // the click proceeds unthrottled.
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                performClick(self, v, proceedingJoinPoint);
                return;
            }

            // Tag key -7 holds the millisecond time of the last accepted click. A first click
            // finds nothing there, stores the current time and proceeds.
            Long lastTime = (Long) view.getTag(-7);
            if (lastTime == null) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                performClick(self, v, proceedingJoinPoint);
                return;
            }

            // isIntervalElapsed judges the stored time. When it returns true the stamp is renewed,
            // so the window restarts from each accepted click, not from dropped ones.
            if (aspect.isIntervalElapsed(lastTime)) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                performClick(self, v, proceedingJoinPoint);
                return;
            }
            // Reaching this point drops the click without updating the stored time.
            OnClickAspect.getTagKey();
            // click arrived too soon after the previous one and is dropped
            String message = "throttle the click event, view id = " + view.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                performClick(self, v, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        OnClickAspect aspect = OnClickAspect.getInstance();
        handleClick(this, v, joinPoint, aspect, (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }
}
