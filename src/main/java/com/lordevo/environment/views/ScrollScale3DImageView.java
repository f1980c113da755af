/*
 * Custom view that draws a prepared set of device icons on one canvas transformed by
 * translate(transX, transY) then scale(scale), so a content point p appears on screen at p·scale +
 * trans. setDataList sorts devices by z and starts one Glide bitmap load per device that has a
 * resource; each finished load stores its bitmap on the device and triggers a redraw. Touches feed
 * a ScaleGestureDetector for pinch zoom and a GestureDetector for panning and taps. zoomBy and
 * onScroll change scale and translation, clampTranslation keeps the content covering the view, and
 * findDevice inverts the transform for hit testing.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordevo.environment.bean.DataMarkPosition;
import com.lordevo.environment.bean.Device3DBean;
import com.lordevo.environment.util.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 3D 设备布局图：按坐标画出每个设备的图片、数据标签和名称，支持双指缩放、缩放后拖动、点击设备。
 * <p>
 * 坐标由调用处换算好（已缩放、居中），这里按 z 从小到大叠放。
 */
public class ScrollScale3DImageView extends View {

    /**
     * 一个设备图标。x、y、width、height 是图上的位置（像素），调用处可直接改 x、y。
     */
    public static class DeviceIconBean {
        public int index;
        public Device3DBean.Device3DBeanData data;
        public String deviceId;
        public int type;
        public float x;
        public float y;
        public float width;
        public float height;
        /**
         * 数据标签相对资源图的缩放（绘制宽度 / 资源宽度），非数据标签设备为 0
         */
        public float dataMarkScale;
        /**
         * 整张图的缩放比例
         */
        public float scale;
        /**
         * Set by the Glide target in setDataList and reset to null when that load is cleared;
         * onDraw skips the image while it is null.
         */
        Bitmap bitmap;

        /**
         * deviceId and type are copied from data here, so data must be non-null, and later changes
         * to the data object do not update them.
         */
        public DeviceIconBean(int index, Device3DBean.Device3DBeanData data, float x, float y,
                              float width, float height, float dataMarkScale, float scale) {
            this.index = index;
            this.data = data;
            this.deviceId = data.getDeviceId();
            this.type = data.getType();
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.dataMarkScale = dataMarkScale;
            this.scale = scale;
        }
    }

    public interface OnDeviceClickListener {
        /**
         * device 为 null 表示点在空白处
         */
        void onDeviceClick(DeviceIconBean device);
    }

    public interface OnScaleChangeListener {
        void onScaleChanged(float scale);
    }

    /**
     * Zoom range: 1 is the unzoomed layout, and the content can grow up to 4 times.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final List<DeviceIconBean> devices = new ArrayList<>();
    /**
     * One target per loading device, kept so that clearDevices can clear each request and drop its
     * bitmap.
     */
    private final List<CustomTarget<Bitmap>> targets = new ArrayList<>();
    private boolean showText;
    private boolean canScroll;
    private boolean canScale;
    private boolean canClickDevice;
    private float scale = 1f;
    /**
     * Screen offset of the content origin; clampTranslation keeps it between (view size − view
     * size × scale) and 0.
     */
    private float transX;
    private float transY;
    private OnDeviceClickListener deviceClickListener;
    private OnScaleChangeListener scaleChangeListener;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ScrollScale3DImageView(Context context) {
        super(context);
        init(context);
    }

    public ScrollScale3DImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollScale3DImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(UIUtils.spToPx(10));
        markPaint.setColor(0xFF1890FF);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setFakeBoldText(true);
        // Pinch factors from the detector go to zoomBy, focused on the midpoint between the
        // fingers.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets GestureDetector keep tracking the gesture, so scroll
                // and tap events follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning happens only when zoomed; at scale 1 the clamp would pin the translation
                // to 0 anyway.
                if (!canScroll || scale <= MIN_SCALE) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the new one, so
                // subtracting them moves the content with the finger.
                transX -= distanceX;
                transY -= distanceY;
                clampTranslation();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (deviceClickListener != null) {
                    // The listener is called on every tap and receives null when device clicks are
                    // disabled or no device is hit.
                    deviceClickListener.onDeviceClick(canClickDevice ? findDevice(e.getX(), e.getY()) : null);
                }
                return true;
            }
        });
    }

    /**
     * 设置设备列表（按 z 叠放），并加载各设备的图片
     */
    public void setDataList(List<DeviceIconBean> list) {
        // Clearing first cancels the previous targets and resets zoom before the new list is
        // shown.
        clearDevices();
        if (list != null) {
            devices.addAll(list);
        }
        // With ascending z, later entries are drawn on top; findDevice walks the list backwards to
        // match.
        Collections.sort(devices, (a, b) -> Integer.compare(a.data.getZ(), b.data.getZ()));
        for (final DeviceIconBean device : devices) {
            // Devices without a resource get no image, but onDraw still gives them a data mark and
            // a name.
            if (TextUtils.isEmpty(device.data.getResource())) {
                continue;
            }
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    device.bitmap = resource;
                    // Redraws as each image arrives, so images can appear one at a time.
                    invalidate();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Glide calls this when it releases the bitmap, so the device stops drawing
                    // it.
                    device.bitmap = null;
                }
            };
            targets.add(target);
            Glide.with(this).asBitmap().load(device.data.getResource()).into(target);
        }
        invalidate();
    }

    /**
     * 清掉所有设备（切换生产线时用），缩放和位置还原
     */
    public void clearDevices() {
        for (CustomTarget<Bitmap> target : targets) {
            // Clearing through Glide cancels pending loads and triggers onLoadCleared for finished
            // ones.
            Glide.with(this).clear(target);
        }
        targets.clear();
        devices.clear();
        scale = 1f;
        transX = 0;
        transY = 0;
        invalidate();
    }

    public boolean isZoomed() {
        return scale > MIN_SCALE;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public void setCanClickDevice(boolean canClickDevice) {
        this.canClickDevice = canClickDevice;
    }

    public void setOnClickListener(OnDeviceClickListener listener) {
        this.deviceClickListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamped to the allowed range; for example, at scale 3 a factor of 2 gives 4, not 6.
        float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        // At a limit the scale does not change, so the translation and the listener are left
        // untouched.
        if (newScale == scale) {
            return;
        }
        // 以手指中点为中心缩放
        transX = focusX - (focusX - transX) * (newScale / scale);
        // Keeps the content point under the focus fixed. With scale 1, transX 0 and focusX 100,
        // doubling gives transX = 100 − 100×2 = −100, and (100 − (−100)) / 2 = 100 maps back to
        // the same content x.
        transY = focusY - (focusY - transY) * (newScale / scale);
        scale = newScale;
        // The new translation can pass an edge, especially when zooming out, so it is clamped
        // before drawing.
        clampTranslation();
        invalidate();
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChanged(scale);
        }
    }

    /**
     * 缩放后的内容不能拖出视图边界
     */
    private void clampTranslation() {
        // Example: width 500 at scale 2 gives minX = −500, so transX stays in [−500, 0]; at scale
        // 1 both bounds are 0.
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        transX = Math.min(0, Math.max(minX, transX));
        transY = Math.min(0, Math.max(minY, transY));
    }

    /**
     * 点中的设备（最上层的优先），没有 deviceId 的不算
     */
    private DeviceIconBean findDevice(float touchX, float touchY) {
        // Inverse of the draw transform: the screen point minus the translation, divided by scale,
        // gives content coordinates comparable with device.x and device.y.
        float cx = (touchX - transX) / scale;
        float cy = (touchY - transY) / scale;
        // Walks from last to first, so where icons overlap the highest-z device wins; the test
        // uses the unrotated rectangle.
        for (int i = devices.size() - 1; i >= 0; i--) {
            DeviceIconBean device = devices.get(i);
            if (TextUtils.isEmpty(device.deviceId)) {
                continue;
            }
            if (cx >= device.x && cx <= device.x + device.width && cy >= device.y && cy <= device.y + device.height) {
                return device;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scaling disabled the detector never sees events, so isInProgress stays false and
        // every event reaches gestureDetector.
        if (canScale) {
            scaleDetector.onTouchEvent(event);
        }
        if (event.getPointerCount() > 1 || isZoomed()) {
            // 缩放中或已放大时，不让外层滑动抢走事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Skipped during a pinch, so two-finger movement does not also pan or count as a tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event, so later events of the same gesture keep arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save/restore brackets the shared zoom transform; translating before scaling keeps the
        // translation in screen pixels.
        canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        for (DeviceIconBean device : devices) {
            rect.set(device.x, device.y, device.x + device.width, device.y + device.height);
            if (device.bitmap != null && !device.bitmap.isRecycled()) {
                canvas.save();
                // Each image rotates by its device's angle about its own center, inside a separate
                // save/restore so the rotation does not carry over to the next device.
                canvas.rotate(device.data.getRotate(), rect.centerX(), rect.centerY());
                // A null source rect stretches the whole bitmap into the device rectangle.
                canvas.drawBitmap(device.bitmap, null, rect, bitmapPaint);
                canvas.restore();
            }
            drawDataMark(canvas, device);
            if (showText && !TextUtils.isEmpty(device.data.getName()) && device.type != 3) {
                // The name is drawn inside the zoomed canvas, centered one text size below the
                // rectangle, so it scales with the zoom.
                canvas.drawText(device.data.getName(), rect.centerX(), rect.bottom + textPaint.getTextSize(), textPaint);
            }
        }
        canvas.restore();
    }

    /**
     * 数据标签设备：在资源图上标签框的位置写因子值和单位
     */
    private void drawDataMark(Canvas canvas, DeviceIconBean device) {
        DataMarkPosition position = device.data.getDataPosition();
        // Only devices flagged as data marks that have a position and a positive scale get a
        // label.
        if (device.data.getIsDataMark() != 1 || position == null || device.dataMarkScale <= 0) {
            return;
        }
        String value = device.data.getFactorValue();
        if (TextUtils.isEmpty(value)) {
            value = "--";
        }
        if (!TextUtils.isEmpty(device.data.getFactorValueUnit())) {
            value += device.data.getFactorValueUnit();
        }
        // The mark box is given in resource-image pixels and mapped by dataMarkScale; for example,
        // markX 40 at scale 0.5 starts 20 px right of device.x.
        float left = device.x + position.getDataMarkX() * device.dataMarkScale;
        float top = device.y + position.getDataMarkY() * device.dataMarkScale;
        float w = position.getDataMarkW() * device.dataMarkScale;
        float h = position.getDataMarkH() * device.dataMarkScale;
        // Text height is 60% of the box height, with a floor of 1; a 20 px box gives 12 px text.
        markPaint.setTextSize(Math.max(h * 0.6f, 1f));
        Paint.FontMetrics fm = markPaint.getFontMetrics();
        // Subtracting the average of ascent, which is negative, and descent centers the glyphs
        // vertically in the box.
        float baseline = top + h / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(value, left + w / 2f, baseline, markPaint);
    }
}
