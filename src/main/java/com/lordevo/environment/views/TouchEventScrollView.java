/*
 * A NestedScrollView from AndroidX, keeping its nested-scrolling cooperation with parents and
 * children, that refuses any touch event carrying two or more pointers before dispatch. Neither it
 * nor its children then handle multi-finger input; single-pointer events follow the normal
 * NestedScrollView handling.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

//自定义ScrollView控件，继承自NestedScrollView
public class TouchEventScrollView extends NestedScrollView {
    float startX;
    float startY;
    float lastX;
    float lastY;
    public TouchEventScrollView(Context context) {
        super(context);
    }

    public TouchEventScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TouchEventScrollView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //如果是多点触摸分发事件
        if(ev.getPointerCount()>=2){
            // Returning false leaves the multi-pointer event unhandled here, so ancestors see it
            // as not consumed.
            return false;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }



}
