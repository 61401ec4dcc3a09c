/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms:scan, Huawei repository only, not served here).
 * Only the members the app calls.
 */
package com.huawei.hms.hmsscankit;

/** Told whether the torch button should be shown (dark scene) or hidden. */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
