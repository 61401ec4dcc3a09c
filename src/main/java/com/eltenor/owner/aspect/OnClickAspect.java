/*
 * Around advice that drops repeated clicks on the same View arriving less than 200 ms after the
 * last accepted one. The last accepted time is kept on the view itself under tag key -7, so each
 * view is throttled on its own and no map of views is held. Methods marked with SkipThrottle, and
 * calls whose first argument is not a View, proceed without any check.
 */
package com.eltenor.owner.aspect;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 点击事件节流
 */
public class OnClickAspect {

    private static Throwable initError;

    private static final String tagKey = "b";

    public static String getTagKey() {
        return tagKey;
    }

    public static OnClickAspect instance = null;

    static {
        try {
            createInstance();
        } catch (Throwable initError) {
            OnClickAspect.initError = initError;
        }
    }

    private static void createInstance() {
        OnClickAspect.instance = new OnClickAspect();
    }

    public static OnClickAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.eltenor.owner.aspectjx.aspect.OnClickAspect", initError);
        } else {
            return instance;
        }
    }

    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        // Records whether the original method has been entered, so the catch block can tell a
        // failure inside the click handler from a failure in the throttling logic.
        boolean proceeded = false;
        try {
            Signature signature = joinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                boolean skipThrottle = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (skipThrottle) {
                    getTagKey();
                    proceeded = true;
                    joinPoint.proceed();
                    return;
                }
            }
            View view = findClickedView(joinPoint.getArgs());
            if (view == null) {
                getTagKey();
                proceeded = true;
                joinPoint.proceed();
                return;
            }
            Long lastClickTime = (Long) view.getTag(-7);
            if (lastClickTime == null) {
                getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                joinPoint.proceed();
                return;
            }
            // The timestamp is updated only for accepted clicks: accepted at 1000 ms, clicks at
            // 1100 and 1190 are dropped, and one at 1200 passes because 1200 - 1000 = 200.
            if (isIntervalElapsed(lastClickTime)) {
                getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                joinPoint.proceed();
                return;
            }
            // 间隔过短，丢弃本次点击
            getTagKey();
            String message = "throttle the click event, view id = " + view.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            getTagKey();
            e.getMessage();
            // An exception from the handler itself is rethrown; one raised before proceeding lets
            // the click through, so a throttling error does not swallow it.
            if (proceeded) {
                throw e;
            }
            joinPoint.proceed();
        }
    }

    /**
     * 判断时间间隔是否已经超过阈值
     *
     * @param lastClickTime click事件发生的上一次时间
     */
    public boolean isIntervalElapsed(long lastClickTime) {
        // Inclusive: a gap of exactly 200 ms counts as elapsed.
        return System.currentTimeMillis() - lastClickTime >= 200L;
    }

    /**
     * 查找点击的view
     *
     * @param args 切点参数列表
     * @return 被点击的view
     */
    public View findClickedView(Object[] args) {
        if (args == null) {
            return null;
        }
        // Only the first argument is inspected; a null or empty array yields null, which makes the
        // caller proceed without throttling.
        if (args.length > 0) {
            Object clickSource = args[0];
            if (clickSource instanceof View) {
                return (View) clickSource;
            }
        }
        return null;
    }


}
