/*
 * Checks KeyboardUtils' helpers with fixed inputs: the password and phone rules, input filters on
 * real EditTexts, lenient number parsing that falls back to zero, and two-decimal formatting. It
 * also checks CoordinateConverter's six-decimal rounding and degree-minute-second text. The
 * EditTexts get their Context from the Robolectric application.
 */
package com.lordevo.environment.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The input rules of log-in, change password and find password, and the number helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardUtilsTest {

    /** Log-in, change password and find password all reject a weak password with isValidPassword. */
    @Test
    public void passwordNeedsEightToSixteenCharsOfThreeKinds() {
        // 8 characters is the lower bound and 16 the upper, and each passing case mixes three of
        // upper case, lower case, digits and symbols.
        assertTrue(KeyboardUtils.isValidPassword("Abcdef12"));
        assertTrue(KeyboardUtils.isValidPassword("abcdef1!"));
        assertTrue(KeyboardUtils.isValidPassword("ABC_def_123_xyz!"));
        // two kinds only
        assertFalse(KeyboardUtils.isValidPassword("abcdefgh1"));
        // Digits alone are a single kind, even at a valid length.
        assertFalse(KeyboardUtils.isValidPassword("12345678"));
        // too short, too long
        assertFalse(KeyboardUtils.isValidPassword("Ab1!"));
        // 17 characters, one over the limit.
        assertFalse(KeyboardUtils.isValidPassword("Abcdef12Abcdef123"));
        // spaces and non-ASCII are not allowed
        assertFalse(KeyboardUtils.isValidPassword("Abc def12"));
        assertFalse(KeyboardUtils.isValidPassword("Abcdef12密码"));
        // Empty and null input both give false rather than throwing.
        assertFalse(KeyboardUtils.isValidPassword(""));
        assertFalse(KeyboardUtils.isValidPassword(null));
    }

    @Test
    public void phoneIsElevenDigitsStartingWith13To19() {
        assertTrue(KeyboardUtils.isPhoneNumber("13800138000"));
        assertTrue(KeyboardUtils.isPhoneNumber("19912345678"));
        // A second digit of 2 falls outside 3 to 9; the next two inputs have 10 and 12 digits, and
        // the last contains a letter.
        assertFalse(KeyboardUtils.isPhoneNumber("12800138000"));
        assertFalse(KeyboardUtils.isPhoneNumber("1380013800"));
        assertFalse(KeyboardUtils.isPhoneNumber("138001380001"));
        assertFalse(KeyboardUtils.isPhoneNumber("1380013800a"));
        assertFalse(KeyboardUtils.isPhoneNumber(null));
    }

    /** Change password: the new password fields drop spaces and Chinese and stop at 16 characters. */
    @Test
    public void passwordInputDropsSpacesAndStopsAtMaxLength() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        // The filter edits text as it is set: the space and the two Chinese characters are dropped
        // from ab c密码d, leaving abcd, and the 19-character input is cut to its first 16.
        KeyboardUtils.limitPasswordInput(input, 16);
        input.setText("ab c密码d");
        assertEquals("abcd", input.getText().toString());
        input.setText("Abcdef12Abcdef12XYZ");
        assertEquals("Abcdef12Abcdef12", input.getText().toString());

        EditText old = new EditText(RuntimeEnvironment.getApplication());
        // setMaxLength only truncates: the 20-character input keeps its space and Chinese
        // characters and is cut to 16, which is ab c密码d followed by 012345678.
        KeyboardUtils.setMaxLength(old, 16);
        old.setText("ab c密码d0123456789xyz");
        assertEquals("ab c密码d012345678", old.getText().toString());
    }

    @Test
    public void numbersParseToZeroWhenEmptyOrBad() {
        // Surrounding spaces are trimmed, and unparsable, null or empty text gives 0.
        assertEquals(3.5f, KeyboardUtils.toFloat(" 3.5 "), 0f);
        assertEquals(0f, KeyboardUtils.toFloat("abc"), 0f);
        assertEquals(0f, KeyboardUtils.toFloat(null), 0f);
        assertEquals(12.25, KeyboardUtils.toDouble("12.25"), 0d);
        assertEquals(0d, KeyboardUtils.toDouble(""), 0d);
        assertEquals(7, KeyboardUtils.parseInt("07"));
        // parseInt takes whole numbers only, so 07 gives 7 and 7.5 gives 0 rather than 7.
        assertEquals(0, KeyboardUtils.parseInt("7.5"));
    }

    @Test
    public void formattingKeepsAtMostTwoDecimals() {
        // Trailing zeros drop, so 3.0 prints as 3, and 1/3 rounds to 0.33.
        assertEquals("12.5", KeyboardUtils.formatNumber(12.5));
        assertEquals("3", KeyboardUtils.formatNumber(3.0));
        assertEquals("0.33", KeyboardUtils.formatNumber(1 / 3d));
        // The doubles nearest 2.675 and 3.255 lie slightly below them, so expecting 2.68 and 3.26
        // requires rounding the decimal value half up, not the binary one.
        assertEquals("2.68", KeyboardUtils.formatNumber(2.675));
        assertEquals(3.26, KeyboardUtils.format(3.255), 0d);
        // Null gives 0 rather than throwing.
        assertEquals(0d, KeyboardUtils.format(null), 0d);
    }

    @Test
    public void coordinatesRoundToSixDecimalsAndShowAsDms() {
        // 30.1234567 has a 7 in the seventh decimal place, so rounding to six places carries up to
        // 30.123457.
        assertEquals(30.123457, CoordinateConverter.round(30.1234567), 0d);
        // 0.5 degree is exactly 30 minutes. For 120.12345, 0.12345 × 60 = 7.407 gives 7 minutes,
        // and 0.407 × 60 = 24.42 is shown with one decimal as 24.4 seconds.
        assertEquals("30°30'0.0\"", CoordinateConverter.toDms(30.5));
        assertEquals("120°7'24.4\"", CoordinateConverter.toDms(120.12345));
    }
}
