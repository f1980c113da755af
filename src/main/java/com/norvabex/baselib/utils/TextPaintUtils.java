/*
 * Measures text and computes drawing positions from a TextPaint's font metrics. Every method
 * except getCenteredBaseline first sets the given size on the passed paint, so the paint keeps
 * that size afterwards. The positions use FontMetrics.top, which is negative above the baseline,
 * and bottom, which is positive below it.
 */
package com.norvabex.baselib.utils;

import android.graphics.Paint;
import android.text.TextPaint;

public class TextPaintUtils {
    public static float measureTextWidth(String text, TextPaint textPaint, int size) {
        // Null or empty text measures 0 and leaves the paint's size unchanged.
        if (text == null || text.isEmpty()) {
            return 0;
        }
        textPaint.setTextSize(size);
        return textPaint.measureText(text);
    }

    public static float getTextHeight(TextPaint textPaint, int size) {
        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    public static float getAscentOffset(float startY, TextPaint textPaint, int size) {
        textPaint.setTextSize(size);
        // Subtracting the negative top places the baseline below startY, so that the top of the
        // text lands at startY.
        return startY - textPaint.getFontMetrics().top;
    }

    public static float getBottomOffset(TextPaint textPaint, int size) {
        textPaint.setTextSize(size);
        return textPaint.getFontMetrics().bottom;
    }

    public static float getCenteredBaselineWithSize(float y, TextPaint textPaint, int size) {
        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Example: with top = -40 and bottom = 10 the result is y + 25 - 10 = y + 15. The box from
        // baseline - 40 to baseline + 10 then spans y - 25 to y + 25, centered on y.
        return y + (fm.bottom - fm.top) / 2 - fm.bottom;
    }

    public static float getBaselineFromBottom(float y, TextPaint textPaint, int size) {
        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Places the baseline so that the lowest glyph extent sits at y.
        return y - fm.bottom;
    }

    public static float getCenteredBaseline(float y, TextPaint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Uses whatever text size the paint already has.
        return y + (fm.bottom - fm.top) / 2 - fm.bottom;
    }

}
