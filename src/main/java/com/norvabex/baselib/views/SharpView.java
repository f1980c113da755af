/*
 * Draws speech bubbles as a view background. A RenderProxy tied to one view stores the colours and
 * sizes, and each setter calls refresh, which adds the arrow size to the padding on the arrow side
 * and invalidates. The proxy's BubbleDrawable, set as the background, builds a rounded box inset
 * on that side plus a triangle reaching the bounds edge. It fills that outline and strokes it when
 * a border colour is set. Radius and arrow size arrive in dp and are kept in pixels.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A speech-bubble shape: a rounded box with a sharp arrow on one side. The bubble is drawn as the
 * view's background by a {@link RenderProxy}, which SharpTextView and SharpRelativeLayout share.
 */
public class SharpView extends View {

    /** The side of the box the arrow sticks out of. */
    public enum ArrowDirection {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final RenderProxy renderProxy;

    public SharpView(Context context) {
        this(context, null);
    }

    public SharpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderProxy = new RenderProxy(this);
    }

    public RenderProxy getRenderProxy() {
        return renderProxy;
    }

    /**
     * Holds the bubble's look for one view and keeps the view's background and padding in step:
     * the side with the arrow gets {@code sharpSize} more padding so the content stays in the box.
     * Sizes are in dp.
     */
    public static class RenderProxy {
        private final View view;
        /**
         * Padding read when the proxy was built; refresh always starts from these, so padding set
         * on the view later is replaced by the next setter call.
         */
        private final int basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom;
        private final float density;
        private ArrowDirection arrowDirection = ArrowDirection.LEFT;
        /**
         * Opaque white by default; the colour's own alpha feeds into the paint alpha in draw.
         */
        private int backgroundColor = 0xFFFFFFFF;
        /**
         * 0 means no border is stroked.
         */
        private int borderColor = 0;
        /**
         * Pixels, like sharpSize; both start at 0, which gives a square-cornered box with no
         * arrow.
         */
        private float radius;
        private float relativePosition = 0.5f;
        private float sharpSize;
        private final BubbleDrawable drawable = new BubbleDrawable();

        public RenderProxy(View view) {
            this.view = view;
            this.density = view.getResources().getDisplayMetrics().density;
            basePaddingLeft = view.getPaddingLeft();
            basePaddingTop = view.getPaddingTop();
            basePaddingRight = view.getPaddingRight();
            basePaddingBottom = view.getPaddingBottom();
            view.setBackground(drawable);
        }

        public void setArrowDirection(ArrowDirection arrowDirection) {
            this.arrowDirection = arrowDirection;
            refresh();
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            refresh();
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            refresh();
        }

        public void setRadius(float radius) {
            this.radius = radius * density;
            refresh();
        }

        /** Where the arrow sits along its side: 0 at the start, 1 at the end. */
        public void setRelativePosition(float relativePosition) {
            // Clamped, so 1.7 becomes 1 and -0.2 becomes 0.
            this.relativePosition = Math.max(0f, Math.min(1f, relativePosition));
            refresh();
        }

        public void setSharpSize(float sharpSize) {
            this.sharpSize = sharpSize * density;
            refresh();
        }

        private void refresh() {
            // Truncated to whole pixels for the padding, e.g. 7.5 px becomes 7, while the drawing
            // keeps the float.
            int sharp = (int) sharpSize;
            view.setPadding(basePaddingLeft + (arrowDirection == ArrowDirection.LEFT ? sharp : 0),
                    basePaddingTop + (arrowDirection == ArrowDirection.TOP ? sharp : 0),
                    basePaddingRight + (arrowDirection == ArrowDirection.RIGHT ? sharp : 0),
                    basePaddingBottom + (arrowDirection == ArrowDirection.BOTTOM ? sharp : 0));
            drawable.invalidateSelf();
            view.invalidate();
        }

        private class BubbleDrawable extends Drawable {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final Path path = new Path();
            private final RectF box = new RectF();
            private int alpha = 255;

            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                // The box gives up sharpSize on the arrow side; the arrow tip reaches the
                // untouched bounds edge b.
                box.set(b);
                switch (arrowDirection) {
                    case LEFT: box.left += sharpSize; break;
                    case TOP: box.top += sharpSize; break;
                    case RIGHT: box.right -= sharpSize; break;
                    // default covers BOTTOM.
                    default: box.bottom -= sharpSize; break;
                }
                path.reset();
                path.addRoundRect(box, radius, radius, Path.Direction.CW);
                if (sharpSize > 0) {
                    boolean horizontal = arrowDirection == ArrowDirection.TOP || arrowDirection == ArrowDirection.BOTTOM;
                    // The arrow centre may only move between points radius + sharpSize in from
                    // each end, so its base stays off the rounded corners. E.g. a TOP arrow on a
                    // box from 0 to 200 with radius 10 and sharpSize 8: start 18, end 182;
                    // position 0.5 gives 100, and position 0 gives 18, with a base from 10 to 26.
                    float start = (horizontal ? box.left : box.top) + radius + sharpSize;
                    float end = (horizontal ? box.right : box.bottom) - radius - sharpSize;
                    // When the box is too short for that range, the arrow is centred instead.
                    float at = end > start ? start + (end - start) * relativePosition : (start + end) / 2;
                    // A new Path on every draw; it is added into path, which then holds the box
                    // and the arrow as one outline.
                    Path arrow = new Path();
                    switch (arrowDirection) {
                        case LEFT:
                            arrow.moveTo(box.left, at - sharpSize);
                            arrow.lineTo(b.left, at);
                            arrow.lineTo(box.left, at + sharpSize);
                            break;
                        case TOP:
                            arrow.moveTo(at - sharpSize, box.top);
                            arrow.lineTo(at, b.top);
                            arrow.lineTo(at + sharpSize, box.top);
                            break;
                        case RIGHT:
                            arrow.moveTo(box.right, at - sharpSize);
                            arrow.lineTo(b.right, at);
                            arrow.lineTo(box.right, at + sharpSize);
                            break;
                        default:
                            arrow.moveTo(at - sharpSize, box.bottom);
                            arrow.lineTo(at, b.bottom);
                            arrow.lineTo(at + sharpSize, box.bottom);
                            break;
                    }
                    arrow.close();
                    path.addPath(arrow);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(backgroundColor);
                // setColor also set the alpha, so it is replaced by the colour's alpha scaled by
                // the drawable alpha: colour alpha 128 with setAlpha(128) gives 128*128/255 = 64.
                paint.setAlpha((backgroundColor >>> 24) * alpha / 255);
                canvas.drawPath(path, paint);
                if (borderColor != 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    // Stroke width of 1 dp, drawn over the same outline as the fill.
                    paint.setStrokeWidth(density);
                    paint.setColor(borderColor);
                    paint.setAlpha((borderColor >>> 24) * alpha / 255);
                    canvas.drawPath(path, paint);
                }
            }

            @Override
            public void setAlpha(int alpha) {
                // Kept apart from the paint and applied on the next draw.
                this.alpha = alpha;
                invalidateSelf();
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                // The paint is shared by fill and border, so the filter affects both.
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                // Reports translucent whatever the colours, since the area outside the bubble is
                // left undrawn.
                return PixelFormat.TRANSLUCENT;
            }
        }
    }
}
