/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms:scan, Huawei repository only, not served here).
 * Only the members the app calls.
 */
package com.huawei.hms.ml.scan;

/** Code formats, as bit flags. */
public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
