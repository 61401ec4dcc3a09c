/*
 * Carries the listener, the clicked view and the join point into OnClickAspect, so the aspect can
 * start the listener's click body by calling run.
 */
package com.eltenor.owner.bundle.community.ui.banner.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure that runs the click body of {@link HonorBannerClickListener}.
 */
public class HonorBannerClickClosure extends org.aspectj.runtime.internal.AroundClosure {

    public HonorBannerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order matches the args array that HonorBannerClickListener builds. run always
        // returns null.
        Object[] state = this.state;
        HonorBannerClickListener.onClickBody((HonorBannerClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
