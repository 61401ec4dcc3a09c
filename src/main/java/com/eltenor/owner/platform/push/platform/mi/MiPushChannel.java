package com.eltenor.owner.platform.push.platform.mi;

import android.content.Context;
import android.text.TextUtils;

import com.eltenor.owner.platform.push.platform.PushProvider;

import java.lang.reflect.Method;

/**
 * The Xiaomi channel, available on devices running MIUI. The vendor push SDK is not linked into this
 * build, so there is no registration to undo.
 */
public class MiPushChannel extends PushProvider {

    @Override
    public boolean isSupported(Context context) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name"));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void unregister(Context context) {
    }
}
