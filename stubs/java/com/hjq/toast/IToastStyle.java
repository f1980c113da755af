// Stand-in for the hjq Toast library (com.hjq.toast, not served by any registry): the look of the
// toasts ToastUtils shows. Sizes are dp (text size sp), colours ARGB.
package com.hjq.toast;

public interface IToastStyle {
    int getGravity();

    int getXOffset();

    int getYOffset();

    int getZ();

    int getCornerRadius();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getMaxLines();

    int getPaddingStart();

    int getPaddingTop();

    int getPaddingEnd();

    int getPaddingBottom();
}
