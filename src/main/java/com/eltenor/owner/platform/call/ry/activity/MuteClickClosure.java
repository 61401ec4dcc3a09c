/*
 * Holds back the mute toggle until OnClickAspect.aroundClick proceeds; run then calls handleClick,
 * which flips micEnabled on the activity.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. run unpacks state {listener, view, joinPoint} into
 * CallFromRTCActivityMuteClick.handleClick.
 */
public class MuteClickClosure extends AroundClosure {
    public MuteClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // If the advice never proceeds, micEnabled and the microphone stay unchanged.
        CallFromRTCActivityMuteClick.handleClick((CallFromRTCActivityMuteClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
