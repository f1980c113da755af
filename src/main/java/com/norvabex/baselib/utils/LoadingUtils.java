package com.norvabex.baselib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.norvabex.baselib.dialog.LoadingDialog;

/**
 * The one app-wide loading box shown while a request runs, and the notice dialog of the home
 * screens. Only one loading box is up at a time: showing again replaces the previous one.
 */
public class LoadingUtils {

    private static LoadingDialog loadingDialog;

    public static void show(Activity activity, String message) {
        show(activity, message, null);
    }

    /** Shows a loading box; with a dismiss listener the user may cancel it with the back key. */
    public static void show(Activity activity, String message, DialogInterface.OnDismissListener onDismissListener) {
        if (loadingDialog != null) {
            // Replaced, not cancelled: the request of the previous box goes on.
            loadingDialog.setOnDismissListener(null);
        }
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loadingDialog = new LoadingDialog(activity, message, "");
        if (onDismissListener != null) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnDismissListener(onDismissListener);
        }
        loadingDialog.show();
    }

    public static void dismiss() {
        LoadingDialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window's activity is already gone.
            }
        }
    }

    /**
     * A notice: the title (none when empty) and the content, closed with "知道了". With a link, a
     * "查看详情" button opens it in the browser.
     */
    public static Dialog createNoticeDialog(final Activity activity, String title, String content, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(content)
                .setNegativeButton("知道了", null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(url)) {
            builder.setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
        return builder.create();
    }
}
