/*
 * Guards the refresh view of a type-2 row against rapid repeat taps and forwards accepted taps to
 * StairsCallback.onRefresh. Each onClick builds a join point from the class-wide static part and
 * hands it to handleClick, which either calls invokeClick or drops the tap. Acceptance depends on
 * a timestamp kept as a view tag under key -7 and on OnClickAspect's interval check, so that state
 * lives on the view, not in this listener.
 */
package com.eltenor.owner.module.stairs.holder;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.Signature;

class TwoClickListener implements View.OnClickListener {
    final MyRecycleViewHolderTwo holder;
    final StairsCallback listener;

    TwoClickListener(MyRecycleViewHolderTwo holder, StairsCallback listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Built fresh for each click with v as the only argument; the static part it uses is set
        // when the class loads.
        org.aspectj.lang.JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        handleClick(this, v, point, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }

    //**********以下为AspectJ生成的切面类->为了解决按钮重复点击问题*******//

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
    /**
     * Called only by the static initializer, after the field's null initializer has run, so
     * joinPoint is set before any onClick.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("MyRecycleViewHolderTwo.java", TwoClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.stairs.holder.MyRecycleViewHolderTwo$1", "android.view.View", "v", "", "void"), 18);
    }

    /**
     * A null listener makes even an accepted tap do nothing.
     */
    private static final void invokeClick(TwoClickListener self, View view, org.aspectj.lang.JoinPoint point) {
        if (self.listener != null) {
            self.listener.onRefresh();
            return;
        }
    }

    /**
     * The first tap on a view has no tag, so it is timed and passed on. Later taps pass only when
     * isIntervalElapsed accepts the stored time; otherwise the method returns without calling the
     * listener. A SkipThrottle annotation on the resolved method bypasses all timing.
     */
    private static final void handleClick(TwoClickListener self, View view, org.aspectj.lang.JoinPoint point, OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingPoint) {
        boolean proceeded = false;
        try {
            Signature signature = proceedingPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                if (method != null) {
                    boolean skipThrottle = method.isAnnotationPresent(SkipThrottle.class);
                    if (skipThrottle) {
                        OnClickAspect.getTagKey();
                        proceeded = true;
                        invokeClick(self, view, proceedingPoint);
                        return;
                    }
                }
            }

            // When no view is found there is nowhere to keep a time, so the tap is passed on
            // unthrottled.
            View clickedView = aspect.findClickedView(proceedingPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                invokeClick(self, view, proceedingPoint);
                return;
            }

            // tag -7 记录上次点击时间
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                invokeClick(self, view, proceedingPoint);
                return;
            }

            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                invokeClick(self, view, proceedingPoint);
                return;
            }

            OnClickAspect.getTagKey();
            StringBuilder builder = new StringBuilder();
            String message = builder.append("throttle the click event, view id = ").append(clickedView.getId()).toString();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // Delivers the tap anyway when the throttle code failed before any call was made; a
            // failure thrown from onRefresh itself is only printed.
            if (!proceeded) {
                invokeClick(self, view, proceedingPoint);
            }
            return;
        }
    }

    static {
        initJoinPoint();
    }

}
