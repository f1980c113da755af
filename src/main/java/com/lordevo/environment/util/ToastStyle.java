/*
 * Gives the com.hjq.toast library a fixed look: light grey text on a dark grey rounded background,
 * bottom-aligned and lifted by a Y offset of 220, wrapping to at most three lines.
 */
package com.lordevo.environment.util;

import android.graphics.Color;
import android.view.Gravity;

import com.hjq.toast.IToastStyle;

public class ToastStyle implements IToastStyle {

    @Override
    public int getPaddingEnd() {
        // End and bottom padding mirror start and top, so changing getPaddingStart or
        // getPaddingTop changes both sides.
        return getPaddingStart();
    }

    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#E3E3E3");
    }

    @Override
    public int getMaxLines() {
        return 3;
    }

    @Override
    public float getTextSize() {
        return 12;
    }
    @Override
    public int getBackgroundColor() {
        return Color.parseColor("#333333");
    }

    @Override
    public int getCornerRadius() {
        return 4;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getZ() {
        return 0;
    }

    @Override
    public int getPaddingStart() {
        return 12;
    }

    @Override
    public int getPaddingTop() {
        return 14;
    }

    @Override
    public int getYOffset() {
        return 220;
    }
}
