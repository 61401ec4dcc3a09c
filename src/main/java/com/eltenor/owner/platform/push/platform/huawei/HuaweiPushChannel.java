package com.eltenor.owner.platform.push.platform.huawei;

import android.content.Context;
import android.text.TextUtils;

import com.eltenor.owner.platform.push.platform.PushProvider;

import java.lang.reflect.Method;

/**
 * The Huawei channel, available on devices running EMUI. The vendor push SDK is not linked into this
 * build, so there is no registration to undo.
 */
public class HuaweiPushChannel extends PushProvider {

    @Override
    public boolean isSupported(Context context) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.build.version.emui"));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void unregister(Context context) {
    }
}
