package com.eltenor.owner.dialog;

/**
 * Byte array helpers for BLE logging.
 */
public class ByteUtils {

    /**
     * Upper-case hex, two digits per byte, no separator. Null gives "".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
