/*
 * Closure that OnClickAspect.aroundClick receives for the update button. run reads the listener,
 * view and join point from state indices 0, 1 and 2 and calls handleUpdateClick, which starts the
 * download. It returns null because the click handler returns nothing.
 */
package com.eltenor.owner.platform.update;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 更新文件下载
 */
public class UpdateClickClosure extends AroundClosure
{
    public UpdateClickClosure(Object[] acvo) {
        super(acvo);
    }

    @Override
    public Object run(Object[] acvo) {
        Object[] state = this.state;
        AppUpdateHandler.UpdateDialogCallback.UpdateClickListener.handleUpdateClick(
                (AppUpdateHandler.UpdateDialogCallback.UpdateClickListener) state[0], (View) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }

}
