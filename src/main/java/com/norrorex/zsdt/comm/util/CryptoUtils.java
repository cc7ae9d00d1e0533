/*
 * Symmetric text encryption: encrypt and decrypt each build a fresh cipher from the given key and
 * IV, so a string encrypted here decrypts only with the same pair.
 */
package com.norrorex.zsdt.comm.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 under a 16-character key and IV, with the cipher text as Base64. The request
 * parameters and the stored questions use it.
 */
public class CryptoUtils {

    public static String encrypt(String text, String key, String iv) throws Exception {
        // Base64 with NO_WRAP gives a single line with no line breaks; decrypt decodes with the
        // same flag.
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes("UTF-8"));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key, String iv) throws Exception {
        byte[] data = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(data, "UTF-8");
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are used as their UTF-8 bytes, so 16 ASCII characters give AES-128; an IV
        // other than 16 bytes, or a key other than 16, 24 or 32 bytes, makes init throw.
        cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(iv.getBytes("UTF-8")));
        return cipher;
    }
}
