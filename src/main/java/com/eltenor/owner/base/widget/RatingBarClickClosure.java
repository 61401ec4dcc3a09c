/*
 * Closure handed to OnClickAspect.aroundClick for a star click; run ignores args, calls
 * RatingBar.onStarClicked with the stored state and returns null.
 */
package com.eltenor.owner.base.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class RatingBarClickClosure extends AroundClosure {
    public RatingBarClickClosure(Object[] state) {
        super(state);
    }

    //state 即构造时传入的 Object[]：RatingBar、被点击的 View 和连接点
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RatingBar.onStarClicked((RatingBar)state[0],(View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
