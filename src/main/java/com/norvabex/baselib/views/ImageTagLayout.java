/*
 * ImageTagLayout overlays a zoomable PhotoView with small ImageView markers and a corner button,
 * and keeps the markers pinned to fixed fractions of the displayed image. setImage loads the
 * picture and may zoom a narrow portrait image to fill the screen width. Each PhotoView matrix
 * change stores the displayed image rectangle in tempRectF, moves every marker to match, and fires
 * the ready listener the first time. Marker taps go through onClick into changeClickIcon, which
 * updates selection state and drawables. changeClickIcon and marker taps need tempRectF set, so
 * they only work after the image has been laid out once.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.norvabex.baselib.R;
import com.norvabex.baselib.utils.DensityUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ImageTagLayout extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = ImageTagLayout.class.getSimpleName();
    private PhotoView photoView;
    //icon未点击、点击状态显示宽高
    private int viewWidthDP = 20;
    private int viewHeightDP = 23;
    private int viewClickWidthDP = 28;
    private int viewClickHeightDP = 32;
    //icon的类型
    private int mStatus = 0;
    //是否布局完成
    private boolean isReady = false;
    //iconResource
    private int mIconDrawable = R.mipmap.ic_gray_point_n2;
    //icon列表
    private List<ImageView> iconList;
    private OnIconClickListener onIconClickListener;
    private OnIconLongClickListener onIconLongClickListener;
    private OnLayoutReadyListener onLayoutReadyListener;
    private OnImageClickListener onImageClickListener;
    private OnImageDWClickListener onImageDWClickListener;

    /**
     * Last displayed image rectangle reported by PhotoView, in this layout's pixels; null until
     * the first matrix change.
     */
    private RectF tempRectF;
    /**
     * Last marker that passed the checks in onClick; an image tap uses it to toggle that marker
     * off.
     */
    View clickTagView = null;
    private Matrix photoViewMatrix;
    /**
     * Zoom level saved by the matrix listener and setImage, and applied again in onLayout and
     * addIcon so relayouts keep the current zoom.
     */
    private float scale = 1f;
    private ImageView ivDW;
    /**
     * Whether the corner reset button is VISIBLE or INVISIBLE; addDW reads it when it builds the
     * button.
     */
    boolean isShowDW = false;

    public ImageTagLayout(@NonNull Context context) {
        this(context, null);
    }

    public ImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    //true:再次点击已选中的icon可取消选中，false:点击只会选中
    private boolean isCanSmallClick = true;

    public void setCanClickSmallIcon(boolean canClickSmallIcon) {
        this.isCanSmallClick = canClickSmallIcon;
    }

    void initView(Context context) {
        photoView = new PhotoView(context);
        // A tap on the image, when toggling is allowed and the last tapped marker is selected,
        // clicks that marker again so changeClickIcon deselects it.
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanSmallClick && clickTagView != null) {
                    IconBean iconBean = (IconBean) clickTagView.getTag();
                    if (iconBean != null) {
                        if (iconBean.isClick) {
                            clickTagView.performClick();
                        }
                    }
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The PhotoView is added first, so markers added later are drawn above it.
        addView(photoView, params);
        photoView.setAdjustViewBounds(true);
        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                if (iconList != null && iconList.size() > 0) {
                    for (ImageView imageView : iconList) {
                        IconBean iconBean = (IconBean) imageView.getTag();
                        float sx = iconBean.sx;
                        // Maps a marker's fractions to pixels. Example: rect left 0, right 1080,
                        // top 200, bottom 1640, sx 0.5, sy 0.25 gives x 540 and y 360. If dp2px
                        // gives 60 for the width and 69 for the height, the marker is set at 510,
                        // 491.
                        float x = rect.left + (sx * (rect.right - rect.left));
                        float y = iconBean.sy * (rect.bottom - rect.top);
                        imageView.setX(x - DensityUtils.dp2px(getContext(), iconBean.isClick ? viewClickWidthDP : viewWidthDP) / 2);
                        imageView.setY(rect.top + y - DensityUtils.dp2px(getContext(), iconBean.isClick ? viewClickHeightDP : viewHeightDP));
                    }
                }
                tempRectF = rect;
                // isReady is only set here and is never reset, so the ready listener fires once
                // per view, on the first matrix change.
                if (!isReady) {
                    isReady = true;
                    if (onLayoutReadyListener != null) {
                        onLayoutReadyListener.onLayoutReady();
                    }
                }

                if (photoView != null) {
                    try {
                        // Keeps the current zoom so setScale in onLayout and addIcon restores it
                        // instead of resetting it.
                        scale = photoView.getScale();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // The library passes x and y as fractions of the image, so they fit IconBean.sx
                // and sy. The id is the number of markers currently held, e.g. 3 markers give id
                // 3. The bean is only passed to the listener and not added here.
                int id = 0;
                if (iconList != null && iconList.size() > 0) {
                    id = iconList.size();
                }
                IconBean iconBean = new IconBean(id, x, y, mStatus, mIconDrawable, false);
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(iconBean);
                }
            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        if (onIconLongClickListener != null) {
            onIconLongClickListener.onIconLongClick(v);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // With toggling off, taps are ignored while there is at most one marker, so a single
        // marker cannot be changed. With toggling on, iconList is read only further down.
        if (!isCanSmallClick && iconList.size() <= 1) {
            LogUtils.log("----onClick return1");
            return;
        }
        if (onIconClickListener != null) {
            IconBean iconBean = (IconBean) v.getTag();
            // With toggling off, tapping the marker that is already the last tapped one (same id)
            // returns early, so it stays selected.
            if (!isCanSmallClick && clickTagView != null) {
                IconBean bean = (IconBean) clickTagView.getTag();
                if (bean != null) {
                    if (bean.id == iconBean.id) {
                        LogUtils.log("----onClick return2");
                        return;
                    }
                }
            }
            // Nothing happens without a click listener, because changeClickIcon calls the listener
            // directly.
            clickTagView = v;
            changeClickIcon(v, iconBean);
        }
    }

    /**
     * Removes the markers and the corner button, then clears references. After this, setImage and
     * addIcon skip PhotoView work because photoView is null.
     */
    public void destroy() {
        try {
            removeAllIcon();
            if (iconList != null) {
                iconList.clear();
                iconList = null;
            }
            tempRectF = null;
            photoView = null;
            photoViewMatrix = null;
            onIconClickListener = null;
            onImageDWClickListener = null;
            onIconLongClickListener = null;
            onLayoutReadyListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void updateIconResource(ImageView imageView, int imageResource) {
        imageView.setImageResource(imageResource);
    }

    /**
     * Clears the last tapped marker whatever marker is removed, so the next image tap will not
     * toggle any marker.
     */
    public void removeIcon(ImageView imageView) {
        removeView(imageView);
        if (iconList != null) {
            iconList.remove(imageView);
        }
        clickTagView = null;
    }

    /**
     * 移除所有Icon
     */
    public void removeAllIcon() {
        // Only runs when there are markers, so with an empty list the corner button stays in
        // place.
        if (iconList != null && iconList.size() > 0) {
            for (ImageView imageView : iconList) {
                removeView(imageView);
            }
            iconList.clear();
            removeView(ivDW);
            clickTagView = null;
            ivDW = null;
        }
    }

    /**
     * Sets the saved zoom again before adding, so the rectangle used for placement matches the
     * current zoom.
     */
    public void addIcon(IconBean iconBean) {
        if (photoView != null) {
            try {
                photoView.setScale(scale);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        ImageView imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageView.setImageResource(iconBean.drawable == 0 ? mIconDrawable : iconBean.drawable);
        imageView.setTag(iconBean);

        // With a known rectangle, the marker's top-left corner goes on the fraction point, without
        // the size offsets the matrix listener uses. The next matrix change moves it to its
        // anchored place. Without a rectangle, sx and sy are used directly as pixel coordinates.
        if (tempRectF != null) {
            float sx = iconBean.sx;
            float x = tempRectF.left + (sx * (tempRectF.right - tempRectF.left));
            float y = iconBean.sy * (tempRectF.bottom - tempRectF.top);
            imageView.setX(x);
            imageView.setY(tempRectF.top + y);
        } else {
            imageView.setX(iconBean.sx);
            imageView.setY(iconBean.sy);
        }
        // Markers share this layout as their click and long-click handler, and each marker's
        // IconBean tag carries its state.
        imageView.setOnClickListener(this);
        imageView.setOnLongClickListener(this);
        addView(imageView, params);
        iconList.add(imageView);
    }

    /**
     * 初始化Icon列表
     *
     * @param iconList
     */
    public void addIcons(List<IconBean> iconList) {
        if (iconList != null && iconList.size() > 0) {
            for (IconBean iconBean : iconList) {
                addIcon(iconBean);
            }
        }
        // Called even for a null or empty list, so any call rebuilds the corner button.
        addDW();
    }

    //显示dw图标
    private void addDW() {
        // Removes any existing button, so each call leaves exactly one button.
        if (ivDW != null) {
            try {
                removeView(ivDW);
                ivDW = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ivDW != null) {
            return;
        }
        ivDW = new ImageView(getContext());
        ivDW.setScaleType(ImageView.ScaleType.FIT_XY);
        ivDW.setImageResource(R.mipmap.ic_tag_dw);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // Pins the button 12dp from the right and bottom edges.
        params.setMargins(0, 0, DensityUtils.dp2px(getContext(), 12), DensityUtils.dp2px(getContext(), 12));
        addView(ivDW, params);
        // INVISIBLE rather than GONE keeps the button's space in the layout while hidden.
        ivDW.setVisibility(isShowDW ? View.VISIBLE : View.INVISIBLE);
        ivDW.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting an identity supplementary matrix undoes the user's zoom and pan and puts
                // PhotoView back in its base fit. The listener is told afterwards.
                photoViewMatrix = new Matrix();
                photoView.setSuppMatrix(photoViewMatrix);
                if (onImageDWClickListener != null) {
                    onImageDWClickListener.onDWClick();
                }
            }
        });
    }

    public void setShowDWButton(boolean isShowDW) {
        this.isShowDW = isShowDW;
        if (ivDW != null) {
            ivDW.setVisibility(isShowDW ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 点击icon
     *
     * @param v
     * @param iconBean
     */
    public void changeClickIcon(View v, IconBean iconBean) {
        // Requires iconList and tempRectF to be set, and a click listener whenever the tapped
        // marker changes state. Markers are matched by id, so duplicate ids are treated as the
        // same tapped marker.
        if (iconBean == null) return;
        for (ImageView imageView : iconList) {
            IconBean viewIconBean = (IconBean) imageView.getTag();
            float sx = viewIconBean.sx;
            float x = sx * (tempRectF.right - tempRectF.left);
            float y = viewIconBean.sy * (tempRectF.bottom - tempRectF.top);
            // Every other marker is deselected and gets the unselected drawable for its status,
            // then is re-anchored with the small sizes. A status outside 0–3 keeps its current
            // drawable.
            if (viewIconBean.id != iconBean.id) {//非点击的view
                viewIconBean.isClick = false;
                if (viewIconBean.status == 0) {
                    imageView.setImageResource(R.mipmap.ic_gray_point_n2);
                }
                if (viewIconBean.status == 1) {
                    imageView.setImageResource(R.mipmap.ic_green_point_n2);
                }
                if (viewIconBean.status == 2) {
                    imageView.setImageResource(R.mipmap.ic_red_point_n2);
                }
                if (viewIconBean.status == 3) {
                    imageView.setImageResource(R.mipmap.ic_blue_point_n2);
                }
                imageView.setX(tempRectF.left + x - DensityUtils.dp2px(getContext(), viewWidthDP) / 2);
                imageView.setY(tempRectF.top + y - DensityUtils.dp2px(getContext(), viewHeightDP));
            } else {//点击的view
                // Toggling on: a second tap on a selected marker deselects it and switches to
                // small sizes, otherwise it is selected and enlarged. The listener gets the new
                // state before the drawable changes.
                if (isCanSmallClick) {
                    if (viewIconBean.isClick) {//小图/取消选中
                        viewIconBean.isClick = false;
                        onIconClickListener.onIconClick(v, false);
                        if (viewIconBean.status == 0) {
                            imageView.setImageResource(R.mipmap.ic_gray_point_n2);
                        }
                        if (viewIconBean.status == 1) {
                            imageView.setImageResource(R.mipmap.ic_green_point_n2);
                        }
                        if (viewIconBean.status == 2) {
                            imageView.setImageResource(R.mipmap.ic_red_point_n2);
                        }
                        if (viewIconBean.status == 3) {
                            imageView.setImageResource(R.mipmap.ic_blue_point_n2);
                        }
                        imageView.setX(tempRectF.left + x - DensityUtils.dp2px(getContext(), viewWidthDP) / 2);
                        imageView.setY(tempRectF.top + y - DensityUtils.dp2px(getContext(), viewHeightDP));
                    } else {//放大图/选中
                        viewIconBean.isClick = true;
                        onIconClickListener.onIconClick(v, true);
                        if (viewIconBean.status == 0) {
                            imageView.setImageResource(R.mipmap.ic_gray_point_s2);
                        }
                        if (viewIconBean.status == 1) {
                            imageView.setImageResource(R.mipmap.ic_green_point_s2);
                        }
                        if (viewIconBean.status == 2) {
                            imageView.setImageResource(R.mipmap.ic_red_point_s2);
                        }
                        if (viewIconBean.status == 3) {
                            imageView.setImageResource(R.mipmap.ic_blue_point_s2);
                        }
                        imageView.setX(tempRectF.left + x - DensityUtils.dp2px(getContext(), viewClickWidthDP) / 2);
                        imageView.setY(tempRectF.top + y - DensityUtils.dp2px(getContext(), viewClickHeightDP));
                    }
                } else {
                    // Toggling off: an already selected marker is left alone and the listener is
                    // not called, so taps can only select.
                    if (!viewIconBean.isClick) {//放大图/选中
                        viewIconBean.isClick = true;
                        onIconClickListener.onIconClick(v, true);
                        if (viewIconBean.status == 0) {
                            imageView.setImageResource(R.mipmap.ic_gray_point_s2);
                        }
                        if (viewIconBean.status == 1) {
                            imageView.setImageResource(R.mipmap.ic_green_point_s2);
                        }
                        if (viewIconBean.status == 2) {
                            imageView.setImageResource(R.mipmap.ic_red_point_s2);
                        }
                        if (viewIconBean.status == 3) {
                            imageView.setImageResource(R.mipmap.ic_blue_point_s2);
                        }
                        imageView.setX(tempRectF.left + x - DensityUtils.dp2px(getContext(), viewClickWidthDP) / 2);
                        imageView.setY(tempRectF.top + y - DensityUtils.dp2px(getContext(), viewClickHeightDP));
                    }
                }
            }
        }
        // Triggers onLayout, which applies the saved zoom again.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Applies the saved zoom again after each layout pass, so requestLayout calls do not lose
        // the zoom.
        super.onLayout(changed, l, t, r, b);
        if (photoView != null) {
            try {
                photoView.setScale(scale);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds one marker's state, kept as the ImageView's tag. sx and sy are fractions of the
     * displayed image width and height once a rectangle is known. A drawable of 0 makes addIcon
     * use the layout's default icon.
     */
    public static class IconBean {
        public int id;
        public float sx;
        public float sy;
        public int status;
        public int drawable;
        public boolean isClick = false;

        @Override
        public String toString() {
            return "IconBean{" +
                    "id=" + id +
                    ", sx=" + sx +
                    ", sy=" + sy +
                    ", isClick=" + isClick +
                    '}';
        }

        public IconBean(int id, float sx, float sy, int status, int drawable, boolean isClick) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.status = status;
            this.drawable = drawable;
            this.isClick = isClick;
        }

        public IconBean(int id, float sx, float sy, int status, int drawable) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.status = status;
            this.drawable = drawable;
            this.isClick = false;
        }

        public IconBean(Context context, int id, float sx, float sy, int status) {
            this(context, id, sx, sy, status, false);
        }

        /**
         * Chooses the drawable from status and isClick, using the selected variant when isClick is
         * true. A status outside 0–3 leaves drawable at 0, so the default icon is used.
         */
        public IconBean(Context context, int id, float sx, float sy, int status, boolean isClick) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.status = status;
            if (status == 0)
                this.drawable = isClick ? R.mipmap.ic_gray_point_s2 : R.mipmap.ic_gray_point_n2;
            if (status == 1)
                this.drawable = isClick ? R.mipmap.ic_green_point_s2 : R.mipmap.ic_green_point_n2;
            if (status == 2)
                this.drawable = isClick ? R.mipmap.ic_red_point_s2 : R.mipmap.ic_red_point_n2;
            if (status == 3)
                this.drawable = isClick ? R.mipmap.ic_blue_point_s2 : R.mipmap.ic_blue_point_n2;
            this.isClick = isClick;
        }
    }

    public interface OnIconClickListener {
        void onIconClick(View v, boolean isClick);
    }

    public interface OnIconLongClickListener {
        void onIconLongClick(View v);
    }

    public interface OnLayoutReadyListener {
        void onLayoutReady();
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    public void setOnIconLongClickListener(OnIconLongClickListener onIconLongClickListener) {
        this.onIconLongClickListener = onIconLongClickListener;
    }

    public void setOnLayoutReadyListener(OnLayoutReadyListener onLayoutReadyListener) {
        this.onLayoutReadyListener = onLayoutReadyListener;
    }

    public void setIconDrawable(int iconDrawable) {
        mIconDrawable = iconDrawable;
    }

    /**
     * Returns a new list holding the marker tags themselves. Changing a returned bean changes that
     * marker's stored state. With no markers the list is empty, not null.
     */
    public List<IconBean> getAllIconInfos() {
        List<IconBean> infos = new ArrayList<>();
        if (iconList != null && iconList.size() > 0) {
            for (ImageView view : iconList) {
                infos.add((IconBean) view.getTag());
            }
        }
        return infos;
    }

    boolean firstLoadPhotoView = true;

    /**
     * Loading runs only while photoView exists; a failed load does nothing.
     */
    public void setImage(String url) {
        firstLoadPhotoView = true;
        if (photoView != null)
            ImageUtil.createBuilder(getContext()).load(url).setCallback(new ImageUtil.ImageLoadCallback() {
                @Override
                public void success(Bitmap bitmap, int w, int h) {
                    LogUtils.log("----w=" + w + ",h=" + h);
                    // Only portrait images (width less than height, non-zero width) that are
                    // narrower than the screen get zoomed.
                    if (w != 0 && w < h) {
                        int sw = DensityUtils.getScreenSize(getContext())[0];
                        if (w < sw) {
                            // The zoom is screen width over image width, rounded half-up to two
                            // decimals. Example: screen 1080, image 720 gives 1.50, then it is
                            // capped at PhotoView's maximum scale.
                            BigDecimal bigDecimal1 = new BigDecimal(Double.toString(sw));
                            BigDecimal bigDecimal2 = new BigDecimal(Double.toString(w));
                            scale = (float) bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            scale = Math.min(scale, photoView.getMaximumScale());
                            LogUtils.log("sw=" + sw + "，scale=" + scale);
                            try {
                                // Zooms around the top-left corner with animation, and stores the
                                // value in scale so later layouts keep it.
                                photoView.setScale(scale, 0, 0, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void fail() {

                }
            }).into(photoView);
    }

    public interface OnImageClickListener {
        void onImageClick(IconBean iconBean);
    }

    public interface OnImageDWClickListener {
        void onDWClick();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnImageDWClickListener(OnImageDWClickListener onImageDWClickListener) {
        this.onImageDWClickListener = onImageDWClickListener;
    }
}
