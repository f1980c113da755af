package com.lordevo.environment.util;

import com.hjq.toast.h;

public class ToastUtils {
    public static void showToast(String msg) {
        try {
            h.a(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInDevelopmentToast() {
        h.a("该模块开发中");
    }
}
