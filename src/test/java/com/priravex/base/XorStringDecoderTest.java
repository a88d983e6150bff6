/*
 * Pins down decodeXor: each element but the last is XORed with the key and its low byte becomes a
 * character. For example, {'a'^7, 'b'^7, 7} with key 7 gives "ab".
 */
package com.priravex.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XorStringDecoderTest {

    @Test
    public void lastElementIsNotPartOfTheText() {
        assertEquals("", XorStringDecoder.decodeXor(new int[]{42}, 42));
        assertEquals("ab", XorStringDecoder.decodeXor(new int[]{'a' ^ 7, 'b' ^ 7, 7}, 7));
    }

    @Test
    public void onlyTheLowByteOfEachElementCounts() {
        assertEquals("A", XorStringDecoder.decodeXor(new int[]{0x100 | ('A' ^ 3), 3}, 3));
    }
}
