/*
 * Shows toasts through the com.hjq.toast library; only showToast catches and prints exceptions
 * from the library call.
 */
package com.lordevo.environment.util;

public class ToastUtils {
    public static void showToast(String msg) {
        try {
            com.hjq.toast.ToastUtils.show(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInDevelopmentToast() {
        com.hjq.toast.ToastUtils.show("该模块开发中");
    }
}
