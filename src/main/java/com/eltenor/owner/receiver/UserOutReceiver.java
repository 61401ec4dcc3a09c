package com.eltenor.owner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.App;

/**
 * Signs the user out when the session ends outside the app's control: Type "out" when the token
 * expired, "another" when the account signed in on another device. Every screen is closed and
 * login opens with a tip saying why.
 */
public class UserOutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("Type");
        String tip;
        if ("out".equals(type)) {
            tip = "登录已失效，请重新登录";
        } else if ("another".equals(type)) {
            tip = "您的账号已在其他设备登录";
        } else {
            return;
        }
        App.getInstance().logout(context, true);
        ARouter.getInstance().build("/User/ActivityLogin")
                .withString("tip", tip)
                .withString("loginSuccessToPageRoute", "/App/ActivityMainHome")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);
    }
}
