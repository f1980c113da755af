/*
 * Encrypts and decrypts strings with AES, moving data between plaintext, cipher bytes and Base64
 * text. encrypt passes through encryptWithKey, encryptBytes and encodeBase64, and decrypt runs the
 * reverse chain through decryptWithKey, decodeBase64 and decryptBytes. The one-argument wrappers
 * use the class key and turn any exception into an empty string after printing its stack trace,
 * while the keyed methods let exceptions reach the caller. The key string's bytes are used
 * directly as the AES key, so there must be 16, 24 or 32 of them.
 */
package com.norvabex.baselib.utils;

import android.util.Base64;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String KEY = "REPLACE_WITH_KEY";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Callers can get "" on failure, or null for an empty input, because decryptWithKey returns
     * null before decoding.
     */
    public static String decrypt(String cipherText) {
        try {
            return decryptWithKey(cipherText, KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encrypt(String content) {
        try {
            return encryptWithKey(content, KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static byte[] decodeBase64(String base64String) throws Exception {
        // An empty string yields null rather than an empty array, and a null argument throws
        // NullPointerException from isEmpty.
        return base64String.isEmpty() ? null : Base64.decode(base64String, Base64.DEFAULT);
    }

    public static byte[] encryptBytes(String content, String password) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes(), "AES"));
        return cipher.doFinal(content.getBytes("utf-8"));
    }

    /**
     * Signum 1 reads the bytes as an unsigned magnitude and drops leading zero bytes, so {0x00,
     * 0x0F} with radix 16 gives "f", never a minus sign.
     */
    public static String toRadixString(byte[] byteArray, int radix) {
        BigInteger bigInteger = new BigInteger(1, byteArray);
        return bigInteger.toString(radix);
    }

    public static String encryptWithKey(String content, String key) throws Exception {
        return encodeBase64(encryptBytes(content, key));
    }

    public static String encodeBase64(byte[] bytes) {
        // DEFAULT wraps lines at 76 characters and ends with a newline, a layout that decoding
        // with DEFAULT accepts.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String decryptBytes(byte[] cipherBytes, String key) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        byte[] plainBytes = cipher.doFinal(cipherBytes);
        return new String(plainBytes);
    }

    public static String decryptWithKey(String encrypted, String key) throws Exception {
        if (encrypted.isEmpty()) {
            return null;
        }
        byte[] cipherBytes = decodeBase64(encrypted);
        return decryptBytes(cipherBytes, key);
    }
}
