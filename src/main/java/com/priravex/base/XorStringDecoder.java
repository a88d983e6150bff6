/*
 * Recovers UTF-8 text from an int array by XOR-ing its elements with a single key.
 */
package com.priravex.base;

import java.nio.charset.StandardCharsets;

/**
 * 异或字符串解码
 * */
public final class XorStringDecoder {
    public static String decodeXor(int[] encoded, int key) {
        // The last element is never decoded, and an empty array throws NegativeArraySizeException.
        byte[] decodedBytes = new byte[encoded.length - 1];
        for (int i = 0; i < encoded.length - 1; i++) {
            decodedBytes[i] = (byte) ((encoded[i] ^ key) & 0xFF);
        }
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
