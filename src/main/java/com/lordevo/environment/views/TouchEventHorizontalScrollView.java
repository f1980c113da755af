/*
 * A vertical ScrollView that refuses any touch event carrying two or more pointers before
 * dispatch, so neither it nor its children handle multi-finger input; single-pointer events take
 * the normal ScrollView path.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

//自定义ScrollView控件，继承自ScrollView
public class TouchEventHorizontalScrollView extends ScrollView {
    float startX;
    float startY;

    public TouchEventHorizontalScrollView(Context context) {
        super(context);
    }

    public TouchEventHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TouchEventHorizontalScrollView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //如果是多点触摸分发事件
        if (ev.getPointerCount() >= 2) {
            // Returning false reports the event as unhandled to the parent.
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


}
