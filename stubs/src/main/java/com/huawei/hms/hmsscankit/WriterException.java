/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms:scan, Huawei repository only, not served here).
 * Only the members the app calls.
 */
package com.huawei.hms.hmsscankit;

/** A code could not be generated. */
public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
