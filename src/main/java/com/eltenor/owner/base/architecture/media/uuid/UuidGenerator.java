/*
 * Produces a random UUID as 32 hex digits without dashes, cutting the two 64-bit halves into
 * fields of 8, 4, 4, 4 and 12 digits of fixed width.
 */
package com.eltenor.owner.base.architecture.media.uuid;

import java.util.UUID;

public class UuidGenerator {
    private static String toPaddedHex(long src, int byteSize) {
        // Prepend 1 to prevent losing of leading zeros, then skip the highest
        // bit of 'long'
        long paddedSrc = src;
        paddedSrc &= ((1L << 4 * byteSize) - 1);
        // byteSize counts hex digits. The bit set above the mask makes a leading 1 that substring
        // drops, so src 0x5 with 4 digits becomes 0x10005, "10005", then "0005".
        paddedSrc |= (1L << 4 * byteSize);
        return RadixConverter.toRadixString(paddedSrc, RadixConverter.HEX).substring(1);
    }

    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();

        StringBuilder sb = new StringBuilder();
        sb.append(toPaddedHex(uuid.getMostSignificantBits() >> 32, 8))
                .append(toPaddedHex(uuid.getMostSignificantBits() >> 16, 4))
                .append(toPaddedHex(uuid.getMostSignificantBits(), 4))
                .append(toPaddedHex(uuid.getLeastSignificantBits() >> 48, 4))
                .append(toPaddedHex(uuid.getLeastSignificantBits(), 12));
        return sb.toString();
    }
}
