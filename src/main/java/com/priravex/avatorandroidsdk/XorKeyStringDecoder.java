/*
 * Builds a UTF-8 string from an int array by XOR-ing each element with the key and keeping its low
 * byte. The final element must come out as zero, since it marks the end and has no slot in the
 * output.
 */
package com.priravex.avatorandroidsdk;

import java.nio.charset.StandardCharsets;

public final class XorKeyStringDecoder {
    public final static String decodeXorWithKey(final int[] encoded, int key) {
        byte[] bytes = new byte[encoded.length - 1];
        bytes[0] = 0;
        for (int i = 0; i < encoded.length; i += 1) {
            byte c = (byte) (0xFF & (encoded[i] ^ key));
            if (c == 0 && i == encoded.length - 1) {
                break;
            }
            bytes[i] = c;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
