package com.norvabex.baselib.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card-like frame: a rounded background in a given colour, raised by an elevation shadow.
 */
public class ShadowLayout extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(8 * density);
        background.setColor(Color.WHITE);
        setBackground(background);
        setElevation(4 * density);
    }

    /** Fills the card with {@code color} (the shadow stays). */
    public void updateBackground(int color) {
        background.setColor(color);
        invalidate();
    }
}
