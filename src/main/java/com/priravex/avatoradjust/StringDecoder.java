/*
 * Turns a zero-terminated int table into a UTF-8 string, one byte per entry.
 */
package com.priravex.avatoradjust;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private final static int key = 0;

    public static String decode(int[] ints) {
        byte[] bytes = new byte[ints.length - 1];

        bytes[0] = key;
        for (int i = 0; i < ints.length; i++) {
            int b = ((ints[i] ^ key)) & 0xFF;
            // The last entry must be 0 and is dropped, so n entries yield n-1 bytes.
            if (b == 0 && i == ints.length - 1) {
                break;
            }
            bytes[i] = (byte) b;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
