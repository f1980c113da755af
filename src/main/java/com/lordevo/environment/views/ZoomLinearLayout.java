/*
 * A LinearLayout that scales itself with a two-finger pinch and, once zoomed in, lets one finger
 * drag its children within bounds. Multi-pointer events go to the ScaleGestureDetector, whose
 * ScaleListener applies a pending scale through ViewScaleHelper and commits it to scale when the
 * pinch ends. Single-pointer events reach ViewDragHelper only when dragging is allowed and more
 * than 200 ms have passed since the last pinch ended. The drag callback clamps child positions
 * from the committed scale and the size recorded in onSizeChanged, and captures a child only when
 * zoomed in.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * 支持多点缩放，
 */
public class ZoomLinearLayout extends LinearLayout {
    private ViewDragHelper dragHelper;
    private ScaleGestureDetector scaleDetector = null;
    /**
     * Committed zoom factor read by drag clamping and capture; it changes only in onScaleEnd.
     */
    private float scale = 1.0f;
    private float pendingScale = 1.0f;
    private int unused1, unused2, unused3, unused4, unused5, unused6, unused7, unused8,unused9, unused10;
    /**
     * Recorded in onSizeChanged; until then both are 0 and the clamp range collapses to 0.
     */
    private int width;
    private int height;
    private boolean allowDrag = true;
    private long lastScaleTime;

    public ZoomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        // The intercept decision comes from the drag helper; the result of LinearLayout's own
        // check is discarded.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            // 事件由多点触摸传入
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:// 第一个手指按下事件时，不允许拖动
                    allowDrag = false;
                    break;
                case MotionEvent.ACTION_POINTER_2_UP:// 第二个触点抬起后，恢复拖动
                    allowDrag = true;
                    break;
            }
            return scaleDetector.onTouchEvent(event);
        } else if (System.currentTimeMillis() - lastScaleTime > 200 && allowDrag) {
// 如果距离缩放操作稍过一段时间，并且允许拖动，则接管 touch 事件
            try {
                dragHelper.processTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true keeps the remaining events of the gesture coming to this view.
            return true;
        } else {
            return false;
        }
    }

    private ViewDragHelper.Callback dragCallback =
            new ViewDragHelper.Callback() {
                @Override
                public int clampViewPositionHorizontal(View capturedChild, int left, int dx) {
                    // Allowed range is half the extra width on each side; width 1000 at scale 1.5
                    // gives -250 to 250, so left -300 becomes -250.
                    if (left < (width - width * scale) / 2f) {
                        left = (int)(width - width * scale) / 2;
                    }
                    if (left > (width * scale - width) / 2f) {
                        left = (int)(width * scale - width) / 2;
                    }
                    return left;
                }

                @Override
                public int clampViewPositionVertical(View capturedChild, int top, int dy) {
                    if (top < (height - height * scale) / 2f) {
                        top = (int)(height - height * scale) / 2;
                    }
                    if (top > (height * scale - height) / 2f) {
                        top = (int)(height * scale - height) / 2;
                    }
                    return top;
                }

                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    // No child is captured at scale 1 or below, so an unzoomed layout is never
                    // dragged.
                    return scale > 1;
                }
            };

    private void initHelpers(Context context) {
        dragHelper = ViewDragHelper.create(this, dragCallback);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector arg0) {
            // A span change divided by 1000 is added to the committed scale; e.g. span 400 to 600
            // from scale 1.0 gives 1.2.
            float wScale = arg0.getPreviousSpan();
            float cScale = arg0.getCurrentSpan();
            float nextScale;
            if (cScale < wScale) {
                nextScale = scale - (wScale - cScale) / 1000;
            } else {
                nextScale = scale + (cScale - wScale) / 1000;
            }
            // The view is only rescaled, and pendingScale only updated, while the new scale is above 0.5.
            if (nextScale > 0.5) {
                pendingScale = nextScale;
                ViewScaleHelper.setScale(ZoomLinearLayout.this, pendingScale);
            }
            // Returning false makes the detector keep the previous span from the last handled
            // event, here the pinch start, so each call sees the total span change since the pinch
            // began.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector arg0) {
            // Returning true is required for the detector to deliver onScale calls for this pinch.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector arg0) {
            scale = pendingScale;
            // Stamps the end of the pinch for the 200 ms drag pause in onTouchEvent.
            lastScaleTime = System.currentTimeMillis();
        }
    }

    /**
     * Every constructor must call initHelpers, because onInterceptTouchEvent and onTouchEvent use
     * both helpers without null checks.
     */
    public ZoomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context);
    }

    public ZoomLinearLayout(Context context) {
        super(context);
        initHelpers(context);
    }
}
