/*
 * Checks the SDK's AES config decoding and its key-value disk store under Robolectric. The private
 * encrypt helper builds ciphertexts in the form the decoder is expected to read, so a round trip
 * shows both sides use the same scheme. The disk test writes, reads and clears one key through an
 * Activity context.
 */
package com.priravex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.priravex.base.util.AvatorStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AvatorUtilsTest {

    /**
     * Uses only the first 16 characters of the key, as UTF-8 bytes, with AES in ECB mode and PKCS5
     * padding, then standard Base64. A key shorter than 16 characters throws here, so the
     * short-key case encrypts with the full key and shortens only the key given to the decoder.
     */
    private static String encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void decodesConfigEncryptedWithTheSdkKey() throws Exception {
        String config = "{\"gameName\":\"demo\",\"debug\":false,\"gameUrl\":\"127.0.0.1:1\"}";

        // The plaintext is JSON, but the decoder must return it character for character.
        String decoded = AvatorUtils.avatordecodeAESToString(encrypt(config, AvatorStrings.avator_decrypt_key), AvatorStrings.avator_decrypt_key);

        assertEquals(config, decoded);
    }

    @Test
    public void decodeGivesNullOnBadInput() throws Exception {
        String key = AvatorStrings.avator_decrypt_key;
        // not a ciphertext of this key
        assertNull(AvatorUtils.avatordecodeAESToString(encrypt("{}", "0123456789abcdefXYZ"), key));
        // not whole AES blocks
        assertNull(AvatorUtils.avatordecodeAESToString(Base64.getEncoder().encodeToString(new byte[5]), key));
        // key shorter than 16 characters
        assertNull(AvatorUtils.avatordecodeAESToString(encrypt("{}", key), key.substring(0, 15)));
    }

    @Test
    public void diskDataSavedIsReadBackUntilCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertNull(AvatorUtils.avatorreadDiskData(activity, "avator_utils_test", "token"));
        AvatorUtils.avatorsaveDiskData(activity, "avator_utils_test", "token", "abc");
        assertEquals("abc", AvatorUtils.avatorreadDiskData(activity, "avator_utils_test", "token"));
        AvatorUtils.avatorclearDiskData(activity, "avator_utils_test", "token");
        assertNull(AvatorUtils.avatorreadDiskData(activity, "avator_utils_test", "token"));
    }
}
