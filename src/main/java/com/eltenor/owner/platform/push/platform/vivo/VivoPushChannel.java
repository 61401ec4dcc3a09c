package com.eltenor.owner.platform.push.platform.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.eltenor.owner.platform.push.platform.PushProvider;

import java.lang.reflect.Method;

/**
 * The vivo channel, available on devices running vivo OS. The vendor push SDK is not linked into this
 * build, so there is no registration to undo.
 */
public class VivoPushChannel extends PushProvider {

    @Override
    public boolean isSupported(Context context) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.vivo.os.version"));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void unregister(Context context) {
    }
}
