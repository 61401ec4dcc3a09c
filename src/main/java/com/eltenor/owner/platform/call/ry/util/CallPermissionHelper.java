/*
 * Lists the microphone and camera permissions a call needs and checks them through PermissionUtil,
 * which returns true only when every listed permission is granted.
 */
package com.eltenor.owner.platform.call.ry.util;

import android.Manifest;
import android.content.Context;

/**
 * The permissions a video call needs: microphone and camera.
 */
public class CallPermissionHelper {

    public static String[] getCallPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtil.hasPermissions(context, permissions);
    }
}
