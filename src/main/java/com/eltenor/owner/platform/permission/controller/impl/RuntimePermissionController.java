/*
 * Wraps a fixed array of runtime permission strings around PermissionUtils. isGranted asks the
 * utility about that array. request runs the utility's request flow and turns its callback into
 * PermissionCallback calls.
 */
package com.eltenor.owner.platform.permission.controller.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import com.eltenor.owner.platform.permission.callback.PermissionCallback;
import com.eltenor.owner.platform.permission.controller.PermissionController;
import com.meltevel.community.common.util.PermissionUtils;

import java.util.List;

public class RuntimePermissionController implements PermissionController {
    private String[] permissions;

    public RuntimePermissionController(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * The same array given to the constructor is used for both requesting and checking.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void request(Context context, final PermissionCallback callback) {
        PermissionUtils
                .permission(permissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        callback.onGranted(granted);
                    }

                    // A non-empty rationale list takes priority: only onRationale is called and
                    // the denied list is dropped. For example, rationale [CAMERA] with denied
                    // [CAMERA, LOCATION] yields onRationale([CAMERA]) alone. A null or empty
                    // rationale list falls through to onDenied.
                    @Override
                    public void onDenied(List<String> rationalePermissions, List<String> deniedPermissions) {
                        if (rationalePermissions != null && rationalePermissions.size() > 0) {
                            callback.onRationale(rationalePermissions);
                        } else {
                            callback.onDenied(deniedPermissions);
                        }
                    }
                })
                .request();
    }

    @Override
    public boolean isGranted(Context context) {
        return PermissionUtils.isGranted(permissions);
    }
}
