/*
 * A single-line TextView that shrinks its font so one line of text fits the view's height minus
 * padding. It copies the view's paint at construction, then on each size or text change tries
 * sizes downward from the original size, measuring with that copy. The result is applied through
 * setTextSize, after converting px to sp.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FitHeightTextView extends AppCompatTextView {

    private float minTextSize = 8;
    private Paint paint;
    /**
     * The text size in px at construction; each fit restarts from it, so the text can grow back
     * when the view gets taller.
     */
    private float baseTextSize;

    public FitHeightTextView(Context context) {
        super(context);
        initPaint();
    }

    public FitHeightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Only the attribute-set constructor forces vertical centring and a single line.
        setGravity(getGravity() | Gravity.CENTER_VERTICAL);
        setLines(1);

        initPaint();
    }

    private void initPaint() {
        paint = new TextPaint();
        // A separate paint copy, so measuring trial sizes never changes the paint the view draws
        // with.
        paint.set(getPaint());
        baseTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Refits only when the height changes; width changes alone do nothing.
        if (h != oldh) fitTextToHeight(getText().toString(), h);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        fitTextToHeight(text.toString(), getHeight());
        super.onTextChanged(text, start, before, after);
    }

    // 逐步缩小字号，直到一行文字的高度不超过可用高度（不小于最小字号）
    private void fitTextToHeight(String text, int height) {
        // getHeight() is 0 before the first layout, so text changes made then are skipped until
        // onSizeChanged gives a real height.
        if (height > 0) {
            final int targetHeight = height - this.getPaddingTop() - this.getPaddingBottom();
            float newTextSize = baseTextSize;
            paint.setTextSize(newTextSize);
            // Steps down 1 px at a time and stops at 8 px; for example, with a base of 40 and a
            // line needing more than 30 px, the loop stops at the first size whose
            // ascent-to-descent height is 30 px or less.
            while (paint.descent() - paint.ascent() > targetHeight) {
                if (--newTextSize <= minTextSize) {
                    newTextSize=minTextSize;
                    break;
                }
                paint.setTextSize(newTextSize);
            }
            // The single-argument setTextSize takes sp, so dividing px by scaledDensity keeps the
            // exact px size: 36 px at a density of 3 becomes 12 sp.
            setTextSize(pxToSp(getContext(), newTextSize));
        }
    }

    public static float pxToSp(final Context context, final float pxValue) {
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / scaledDensity;
    }

}
