/*
 * Closure that OnClickAspect.aroundClick receives for a right-button click; run ignores args,
 * calls dispatchRightClick with the stored state and returns null.
 */
package com.eltenor.owner.base.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class TitleBarBuilderRightClickClosure extends AroundClosure {
    public TitleBarBuilderRightClickClosure(Object[] state) {
        super(state);
    }

    //state 即构造时传入的 Object[]：点击处理器、被点击的 View 和连接点
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the order {handler, view, joinPoint} built in onClick; any other order
        // fails with a ClassCastException.
        TitleBarBuilderRightClickHandler.dispatchRightClick((TitleBarBuilderRightClickHandler)state[0],(View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
