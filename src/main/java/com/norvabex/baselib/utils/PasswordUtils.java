package com.norvabex.baselib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The one-way form a password takes before it leaves the app: log-in and password change both
 * send AesCipher.encrypt(hash(plain)), so the server only ever stores and compares hashes.
 */
public class PasswordUtils {

    /** SHA-256 of the UTF-8 bytes, as 64 lower-case hex digits; "" for null. */
    public static String hash(String password) {
        if (password == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
