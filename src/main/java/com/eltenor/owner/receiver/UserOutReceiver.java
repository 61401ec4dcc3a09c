package com.eltenor.owner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;

/**
 * Signs the user out when the server no longer accepts the token (Type "out"): every screen is
 * closed and login opens with a tip saying why.
 */
public class UserOutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"out".equals(intent.getStringExtra("Type"))) {
            return;
        }
        App.getInstance().logout(context, true);
        ARouter.getInstance().build("/User/ActivityLogin")
                .withString("tip", "登录已失效，请重新登录")
                .withString("loginSuccessToPageRoute", "/App/ActivityMainHome")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);
    }
}
