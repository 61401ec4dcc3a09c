package com.eltenor.owner.platform.update;

import android.view.View;

import e.a.a.a.a;

/**
 * 更新文件下载
 */
public class UpdateClickClosure extends a
{
    public UpdateClickClosure(Object[] acvo) {
        super(acvo);
    }

    @Override
    public Object run(Object[] acvo) {
        Object[] state = this.state;
        AppUpdateHandler.UpdateDialogCallback.UpdateClickListener.handleUpdateClick(
                (AppUpdateHandler.UpdateDialogCallback.UpdateClickListener) state[0], (View) state[1],
                (org.aspectj.lang.a) state[2]);
        return null;
    }

}
