package com.eltenor.owner.util;

import android.content.Context;
import android.widget.Toast;

import com.meltevel.community.common.util.PermissionUtils;

import java.util.List;

/**
 * Asks for runtime permissions; the callback runs only when all are granted. On a denial the
 * reason text, when not empty, is shown as a toast.
 */
public class PermissionHelper {

    private final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public void request(final String reason, final PermissionCallback callback, String... permissions) {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onGranted(granted.toArray(new String[0]));
            }

            @Override
            public void onDenied(List<String> rationalePermissions, List<String> deniedPermissions) {
                if (reason != null && !reason.isEmpty()) {
                    Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
                }
            }
        }).request();
    }

    public interface PermissionCallback {
        void onGranted(String... permissions);
    }
}
