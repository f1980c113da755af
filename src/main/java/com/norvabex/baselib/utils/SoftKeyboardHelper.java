/*
 * Detects the soft keyboard showing or hiding by watching global layout passes on the activity's
 * layout. On each pass it compares the root view's height with the height of the window's visible
 * frame. The registered listener reports to the given OnKeyboardChangeListener only when that
 * state flips, starting from hidden. Each call to listenKeyboard adds another layout listener, and
 * none is removed here.
 */
package com.norvabex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 使用案例:
 * <p>
 * helper = new SoftKeyboardHelper(this);
 * helper.listenKeyboard(onKeyboardChangeListener, this);
 * <p>
 */
public class SoftKeyboardHelper {

    private Context context;
    OnKeyboardChangeListener keyboardListener;

    public SoftKeyboardHelper(Context context) {
        this.context = context;
    }

    public OnKeyboardChangeListener getKeyboardListener() {
        return keyboardListener;
    }

    public void listenKeyboard(OnKeyboardChangeListener listener, Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's own layout. The content view
        // must already be set, or getChildAt(0) gives null.
        final View groupView = contentView.getChildAt(0);

        groupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int MIN_HEIGHT_DP = 100;
            // Adds 48 dp on API 21 and later, giving 148 dp in total versus 100 dp on older
            // versions.
            private final int threshold = (Build.VERSION.SDK_INT >= 21 ? 48 : 0) + MIN_HEIGHT_DP;
            private final Rect visibleRect = new Rect();
            // Starts false, so the first report comes only when the keyboard is first seen as
            // shown.
            private boolean keyboardVisible;

            @Override
            public void onGlobalLayout() {
                // Example: at density 2.0 on API 21+, the threshold is 296 px. A root 1920 px high
                // with a 1300 px visible frame hides 620 px, so the keyboard counts as visible.
                boolean shouldBeVisible = getHiddenHeight() >= pxFromDp(groupView.getResources(), threshold);
                if (shouldBeVisible == keyboardVisible)
                    return;
                keyboardVisible = shouldBeVisible;

                listener.onKeyboardChanged(shouldBeVisible);
            }

            private int getHiddenHeight() {
                groupView.getWindowVisibleDisplayFrame(visibleRect);
                View decorView = groupView.getRootView();
                // The difference counts everything outside the visible frame, not just the
                // keyboard.
                return decorView.getHeight() - visibleRect.height();
            }

            private int pxFromDp(Resources resources, float dp) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
            }
        });
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean visible);
    }
}
