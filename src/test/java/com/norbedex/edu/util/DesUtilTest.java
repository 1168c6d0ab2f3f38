package com.norbedex.edu.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMS login compares the typed code with the server's DES-encrypted one. */
@RunWith(RobolectricTestRunner.class)
public class DesUtilTest {

    private static String encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void decryptsTheServersCode() throws Exception {
        String key = "DES_KEY_PLACEHOLDER";
        assertEquals("482913", DesUtil.decrypt(encrypt("482913", key), key));
    }

    /** DES keys are 8 bytes: only the first 8 of the key text count. */
    @Test
    public void onlyTheKeysFirstEightBytesCount() throws Exception {
        assertEquals("7731", DesUtil.decrypt(encrypt("7731", "DES_KEY_PLACEHOLDER"), "DES_KEY_"));
    }
}
