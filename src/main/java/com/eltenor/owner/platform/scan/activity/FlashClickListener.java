/*
 * Flashlight toggle for ScanActivity, routed through OnClickAspect.aroundClick in the same way as
 * the close listener. When the aspect proceeds, toggleFlash switches the torch on the scan view
 * and updates the icon and hint text to match.
 */
package com.eltenor.owner.platform.scan.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.platform.scan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// ============== 手电筒 ==============

class FlashClickListener implements View.OnClickListener {

    final ScanActivity activity;

    FlashClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            FlashClickClosure closure = new FlashClickClosure(new Object[]{this, v, clickJoinPoint});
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
        Factory factory = new Factory("ScanActivity.java", FlashClickListener.class);
        // Builds the static part that describes onClick(View) to the aspect. It runs once when the
        // class loads and is shared by every instance.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.platform.scan.activity.ScanActivity$3", "android.view.View", "v", "", "void"), 67);
    }

    static final void toggleFlash(FlashClickListener listener, View v, JoinPoint joinPoint) {
        // Reads the light state before switching, so the labels show the new state. On becomes
        // off, with the off icon and the tap-to-open hint. Off becomes on, with the on icon and
        // the opened text. Both branches call switchLight; only the labels differ.
        if (listener.activity.remoteView.getLightStatus()) {
            listener.activity.remoteView.switchLight();
            listener.activity.viewBinding.ivFlashLight.setImageResource(R.mipmap.scan_ic_flash_off);
            listener.activity.viewBinding.tvFlashLight.setText("轻触打开手电筒");
        } else {
            listener.activity.remoteView.switchLight();
            listener.activity.viewBinding.ivFlashLight.setImageResource(R.mipmap.scan_ic_flash_on);
            listener.activity.viewBinding.tvFlashLight.setText("手电筒已打开");
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast is erased, the original throwable passes through unchanged even when it
        // is checked.
        throw (T) thrown;
    }
}
