/*
 * Works like the keyed decoder but with a fixed key of 0xC2: each element is XOR-ed with 0xC2 and
 * its low byte kept. The last element must yield zero, as it marks the end.
 */
package com.priravex.avatorandroidsdk;

import java.nio.charset.StandardCharsets;

public final class XorStringDecoder {
    public final static String decodeXor(final int[] encoded) {
        byte[] bytes = new byte[encoded.length - 1];
        bytes[0] = 0;
        for (int i = 0; i < encoded.length; i += 1) {
            byte c = (byte) (0xFF & (encoded[i] ^ 0xC2));
            if (c == 0 && i == encoded.length - 1) {
                break;
            }
            bytes[i] = c;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
