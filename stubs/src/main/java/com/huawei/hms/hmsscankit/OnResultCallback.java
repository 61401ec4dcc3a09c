/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms:scan, Huawei repository only, not served here).
 * Only the members the app calls.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] results);
}
