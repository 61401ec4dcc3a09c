package com.eltenor.owner.base.architecture.media.uuid;

/**
 * Digits of a number in a given radix.
 */
public class RadixConverter {
    public static final int HEX = 16;

    /**
     * The value read as unsigned, in lower-case digits.
     */
    public static String toRadixString(long value, int radix) {
        return Long.toUnsignedString(value, radix);
    }
}
