/*
 * Shows an image in a zoomable PhotoView that fills this layout, pins marker icons onto it and
 * adds a reset button in the bottom-right corner. Each marker's position is stored as a fraction
 * of the displayed image. Callers add markers through addIcons, which creates one GifImageView per
 * IconBean, stores the bean as the view's tag and then rebuilds the reset button. Each time
 * PhotoView's matrix changes, the listener saves the displayed image rectangle in displayRect,
 * moves every icon so its bottom-centre sits on its point and saves the zoom in photoScale, which
 * addIcon and onLayout reapply. Tapping an icon goes through onClick into selectIcon, which
 * updates the selection flags, images, sizes and positions of the icons and reports the change to
 * the icon click listener.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordevo.environment.R;
import com.lordevo.environment.util.UIUtils;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.norvabex.baselib.utils.DensityUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the click and long-click listeners itself, so every icon view made by addIcon shares
 * these two handlers.
 */
public class INErrorImageTagLayout extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    private OnIconClickListener iconClickListener;
    private OnImageClickListener imageClickListener;
    private OnIconLongClickListener iconLongClickListener;
    private OnDWClickListener dwClickListener;
    private OnLayoutReadyListener layoutReadyListener;
    /**
     * Created lazily by addIcon and set back to null by release.
     */
    private List<GifImageView> iconViews;
    private Matrix suppMatrix;
    private PhotoView photoView;
    boolean imageSet = true;
    private ImageView dwButton;
    /**
     * Icon sizes in dp: the normal size, and the larger size used while an icon's bean is marked
     * clicked. Both also set the offset that puts an icon's bottom-centre on its point.
     */
    private int normalIconWidth = 20, normalIconHeight = 23;
    private int selectedIconWidth = 30, selectedIconHeight = 34;

    public interface OnIconClickListener {
        /**
         * toSelected is the icon's selected state after the tap has been applied.
         */
        public abstract void onIconClick(View iconView, boolean toSelected);
    }

    public interface OnIconLongClickListener {
        public abstract void onIconLongClick(View iconView);
    }


    public interface OnLayoutReadyListener {

        public abstract void onLayoutReady();
    }

    public interface OnImageClickListener {
        public abstract void onImageClick(IconBean icon);
    }

    public interface OnDWClickListener {
        public abstract void onDWClick();
    }

    /**
     * Describes one marker: its id, its position as fractions of the displayed image's width and
     * height (0.5, 0.5 is the centre), its selected state and the drawable picked from pointType.
     */
    public static class IconBean {
        // 唯一id
        public int iconId;
        // x方向的相对位置
        public float relativeX;
        // y方向的相对位置
        public float relativeY;
        // 是否被选中
        public boolean clicked = false;

        public int pointType;

        public int iconResource;

        public IconBean(Context context, int id, float sx, float sy, int pointType, boolean clicked) {
            iconId = id;
            relativeX = sx;
            relativeY = sy;
            this.pointType = pointType;
            // pointType 0, 1 and 3 pick a selected or unselected image. Type 2 uses the same image
            // in both states, and any other type leaves iconResource at 0.
            if (pointType == 0) {
                iconResource = clicked ? R.mipmap.ic_gray_point_s2 : R.mipmap.ic_gray_point_n2;
            }
            if (pointType == 1) {
                iconResource = clicked ? R.mipmap.ic_green_point_s2 : R.mipmap.ic_green_point_n2;
            }

            if (pointType == 2) {
                iconResource = R.drawable.ic_red_point_s4;
            }

            if (pointType == 3) {
                iconResource = clicked ? R.mipmap.ic_blue_point_s2 : R.mipmap.ic_blue_point_n2;
            }
            this.clicked = clicked;
        }

        @Override
        public String toString() {
            return "IconBean{" +
                    "id=" + iconId +
                    ", sx=" + relativeX +
                    ", sy=" + relativeY +
                    ", isClick=" + clicked +
                    '}';
        }
    }


    /**
     * Last zoom level of the PhotoView, set by setImage and copied on each matrix change; addIcon
     * and onLayout apply it again so a relayout or a new icon keeps the current zoom.
     */
    private float photoScale = 1.0F;

    /**
     * Returns the IconBean tags of the icon views in insertion order. These are the same objects
     * the views hold, so their clicked flags show the current selection; the list is empty if no
     * icons were added.
     */
    public List<IconBean> getAllIconInfos() {
        List<IconBean> list = new ArrayList<>();
        if (iconViews != null && iconViews.size() > 0) {
            for (ImageView iv : iconViews) {
                list.add((IconBean) iv.getTag());
            }
        }
        return list;
    }

    boolean showDwButton = false;

    /**
     * Stores the flag so a button built later by addDwButton starts with this visibility, and
     * updates the current button if there is one. Hidden means INVISIBLE, so the button keeps its
     * place in the layout.
     */
    public void setShowDWButton(boolean b) {
        showDwButton = b;
        if (dwButton != null) {
            dwButton.setVisibility(b ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 添加复位按钮
     */
    private void addDwButton() {
        // Any existing button is removed first, so repeated calls to addIcons leave a single reset
        // button.
        if (dwButton != null) {
            try {
                this.removeView(dwButton);
                dwButton = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (dwButton == null) {
            dwButton = new ImageView(getContext());
            dwButton.setScaleType(ImageView.ScaleType.FIT_XY);
            dwButton.setImageResource(R.mipmap.ic_tag_dw);
            RelativeLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            // Anchored to the bottom-right corner with a 12dp gap from both edges.
            lp.setMargins(0, 0, DensityUtils.dp2px(getContext(), 12), DensityUtils.dp2px(getContext(), 12));
            this.addView(dwButton, lp);
            dwButton.setVisibility(showDwButton ? VISIBLE : INVISIBLE);
            dwButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An identity supplementary matrix undoes the user's zoom and pan before the
                    // reset listener is told.
                    suppMatrix = new Matrix();
                    photoView.setSuppMatrix(suppMatrix);
                    if (dwClickListener != null) {
                        dwClickListener.onDWClick();
                    }
                }
            });
        }
    }

    /**
     * Removes every icon view and the reset button and clears the selection. When the list is
     * empty nothing is removed, not even the button.
     */
    public void clearIcons() {
        if (iconViews != null && iconViews.size() > 0) {
            for (ImageView iv : iconViews) {
                this.removeView(iv);
            }
            iconViews.clear();
            this.removeView(dwButton);

            selectedIcon = null;
            dwButton = null;
        }
    }

    private boolean canClickSmallIcon = true;

    public void setCanClickSmallIcon(boolean b) {
        canClickSmallIcon = b;
    }

    /**
     * Loads the image from path into the PhotoView through ImageUtil; the load is skipped once
     * release has cleared photoView.
     */
    public void setImage(String path) {
        imageSet = true;
        if (photoView != null) {
            ImageUtil.createBuilder(getContext()).load(path).setCallback(new ImageUtil.ImageLoadCallback() {
                @Override
                public void success(Bitmap bitmap, int w, int h) {
                    LogUtils.log("----w=" + w + ",h=" + h);
                    // Only a portrait image that is narrower than the screen is zoomed, so that it
                    // fills the screen width. Landscape images and a zero width keep the current
                    // scale.
                    if (w != 0) {
                        if (w < h) {
                            int sw = DensityUtils.getScreenSize(getContext())[0];
                            if (w < sw) {
                                BigDecimal b1 = new BigDecimal(Double.toString(sw));
                                BigDecimal b2 = new BigDecimal(Double.toString(w));
                                // Screen width over image width, rounded to two decimals half-up:
                                // 1080 / 720 gives 1.50 and 1080 / 700 (1.5428…) gives 1.54. The
                                // result is then capped at the PhotoView's maximum scale.
                                photoScale = (float) b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                photoScale = Math.min(photoScale, photoView.getMaximumScale());
                                LogUtils.log("sw=" + sw + "，scale=" + photoScale);
                                try {
                                    // Zooms with animation, focused on the view's top-left corner;
                                    // any exception is only printed.
                                    photoView.setScale(photoScale, 0, 0, true);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void fail() {

                }
            }).into(photoView);
        }
    }

    public INErrorImageTagLayout(@NonNull Context context) {
        this(context, null);
    }

    public INErrorImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the PhotoView exists before any image or icon call.
     */
    public INErrorImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPhotoView(context);
    }

    /**
     * Adds the PhotoView as the first full-size child, so icons and the reset button added later
     * are drawn above it, and wires its tap and matrix listeners.
     */
    void initPhotoView(Context context) {
        photoView = new PhotoView(context);
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In toggle mode, a tap on the image replays a click on the selected icon. That
                // icon is marked clicked, so once an icon click listener is set, selectIcon
                // toggles it off and the tap clears the selection.
                if (canClickSmallIcon) {
                    if (selectedIcon != null) {
                        INErrorImageTagLayout.IconBean iconBean = (INErrorImageTagLayout.IconBean) selectedIcon.getTag();
                        if (iconBean != null && iconBean.clicked) {
                            selectedIcon.performClick();
                        }
                    }
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(photoView, params);
        photoView.setAdjustViewBounds(true);
        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rectF) {
                //如果已经添加了图标，则不断的更新
                if (iconViews != null && iconViews.size() > 0) {
                    Iterator<GifImageView> iterator = iconViews.iterator();
                    while (iterator.hasNext()) {
                        ImageView iv = iterator.next();
                        IconBean bean = (IconBean) iv.getTag();
                        // rectF is the image's current on-screen rectangle. With left 0, top 100,
                        // right 1000 and bottom 700, a bean at (0.5, 0.25) maps to the point (500,
                        // 250). Subtracting half the icon width and its full height puts the
                        // icon's bottom-centre on that point, using the selected or normal size to
                        // match the bean.
                        float realX = rectF.left + bean.relativeX * (rectF.right - rectF.left);
                        float realY = rectF.top + bean.relativeY * (rectF.bottom - rectF.top);
                        iv.setX(realX - DensityUtils.dp2px(getContext(), bean.clicked ? selectedIconWidth : normalIconWidth) / 2);
                        iv.setY(realY - DensityUtils.dp2px(getContext(), bean.clicked ? selectedIconHeight : normalIconHeight));
                    }
                }

                // Saved for addIcon and selectIcon, which place icons from the last known
                // rectangle instead of waiting for the next change.
                displayRect = rectF;
                // The ready callback fires on the first matrix change only. The flag is never
                // reset, not even by release.
                if (!layoutNotified) {
                    layoutNotified = true;
                    if (layoutReadyListener != null) {
                        layoutReadyListener.onLayoutReady();
                    }
                }
                if (photoView != null) {
                    try {
                        // Keeps photoScale in step with pinches and double-taps, so the zoom
                        // survives the later setScale calls in onLayout and addIcon.
                        photoScale = photoView.getScale();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        iconClickListener = listener;
    }

    public void setOnIconLongClickListener(OnIconLongClickListener listener) {
        iconLongClickListener = listener;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnImageDWClickListener(OnDWClickListener listener) {
        dwClickListener = listener;
    }

    public void setOnLayoutReadyListener(OnLayoutReadyListener listener) {
        layoutReadyListener = listener;
    }

    /**
     * Null until the first matrix change, and null again after release.
     */
    private RectF displayRect;

    private boolean layoutNotified = false;

    /**
     * Creates the view for one marker and adds it above the earlier children. The saved zoom is
     * applied again first, and any exception from that is only printed.
     */
    public void addIcon(IconBean info) {
        if (photoView != null) {
            try {
                photoView.setScale(photoScale);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (iconViews == null) {
            iconViews = new ArrayList<>();
        }
        GifImageView icon = new GifImageView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        icon.setTag(info);
        // With a known image rectangle, the fractions become pixel positions inside it. Without
        // one, the raw fractions are used as pixel offsets until the next matrix change moves the
        // icon.
        if (displayRect != null) {
            float realX = info.relativeX * (displayRect.right - displayRect.left);
            float realY = info.relativeY * (displayRect.bottom - displayRect.top);
            icon.setX(displayRect.left + realX);
            icon.setY(displayRect.top + realY);
        } else {
            icon.setX(info.relativeX);
            icon.setY(info.relativeY);
        }


        // A bean marked clicked gets the larger size and becomes selectedIcon; if several beans
        // are added as clicked, the last one is kept.
        if (info.clicked) {
            lp.width = UIUtils.dpToPx(selectedIconWidth);
            lp.height = UIUtils.dpToPx(selectedIconHeight);

            selectedIcon = icon;
        } else {
            lp.width = UIUtils.dpToPx(normalIconWidth);
            lp.height = UIUtils.dpToPx(normalIconHeight);
        }
        icon.setImageResource(info.iconResource);
        icon.setOnClickListener(this);
        icon.setOnLongClickListener(this);
        addView(icon, lp);
        iconViews.add(icon);
    }

    public void setIconResource(ImageView iconView, int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Icon view currently treated as selected. addIcon and onClick set it, clearIcons and
     * removeIcon clear it, and a tap on the image replays a click on it.
     */
    View selectedIcon = null;

    @Override
    public void onClick(View v) {
        // In select-only mode with at most one icon there is nothing to switch to, so the tap is
        // ignored.
        if (!canClickSmallIcon && iconViews.size() <= 1) {
            LogUtils.log("----onClick return1");
            return;
        }
        // Without an icon click listener, a tap changes no state at all.
        if (iconClickListener != null) {
            IconBean info = (IconBean) v.getTag();
            // In select-only mode, tapping the icon that is already selected (same iconId) does
            // nothing, so the listener is not told again.
            if (!canClickSmallIcon) {
                if (selectedIcon != null) {
                    IconBean oldSelected = (IconBean) selectedIcon.getTag();
                    if (oldSelected != null && oldSelected.iconId == info.iconId) {
                        LogUtils.log("----onClick return2");
                        return;
                    }
                }
            }
            selectedIcon = v;
            selectIcon(v, info);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each layout pass sets the saved zoom again; exceptions are only printed.
        super.onLayout(changed, left, top, right, bottom);
        if (photoView != null) {
            try {
                photoView.setScale(photoScale);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (iconLongClickListener != null) {
            iconLongClickListener.onIconLongClick(v);
        }
        return true;
    }

    /**
     * Applies a tap to the icon whose bean id equals iconInfo.iconId and resets icons with other
     * ids, then requests a layout. It reads displayRect and calls iconClickListener without null
     * checks, so a first matrix change and a listener must come before it. v is passed to the
     * listener unchanged.
     */
    public void selectIcon(View v, IconBean iconInfo) {
        if (iconInfo == null) {
            return;
        }
        for (ImageView iv : iconViews) {
            IconBean bean = (IconBean) iv.getTag();
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            float realX = bean.relativeX * (displayRect.right - displayRect.left);
            float realY = bean.relativeY * (displayRect.bottom - displayRect.top);
            if (bean.iconId == iconInfo.iconId) {
                // Toggle mode: the tapped icon switches between selected and unselected, and the
                // listener gets the new state. Its image, size and bottom-centre position are then
                // updated to match.
                if (canClickSmallIcon) {
                    if (bean.clicked) {
                        bean.clicked = false;
                        iconClickListener.onIconClick(v, false);
                        if (bean.pointType == 0) {
                            iv.setImageResource(R.mipmap.ic_gray_point_n2);
                        }
                        if (bean.pointType == 1) {
                            iv.setImageResource(R.mipmap.ic_green_point_n2);
                        }
                        if (bean.pointType == 2) {
                            iv.setImageResource(R.drawable.ic_red_point_s4);
                        }

                        if (bean.pointType == 3) {
                            iv.setImageResource(R.mipmap.ic_blue_point_n2);
                        }
                        // If dp2px gives 40 and 46 px for the normal size, a point at (500, 250)
                        // places the icon at (480, 204).
                        iv.setX(displayRect.left + realX - DensityUtils.dp2px(getContext(), normalIconWidth) / 2);
                        iv.setY(displayRect.top + realY - DensityUtils.dp2px(getContext(), normalIconHeight));
                        lp.width = UIUtils.dpToPx(normalIconWidth);
                        lp.height = UIUtils.dpToPx(normalIconHeight);
                        iv.setLayoutParams(lp);
                    } else {
                        bean.clicked = true;
                        iconClickListener.onIconClick(v, true);
                        if (bean.pointType == 0) {
                            iv.setImageResource(R.mipmap.ic_gray_point_s2);
                        }
                        if (bean.pointType == 1) {
                            iv.setImageResource(R.mipmap.ic_green_point_s2);
                        }
                        if (bean.pointType == 2) {
                            iv.setImageResource(R.drawable.ic_red_point_s4);
                        }

                        if (bean.pointType == 3) {
                            iv.setImageResource(R.mipmap.ic_blue_point_s2);
                        }
                        iv.setX(displayRect.left + realX - DensityUtils.dp2px(getContext(), selectedIconWidth) / 2);
                        iv.setY(displayRect.top + realY - DensityUtils.dp2px(getContext(), selectedIconHeight));
                        lp.width = UIUtils.dpToPx(selectedIconWidth);
                        lp.height = UIUtils.dpToPx(selectedIconHeight);

                        iv.setLayoutParams(lp);
                    }
                } else {
                    if (!bean.clicked) {
                        bean.clicked = true;
                        iconClickListener.onIconClick(v, true);
                        if (bean.pointType == 0) {
                            iv.setImageResource(R.mipmap.ic_gray_point_s2);
                        }
                        if (bean.pointType == 1) {
                            iv.setImageResource(R.mipmap.ic_green_point_s2);
                        }
                        if (bean.pointType == 2) {
                            iv.setImageResource(R.drawable.ic_red_point_s4);
                        }

                        if (bean.pointType == 3) {
                            iv.setImageResource(R.mipmap.ic_blue_point_s2);
                        }
                        iv.setX(displayRect.left + realX - DensityUtils.dp2px(getContext(), selectedIconWidth) / 2);
                        iv.setY(displayRect.top + realY - DensityUtils.dp2px(getContext(), selectedIconHeight));
                        lp.width = UIUtils.dpToPx(selectedIconWidth);
                        lp.height = UIUtils.dpToPx(selectedIconHeight);

                        iv.setLayoutParams(lp);
                    }
                }
            } else {
                // Icons with other ids are cleared and redrawn at the normal size without any
                // listener call.
                bean.clicked = false;
                if (bean.pointType == 0) {
                    iv.setImageResource(R.mipmap.ic_gray_point_n2);
                }
                if (bean.pointType == 1) {
                    iv.setImageResource(R.mipmap.ic_green_point_n2);
                }
                if (bean.pointType == 2) {
                    iv.setImageResource(R.drawable.ic_red_point_s4);
                }

                if (bean.pointType == 3) {
                    iv.setImageResource(R.mipmap.ic_blue_point_n2);
                }
                iv.setX(displayRect.left + realX - DensityUtils.dp2px(getContext(), normalIconWidth) / 2);
                iv.setY(displayRect.top + realY - DensityUtils.dp2px(getContext(), normalIconHeight));
                lp.width = UIUtils.dpToPx(normalIconWidth);
                lp.height = UIUtils.dpToPx(normalIconHeight);

                iv.setLayoutParams(lp);
            }
        }
        // onLayout runs after this and applies the saved zoom again.
        requestLayout();
    }

    /**
     * Detaches the view and drops it from iconViews. The selection is cleared whichever icon was
     * removed.
     */
    public void removeIcon(ImageView iconView) {
        removeView(iconView);
        if (iconViews != null) {
            iconViews.remove(iconView);
        }
        selectedIcon = null;
    }

    /**
     * Adds each bean in order, then rebuilds the reset button so it sits above the new icons. A
     * null or empty list still creates the button.
     */
    public void addIcons(List<IconBean> bfList) {
        if (bfList != null && bfList.size() > 0) {
            for (IconBean c : bfList) {
                addIcon(c);
            }
        }
        addDwButton();
    }

    /**
     * Drops the icons, the listeners and the PhotoView reference. After this, methods that check
     * photoView skip their PhotoView work.
     */
    public void release() {
        try {
            clearIcons();
            if (iconViews != null) {
                iconViews.clear();
                iconViews = null;
            }
            displayRect = null;
            photoView = null;
            suppMatrix = null;
            iconClickListener = null;
            dwClickListener = null;
            iconLongClickListener = null;
            layoutReadyListener = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
