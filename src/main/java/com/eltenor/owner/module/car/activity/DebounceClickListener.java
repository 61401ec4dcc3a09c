/*
 * Click handler for addCarButton that throttles repeated clicks before running its action, which
 * reveals edit7, hides the button, focuses edit7 and shows the plate keyboard. onClick builds an
 * AspectJ join point and passes it with OnClickAspect to throttleClick$advice. The action runs at
 * once when the method carries SkipThrottle or no clicked view is found; otherwise it runs only
 * after checking the last click time stored in the view's tag. A failure inside the check still
 * runs the action unless it already ran.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class DebounceClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer before any click and reused for every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Needed to reach the activity's package-visible edit7 and addCarButton.
     */
    final AddCarActivity activity;
    DebounceClickListener(AddCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        throttleClick$advice(this, view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }


    static {
        ajc$preClinit();
    }

    /**
     * The click action itself, shared by every path that lets a click through.
     */
    private static final void onClickAction$advice(DebounceClickListener ajc$this, View view, JoinPoint ajc$aroundClosure) {
        ajc$this.activity.edit7.setVisibility(View.VISIBLE);
        ajc$this.activity.addCarButton.setVisibility(View.GONE);
        ajc$this.activity.edit7.setFocusable(true);
        // Focusing edit7 triggers onFocusChange, which selects the numbers-and-letters layout for
        // position 7.
        ajc$this.activity.edit7.requestFocus();
        if (!ajc$this.activity.isKeyboardVisible())
            ajc$this.activity.showKeyboard();
    }

    /**
     * Decides whether this click runs the action; proceeded records whether it already ran, so the
     * catch block cannot run it a second time.
     */
    private static final void throttleClick$advice(DebounceClickListener ajc$this, View view, JoinPoint ajc$aroundClosure, OnClickAspect aspect, ProceedingJoinPoint joinPoint) {

        boolean proceeded = false;
        try {
            Signature sig = joinPoint.getSignature();
            boolean isSkip = false;

            if (sig instanceof MethodSignature) {
                MethodSignature method = (MethodSignature) sig;
                Method realMethod = method.getMethod();
                if (realMethod != null && realMethod.isAnnotationPresent(SkipThrottle.class)) {
                    isSkip = true;
                }
            }

            if (isSkip) {
                //annotation  do not throttle the clickEvent
                OnClickAspect.getTagKey();
                proceeded = true;
                onClickAction$advice(ajc$this, view, joinPoint);

            } else {
                //default throttle the clickEvent
                View clickedView = aspect.findClickedView(joinPoint.getArgs());

                if (clickedView == null) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    onClickAction$advice(ajc$this, view, joinPoint);
                    return;
                }

                // The view's tag under key -7 holds the time of the last accepted click; a first
                // click has none and always runs.
                Long oldClickTime = (Long) clickedView.getTag(-7);
                if (oldClickTime == null) {
                    OnClickAspect.getTagKey();
                    clickedView.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    onClickAction$advice(ajc$this, view, joinPoint);
                    return;
                }

                // Later clicks run only when the aspect reports that enough time has passed, and
                // each accepted click restamps the time.
                if (aspect.isIntervalElapsed(oldClickTime)) {
                    OnClickAspect.getTagKey();
                    clickedView.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    onClickAction$advice(ajc$this, view, joinPoint);
                } else {
                    // A throttled click runs nothing.
                    OnClickAspect.getTagKey();
                    String message = "throttle the click event, view id = " + clickedView.getId();
                }
            }
        } catch (Throwable throwable) {
            // Any failure in the check still lets the click through if the action has not run yet.
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();
            //when exception,can not throttle clickEvent
            if (!proceeded) {
                onClickAction$advice(ajc$this, view, joinPoint);
            }

        }
    }


    /**
     * Builds the static part whose signature names onClick with one View parameter.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddCarActivity.java", DebounceClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.car.activity.AddCarActivity$4", "android.view.View", "v", "", "void"), 323);
    }

}
