/*
 * Scales a view equally along both axes by setting its X and Y scale to one factor.
 */
package com.lordevo.environment.views;

import android.view.View;

/**
 * 按同一比例缩放控件（横向、纵向），以控件中心为缩放中心
 */
public class ViewScaleHelper {
    public static void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
