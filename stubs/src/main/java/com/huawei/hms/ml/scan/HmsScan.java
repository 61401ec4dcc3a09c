/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms:scan, Huawei repository only, not served here).
 * Only the members the app calls.
 */
package com.huawei.hms.ml.scan;

/** One decoded code. */
public class HmsScan extends HmsScanBase {

    /** Content form of a product (article) number, also used as a scan-format flag by the app. */
    public static final int ARTICLE_NUMBER_FORM = 1001;

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
