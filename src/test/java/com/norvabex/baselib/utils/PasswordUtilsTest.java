/*
 * Checks the two steps a password goes through before it is sent. PasswordUtils.hash must give
 * lowercase SHA-256 hex, and AesCipher must turn that hash into a different string that decrypts
 * back to the exact hash.
 */
package com.norvabex.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Log-in and password change send AesCipher.encrypt(PasswordUtils.hash(plain)). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordUtilsTest {

    @Test
    public void hashIsSha256Hex() {
        // The fixed expected digest pins both the algorithm and the lowercase hex spelling of the
        // result.
        assertEquals("ba7636373b41d9e2f21ad155e806639ad2ece9a3b7841b1c721466f4d865d212", PasswordUtils.hash("abc"));
        // 64 characters are the 32 bytes of a SHA-256 digest at two hex digits each, whatever the
        // input length.
        assertEquals(64, PasswordUtils.hash("Demo@2024ab").length());
        // The two inputs differ only in the case of their last letter, so hashing must not fold
        // case.
        assertNotEquals(PasswordUtils.hash("Demo@2024ab"), PasswordUtils.hash("Demo@2024aB"));
    }

    /** The server decrypts what LoginNewActivity sends and compares it with the stored hash. */
    @Test
    public void sentPasswordDecryptsToTheHash() {
        String hash = PasswordUtils.hash("Demo@2024ab");
        String sent = AesCipher.encrypt(hash);
        // The value on the wire must not be the bare hash.
        assertNotEquals(hash, sent);
        // Decryption must give back the hash unchanged, because the receiving side compares this
        // result character for character.
        assertEquals(hash, AesCipher.decrypt(sent));
    }
}
