// Stand-in for the hjq Toast library (com.hjq.toast, not served by any registry): init keeps the
// application and the style; show puts the text in an android.widget.Toast drawn in that style,
// from any thread.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static IToastStyle sStyle;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        // A null style makes showNow fall back to a plain platform toast, unlike the hjq library,
        // whose one-argument init applies its own default style.
        init(application, null);
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void show(final CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init has not been called");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        // Long texts stay on screen longer.
        Toast toast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        IToastStyle style = sStyle;
        if (style != null) {
            TextView view = new TextView(sApplication);
            view.setText(text);
            view.setTextColor(style.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
            view.setMaxLines(style.getMaxLines());
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setPaddingRelative(dp(style.getPaddingStart()), dp(style.getPaddingTop()),
                    dp(style.getPaddingEnd()), dp(style.getPaddingBottom()));
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.getBackgroundColor());
            background.setCornerRadius(dp(style.getCornerRadius()));
            view.setBackground(background);
            view.setZ(style.getZ());
            toast.setView(view);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        }
        toast.show();
    }

    private static int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                sApplication.getResources().getDisplayMetrics());
    }
}
