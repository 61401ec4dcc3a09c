/*
 * Click listener for the edit text that switches the activity into edit mode only when the user is
 * non-null and has a house. The user reference is fixed when the listener is built in initViews.
 */
package com.eltenor.owner.module.menu.activity;

import android.view.View;

import com.eltenor.owner.base.db.entity.User;

/**
 * 编辑按钮点击：已绑定房屋时进入编辑模式
 */
class ThrottledClickListener implements View.OnClickListener {
    final ChannelMenuActivity activity;
    final User user;

    ThrottledClickListener(ChannelMenuActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        handleClick(this, v);
    }

    private static final void handleClick(ThrottledClickListener listener, View v) {
        if (listener.user != null) {
            if (listener.user.isHasHouse()) {
                listener.activity.switchEditMode(true);
            }
        }
    }
}
