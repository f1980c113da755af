/*
 * Builds a non-cancelable dialog in code: a rounded, translucent black vertical box with a
 * spinner, a message line and a progress line, sized by screen density. setMessage and setProgress
 * each hide their line when given null or empty text, so either line can be left out.
 */
package com.norvabex.baselib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal box with a spinner, a message ("文件上传中...") and a progress text ("1%")
 * that the upload callbacks update while the dialog is showing.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;
    private final TextView progressView;

    public LoadingDialog(Activity activity, String message, String progress) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Sizes are given in dp and converted; on a density-2 screen padding is 32px and the side
        // padding 64px.
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC (204 of 255) makes the black box about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        root.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);
        progressView = new TextView(activity);
        progressView.setTextColor(Color.WHITE);
        progressView.setGravity(Gravity.CENTER);
        root.addView(progressView);
        setContentView(root);
        if (getWindow() != null) {
            // An empty GradientDrawable replaces the window's default background, so only the
            // rounded box shows.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }

        // Applied last, through the setters, so the initial texts follow the same rule that hides
        // an empty line.
        setMessage(message);
        setProgress(progress);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setProgress(String progress) {
        progressView.setText(progress);
        progressView.setVisibility(TextUtils.isEmpty(progress) ? View.GONE : View.VISIBLE);
    }
}
