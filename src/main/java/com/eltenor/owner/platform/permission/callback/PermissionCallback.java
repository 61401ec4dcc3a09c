/*
 * Receives the result of a permission request; RuntimePermissionController maps each library
 * result to one of these three methods.
 */
package com.eltenor.owner.platform.permission.callback;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> permissions);
    void onDenied(List<String> permissions);
    void onRationale(List<String> permissions);
}
