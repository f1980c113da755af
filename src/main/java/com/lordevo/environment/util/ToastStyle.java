package com.lordevo.environment.util;

import android.graphics.Color;
import android.view.Gravity;

import com.hjq.toast.c_2;

public class ToastStyle implements c_2 {

    @Override
    public int a() {
        return j();
    }

    @Override
    public int e() {
        return k();
    }

    @Override
    public int b() {
        return Gravity.BOTTOM;
    }

    @Override
    public int c() {
        return Color.parseColor("#E3E3E3");
    }

    @Override
    public int d() {
        return 3;
    }

    @Override
    public float g() {
        return 12;
    }
    @Override
    public int getBackgroundColor() {
        return Color.parseColor("#333333");
    }

    @Override
    public int h() {
        return 4;
    }

    @Override
    public int i() {
        return 0;
    }

    @Override
    public int f() {
        return 0;
    }

    @Override
    public int j() {
        return 12;
    }

    @Override
    public int k() {
        return 14;
    }

    @Override
    public int l() {
        return 220;
    }
}
