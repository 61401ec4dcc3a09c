/*
 * Common contract for one capability: request starts enabling or asking for it, and isGranted
 * reports its current state.
 */
package com.eltenor.owner.platform.permission.controller;

import android.content.Context;

import com.eltenor.owner.platform.permission.callback.PermissionCallback;

public interface PermissionController {
    void request(Context content, PermissionCallback callback);
    boolean isGranted(Context context);
}
