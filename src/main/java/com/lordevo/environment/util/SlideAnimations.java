/*
 * Builds 300 ms vertical translate animations, measured in the animated view's own height, that
 * hide and show a bottom bar; each call returns a new Animation.
 */
package com.lordevo.environment.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 文件描述: 底部栏上下滑动动画
 */
public class SlideAnimations
{
    private static final long DURATION = 300;

    /**
     * 底部栏收起：从原位置向下滑出自身高度
     */
    public static Animation slideIn()
    {
        return slide(0f, 1f);
    }

    /**
     * 底部栏弹出：从下方自身高度处滑回原位置
     */
    public static Animation slideOut()
    {
        return slide(1f, 0f);
    }

    /**
     * X stays fixed. The Y values are fractions of the view's own height, so 1f means one full
     * height down.
     */
    private static Animation slide(float fromY, float toY)
    {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
