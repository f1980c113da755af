/*
 * Limits an EditText to a non-negative decimal with at most two fraction digits and an optional
 * upper bound. Android calls filter on each edit, and the text it returns is inserted in place of
 * source: "" drops what was typed, and returning the replaced dest span leaves the field
 * unchanged. Character checks run first, then the candidate number is compared with maxValue,
 * which stays Double.MAX_VALUE for the no-argument constructor.
 */
package com.norvabex.baselib.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    private double maxValue = Double.MAX_VALUE;
    private static final int decimalDigits = 2;
    private static final String DOT = ".";
    private static final String ZERO = "0";
    private boolean resetOnOverflow = false;
    private EditText editText;
    Pattern pattern;

    public DecimalInputFilter() {
        pattern = Pattern.compile("([0-9]|\\.)*");
    }

    public DecimalInputFilter(EditText value, double maxValue, boolean reset) {
        this.maxValue = maxValue;
        this.editText = value;
        this.resetOnOverflow = reset;
        pattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // A deletion arrives with empty source, and returning "" lets it go through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        // 已经输入小数点的情况下,只能输入数字
        if (destText.contains(DOT)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (DOT.equals(sourceText)) {
                    return "";
                }
                // 小数点后的字符,超出指定长度,返回空字符
                int index = destText.indexOf(DOT);
                // For dest "12.34" the dot is at index 2, so typing at the end gives dend 5 and 5
                // - 2 = 3 > 2, which is rejected; with "12.3", 4 - 2 = 2 is accepted.
                if (dend - index > decimalDigits) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (DOT.equals(sourceText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // A lone "0" may be followed only by a dot, so "05" cannot form.
                if (ZERO.equals(destText) && !DOT.equals(sourceText)) {
                    return "";
                }
            }
        }
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > maxValue) {
            // 超出最大值时,按设置改为最大值或保持原内容
            if (resetOnOverflow) {
                if (editText != null) {
                    // The double prints with a fraction, so a maxValue of 100 becomes "100.0".
                    editText.setText("" + maxValue);
                }
                return "" + maxValue;
            } else {
                return dest.subSequence(dstart, dend);
            }
        }
        // For plain typing dstart equals dend, so this returns just the source text.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
