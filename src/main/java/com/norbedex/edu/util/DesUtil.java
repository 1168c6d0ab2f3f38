package com.norbedex.edu.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES as the server uses it for the SMS code it sends back: DES/ECB/PKCS5Padding, the key being
 * the first 8 bytes of the caller's key text (UTF-8), the cipher text Base64.
 */
public class DesUtil {

    private DesUtil() {
    }

    /** The plain text of a Base64 DES cipher text. */
    public static String decrypt(String cipherText, String key) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
