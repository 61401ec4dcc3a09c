/*
 * Close-button listener for ScanActivity whose click goes through OnClickAspect.aroundClick
 * instead of acting directly. onClick builds a join point from the static part prepared when the
 * class loads and wraps the listener, view and join point in a CloseClickClosure. The aspect then
 * decides whether to proceed; proceeding calls finishActivity, which finishes the activity.
 */
package com.eltenor.owner.platform.scan.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// ============== 关闭 ==============

class CloseClickListener implements View.OnClickListener {

    final ScanActivity activity;

    CloseClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Relies on the static part that the static initializer creates once per class load.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            CloseClickClosure closure = new CloseClickClosure(new Object[]{this, v, clickJoinPoint});
            aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ScanActivity.java", CloseClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.platform.scan.activity.ScanActivity$2", "android.view.View", "v", "", "void"), 61);
    }

    static final void finishActivity(CloseClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable,
        // checked or not, propagates unchanged. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
