/*
 * Counts down one minute in one-second ticks. When the timer is registered as a lifecycle
 * observer, it cancels itself on destroy. Subclasses must supply onTick and onFinish.
 */
package com.eltenor.owner.platform.user.util;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class LifecycleCountDownTimer extends CountDownTimer implements LifecycleObserver {
    public LifecycleCountDownTimer() {
        // 60000 ms in total, with a tick every 1000 ms.
        super(1000 * 60, 1000);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        cancel();
    }
}
