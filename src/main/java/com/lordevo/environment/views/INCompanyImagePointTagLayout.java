/*
 * Shows a zoomable PhotoView with marker icons laid over it, a popup for the selected marker, and
 * a corner button that resets the zoom. Each marker view carries an IconBean tag holding its point
 * as fractions of the shown image. On every PhotoView matrix change, each marker and any open
 * popup is moved to follow the image rectangle, which is also kept for later placement. Clicks go
 * from onClick to selectIcon, which updates every marker and toggles or replaces the popup built
 * by showInfoWindow and placed by positionInfoWindow. The zoom level is one shared field,
 * reapplied on layout and by addIcon.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.util.UIUtils;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.DensityUtils;
import com.norvabex.baselib.views.SharpRelativeLayout;
import com.norvabex.baselib.views.SharpView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片打点控件
 */
public class INCompanyImagePointTagLayout extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    boolean imageSet = true;
    private PhotoView photoView;
    /**
     * Replaced with an identity matrix by the corner button to undo pan and zoom; release drops
     * it.
     */
    private Matrix suppMatrix;
    /**
     * Marker views in insertion order. addIcon creates the list on first use, clearIcons empties
     * it and release nulls it, so selectIcon, which loops over it without a null check, needs
     * icons added first.
     */
    private List<ImageView> iconViews;
    /**
     * Marker sizes in dp, turned into pixels with dp2px and used as offsets so the marker's bottom
     * centre sits on its point. The selected size is larger, so changing state also moves the
     * view.
     */
    private int normalIconWidth = 20, normalIconHeight = 23;
    private int selectedIconWidth = 28, selectedIconHeight = 32;
    private OnIconClickListener iconClickListener;
    private OnIconLongClickListener iconLongClickListener;
    private OnImageClickListener imageClickListener;
    private OnDWClickListener dwClickListener;
    private OnLayoutReadyListener layoutReadyListener;
    /**
     * The shown image's screen rectangle, as last reported by the matrix listener. selectIcon
     * reads it without a null check, so a matrix change must have happened first.
     */
    private RectF imageRect;
    /**
     * Makes layoutReadyListener fire only on the first matrix change.
     */
    private boolean layoutReady = false;
    /**
     * The marker clicked last. Tapping the image clicks it again to deselect it, and with toggling
     * disabled it blocks clicking the same point twice.
     */
    View lastClickedIcon = null;
    private View infoWindow;
    private SharpRelativeLayout infoContent;
    private ImageView dwButton;
    /**
     * Screen position of the marker last selected, recorded just before its popup is shown.
     */
    float pointX, pointY;
    /**
     * Id of the point whose popup is open, or -1 when none is open; selecting that id again closes
     * the popup.
     */
    private int selectedPointId = -1;
    /**
     * Zoom level shared by setImage, the matrix listener, onLayout and addIcon, so a new layout
     * pass or a new marker does not drop the user's zoom.
     */
    private float scale = 1;
    /**
     * Kept so that a button recreated by addDwButton gets the same visibility.
     */
    boolean dwButtonVisible = false;
    /**
     * When false, a marker can be selected but not toggled off, tapping the image does nothing,
     * and a layout with at most one marker ignores clicks.
     */
    private boolean canClickSmallIcon = true;

    public INCompanyImagePointTagLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Collects the IconBean tag of each marker in insertion order; returns an empty list when no
     * marker was added.
     */
    public List<IconBean> getAllIconInfos() {
        List<IconBean> dtos = new ArrayList<>();
        if (iconViews != null && iconViews.size() > 0) {
            for (int i = 0; i < iconViews.size(); i++) {
                dtos.add((IconBean) iconViews.get(i).getTag());
            }
        }
        return dtos;
    }

    @Override
    public void onClick(final View v) {
        // With toggling disabled, a layout holding zero or one marker ignores every click.
        if (!canClickSmallIcon) {
            if (iconViews.size() <= 1) {
                LogUtils.log("----onClick return1");
                return;
            }
        }
        if (this.iconClickListener != null) {
            final IconBean dto = (IconBean) v.getTag();
            // With toggling disabled, a second click on the last clicked marker is dropped, so
            // selectIcon does not close its open popup.
            if (!canClickSmallIcon) {
                if (lastClickedIcon != null) {
                    IconBean dto1 = (IconBean) lastClickedIcon.getTag();
                    if (dto1 != null && dto1.id == dto.id) {
                        LogUtils.log("----onClick return2");
                        return;
                    }
                }
            }
            lastClickedIcon = v;
            this.selectIcon(v, dto);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Reapplies the stored zoom after each layout pass, including the ones selectIcon starts
        // with requestLayout; any error from PhotoView is only logged.
        super.onLayout(changed, l, t, r, b);
        if (photoView != null) {
            try {
                photoView.setScale(scale);
            } catch (Exception ew) {
                ew.printStackTrace();
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.iconLongClickListener != null) {
            iconLongClickListener.onIconLongClick(v);
        }
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }

    public void setCanClickSmallIcon(boolean b) {
        canClickSmallIcon = b;
    }

    public void setImage(String url) {
        imageSet = true;
        if (photoView != null) {
            ImageUtil.createBuilder(getContext()).load(url).setCallback(new ImageUtil.ImageLoadCallback() {
                @Override
                public void success(Bitmap bitmap, int w, int h) {
                    LogUtils.log("----w=" + w + ",h=" + h);
                    // Only portrait images narrower than the screen are zoomed. For a 400x900
                    // image on a 1080-pixel screen, scale = 1080 / 400 = 2.70 (two decimals,
                    // rounded half-up), so the image fills the width. Landscape images and a width
                    // of 0 keep the current scale.
                    if (w != 0 && w < h) {
                        int sw = DensityUtils.getScreenSize(getContext())[0];
                        if (w < sw) {
                            BigDecimal b1 = new BigDecimal(Double.toString((double) sw));
                            BigDecimal b2 = new BigDecimal(Double.toString((double) w));
                            scale = (float) b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            scale = Math.min(scale, photoView.getMaximumScale());
                            LogUtils.log("sw=" + sw + "，scale=" + scale);
                            // PhotoView throws if the scale lies outside its min–max range, so a
                            // very narrow image giving 3.6 is capped at the maximum above.
                            try {
                                // Animates the zoom around the top-left corner; the resulting
                                // matrix change moves the markers.
                                photoView.setScale(scale, 0, 0, true);
                            } catch (Exception ew) {
                                ew.printStackTrace();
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

    public interface OnIconClickListener {
        /**
         * isClick is true when the marker became selected and false when it was deselected.
         */
        public void onIconClick(View v, boolean isClick);
    }

    public void setOnIconClickListener(OnIconClickListener l) {
        this.iconClickListener = l;
    }

    public interface OnIconLongClickListener {
        public void onIconLongClick(View v);
    }


    public interface OnImageClickListener {
        void onImageClick();
    }

    public void setOnImageClickListener(OnImageClickListener l) {
        this.imageClickListener = l;
    }


    public interface OnDWClickListener {
        void onDWClick();
    }

    public void setOnImageDWClickListener(OnDWClickListener l) {
        this.dwClickListener = l;
    }

    public interface OnLayoutReadyListener {
        public void onLayoutReady();
    }

    public void setOnLayoutReadyListener(OnLayoutReadyListener l) {
        this.layoutReadyListener = l;
    }

    /**
     * Told which point's popup had its detail link tapped.
     */
    OnSeeDetailClickListener seeDetailListener;

    public interface OnSeeDetailClickListener {
        void onSeeDetailClick(View v, int pointId);
    }

    public void setOnSeeDetailClickListener(OnSeeDetailClickListener l) {
        this.seeDetailListener = l;
    }

    /**
     * Stored even while no button exists, because addDwButton applies it when it creates one.
     */
    public void setShowDWButton(boolean show) {
        this.dwButtonVisible = show;
        if (dwButton != null) {
            dwButton.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Per-marker data stored as the marker view's tag. xRatio and yRatio are fractions of the
     * shown image's width and height, and clicked records whether the marker shows its selected
     * icon.
     */
    public static class IconBean {
        public int id;
        public float xRatio, yRatio;
        /**
         * 是否已被点击状态
         */
        public boolean clicked = false;
        public String planId, pointName;
        public int status;
        public int normalIconRes, selectedIconRes;

        /**
         * Copies position, plan, name and status from info when it is present; a null info leaves
         * the ratios and status at 0. Statuses 1 to 4 each pick one of four icon pairs, and any
         * other status leaves both resources at 0.
         */
        public IconBean(int id, GetINCompanyImageDetail.INCompanyImagePoint info) {
            this.id = id;
            this.clicked = false;
            if (info != null) {
                xRatio = info.getX();
                yRatio = info.getY();
                planId = info.getPlanId();
                pointName = info.getPointName();
                status = info.getStatus();
            }
            if (status == 1) {
                normalIconRes = R.mipmap.ic_green_point_n2;
                selectedIconRes = R.mipmap.ic_green_point_s2;
            }
            if (status == 2) {
                normalIconRes = R.mipmap.ic_red_point_n2;
                selectedIconRes = R.mipmap.ic_red_point_s2;
            }
            if (status == 3) {
                normalIconRes = R.mipmap.ic_ju_point_n2;
                selectedIconRes = R.mipmap.ic_ju_point_s2;
            }
            if (status == 4) {
                normalIconRes = R.mipmap.ic_gray_point_n2;
                selectedIconRes = R.mipmap.ic_gray_point_s2;
            }
            this.clicked = false;
        }

        @Override
        public String toString() {
            return "IconBean{" +
                    "id=" + id +
                    ", sx=" + xRatio +
                    ", sy=" + yRatio +
                    ", isClick=" + clicked +
                    '}';
        }
    }


    public INCompanyImagePointTagLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Picks the popup's side from a 3x3 grid over the point's fractions (up to 0.3, 0.3 to 0.7,
     * from 0.7), so the popup opens toward the image centre, and sets the arrow side and an arrow
     * position of 0, 0.5 or 1. Example: a 56-pixel marker at x=500 with xRatio 0.8 and yRatio 0.1,
     * and a 320-pixel popup, get a top arrow and x = 500 - 320 + 28 = 208, so the popup ends at
     * the marker's centre.
     */
    private void positionInfoWindow(View v, final IconBean dto) {
        float x = v.getX(), y = v.getY(), w = v.getWidth(), h = v.getHeight();
        final float scaleX = dto.xRatio, scaleY = dto.yRatio;
        final float iw = infoWindow.getWidth(), ih = infoWindow.getHeight();
        if (scaleX <= 0.3 && scaleY <= 0.3) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.TOP);
            infoContent.getRenderProxy().setRelativePosition(0f);
            infoContent.setX(x + w / 3f);
            infoContent.setY((float) (y + h));
        } else if (scaleX >= 0.7 && scaleY <= 0.3) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.TOP);
            infoContent.getRenderProxy().setRelativePosition(1);
            infoContent.setX(x - iw + w / 2f);
            infoContent.setY((float) (y + h));
        } else if (scaleX <= 0.3 && scaleY >= 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            infoContent.getRenderProxy().setRelativePosition(0f);
            infoContent.setX(x + w / 3f);
            infoContent.setY((float) (y - ih));
        } else if (scaleX >= 0.7 && scaleY >= 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            infoContent.getRenderProxy().setRelativePosition(1);
            infoContent.setX(x - iw + w / 2f);
            infoContent.setY((float) (y - ih));
        } else if (scaleX >= 0.3 && scaleX < 0.7 && scaleY <= 0.3) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.TOP);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x - iw / 2f + w / 2f);
            infoContent.setY((float) (y + h));
        } else if (scaleX <= 0.3 && scaleY >= 0.3 && scaleY < 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.LEFT);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x + w);
            infoContent.setY(y - ih / 2f + h / 2f);
        } else if (scaleX >= 0.3 && scaleX < 0.7 && scaleY >= 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x - iw / 2f + w / 2f);
            infoContent.setY((float) (y - ih));
        } else if (scaleX >= 0.7 && scaleY >= 0.3 && scaleY < 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.RIGHT);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x - iw);
            infoContent.setY(y - ih / 2f + h / 2f);
        } else {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x - iw / 2f + w / 2f);
            infoContent.setY((float) (y - ih));
        }
        // Shown only now, because showInfoWindow adds it invisible until its size is known.
        infoWindow.setVisibility(VISIBLE);
    }

    /**
     * Removes any earlier reset button and creates a new one, so repeated setIcons calls leave a
     * single button above the markers.
     */
    private void addDwButton() {
        if (dwButton != null) {
            try {
                removeView(dwButton);
                dwButton = null;
            } catch (Exception ew) {
                ew.printStackTrace();
            }
        }

        if (dwButton != null) return;

        dwButton = new ImageView(getContext());
        dwButton.setScaleType(ImageView.ScaleType.FIT_XY);
        dwButton.setImageResource(R.mipmap.ic_tag_dw);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Anchored bottom-right with a 12dp margin.
        params.setMargins(0, 0, DensityUtils.dp2px(getContext(), 12), DensityUtils.dp2px(getContext(), 12));
        addView(dwButton, params);
        dwButton.setVisibility(dwButtonVisible ? VISIBLE : INVISIBLE);
        dwButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh identity matrix clears the user's pan and zoom, so the image returns to
                // its base fit before the listener runs.
                suppMatrix = new Matrix();
                photoView.setSuppMatrix(suppMatrix);
                if (dwClickListener != null) {
                    dwClickListener.onDWClick();
                }
            }
        });
    }

    public INCompanyImagePointTagLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the PhotoView is the first child and is drawn beneath
        // the markers, popup and button added later.
        initPhotoView(context);
    }

    void initPhotoView(Context context) {
        photoView = new PhotoView(context);
        // Tapping the image while a marker is selected clicks that marker again, which toggles it
        // off through onClick and selectIcon. Ignored when toggling is disabled.
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canClickSmallIcon) return;
                if (lastClickedIcon != null) {
                    IconBean detail = ((IconBean) lastClickedIcon.getTag());
                    if (detail != null && detail.clicked) {
                        lastClickedIcon.performClick();
                    }
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(photoView, params);
        photoView.setAdjustViewBounds(true);
        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                if (iconViews != null && iconViews.size() > 0) {
                    for (ImageView v : iconViews) {
                        IconBean dto = (IconBean) v.getTag();
                        float x = dto.xRatio;
                        float xx = rect.right - rect.left;
                        float w = xx * x;
                        float y = dto.yRatio;
                        float yy = rect.bottom - rect.top;
                        float h = yy * y;
                        v.setX((float) (rect.left + w - DensityUtils.dp2px(getContext(), dto.clicked ? selectedIconWidth : normalIconWidth) / 2));
                        v.setY((float) (rect.top + h - DensityUtils.dp2px(getContext(), dto.clicked ? selectedIconHeight : normalIconHeight)));
                    }

                    if (infoWindow != null) {
                        // The point id stored on the popup is used directly as the index into
                        // iconViews, so this relies on each bean's id equalling its position in
                        // the list.
                        int pointId = (int) infoWindow.getTag();

                        ImageView v = iconViews.get(pointId);
                        IconBean dto = (IconBean) v.getTag();
                        positionInfoWindow(v, dto);
                    }
                }

                // Stored for addIcon and selectIcon, which place markers between matrix changes.
                imageRect = rect;
                if (!layoutReady) {
                    layoutReady = true;
                    if (layoutReadyListener != null) {
                        layoutReadyListener.onLayoutReady();
                    }
                }

                // Records the zoom so onLayout and addIcon can restore it.
                if (photoView != null) {
                    try {
                        scale = photoView.getScale();
                    } catch (Exception ew) {
                        ew.printStackTrace();
                    }
                }
            }
        });
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick();
                }
            }
        });
    }

    /**
     * Adds one marker view tagged with bean and showing its normal icon, with this layout as its
     * click and long-click handler.
     */
    public void addIcon(IconBean bean) {
        if (photoView != null) {
            try {
                photoView.setScale(scale);
            } catch (Exception ew) {
                ew.printStackTrace();
            }
        }


        if (iconViews == null) {
            iconViews = new ArrayList<>();
        }
        ImageView iconView = new ImageView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconView.setImageResource(bean.normalIconRes);
        iconView.setTag(bean);
        // With a known image rectangle the marker goes to the point's screen position. Otherwise
        // the raw ratios are used until the next matrix change moves it.
        if (imageRect != null) {
            float x = bean.xRatio;
            float xx = imageRect.right - imageRect.left;
            float w = xx * x;
            float y = bean.yRatio;
            float yy = imageRect.bottom - imageRect.top;
            float h = yy * y;
            iconView.setX((float) (imageRect.left + w));
            iconView.setY((float) (imageRect.top + h));
        } else {
            float x = bean.xRatio;
            float y = bean.yRatio;
            iconView.setX(x);
            iconView.setY(y);
        }
        iconView.setOnClickListener(this);
        iconView.setOnLongClickListener(this);
        addView(iconView, params);
        iconViews.add(iconView);
    }

    public void setIconResource(ImageView iconView, int resid) {
        iconView.setImageResource(resid);
    }

    /**
     * Walks every marker. The one whose id matches dto is toggled, or only selected when toggling
     * is disabled, and the listener is told its new state. All others are reset to their normal
     * icon. Each marker is moved using its current size offset, which needs imageRect and
     * iconViews already set.
     */
    public void selectIcon(View iconView, IconBean dto) {
        if (dto == null) return;
        for (int i = 0; i < iconViews.size(); i++) {
            ImageView v = iconViews.get(i);
            IconBean detail = (IconBean) v.getTag();

            float x = detail.xRatio;
            float xx = imageRect.right - imageRect.left;
            float w = (float) (xx * x);
            float y = detail.yRatio;
            float yy = imageRect.bottom - imageRect.top;
            float h = (float) (yy * y);

            if (detail.id == dto.id) {
                if (canClickSmallIcon) {
                    if (detail.clicked) {
                        detail.clicked = false;
                        this.iconClickListener.onIconClick(iconView, false);
                        v.setImageResource(detail.normalIconRes);
                        v.setX((float) (imageRect.left + w - DensityUtils.dp2px(getContext(), normalIconWidth) / 2));
                        v.setY((float) (imageRect.top + h - DensityUtils.dp2px(getContext(), normalIconHeight)));
                    } else {
                        detail.clicked = true;
                        this.iconClickListener.onIconClick(iconView, true);
                        v.setImageResource(detail.selectedIconRes);
                        v.setX((float) (imageRect.left + w - DensityUtils.dp2px(getContext(), selectedIconWidth) / 2));
                        v.setY((float) (imageRect.top + h - DensityUtils.dp2px(getContext(), selectedIconHeight)));
                    }
                } else {
                    if (!detail.clicked) {
                        detail.clicked = true;
                        this.iconClickListener.onIconClick(iconView, true);
                        v.setImageResource(detail.selectedIconRes);
                        v.setX((float) (imageRect.left + w - DensityUtils.dp2px(getContext(), selectedIconWidth) / 2));
                        v.setY((float) (imageRect.top + h - DensityUtils.dp2px(getContext(), selectedIconHeight)));
                    }
                }
            } else {
                detail.clicked = false;
                v.setImageResource(detail.normalIconRes);
                v.setX((float) (imageRect.left + w - DensityUtils.dp2px(getContext(), normalIconWidth) / 2));
                v.setY((float) (imageRect.top + h - DensityUtils.dp2px(getContext(), normalIconHeight)));
            }
        }
        requestLayout();

        // Selecting the point whose popup is open closes the popup and returns; otherwise the
        // popup is rebuilt for the new point.
        boolean isExist = selectedPointId != -1;
        if (isExist) {
            try {
                if (selectedPointId == dto.id) {
                    if (infoWindow != null) {
                        removeView(infoWindow);
                        infoContent = null;
                        infoWindow = null;
                    }
                    selectedPointId = -1;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        selectedPointId = dto.id;

        pointX = iconView.getX();
        pointY = iconView.getY();
        showInfoWindow(iconView);
    }

    /**
     * Removes markers, reset button and popup and clears the selection. When no marker exists it
     * does nothing, so the button and popup stay.
     */
    public void clearIcons() {
        if (iconViews != null && iconViews.size() > 0) {
            for (ImageView v : iconViews) {
                removeView(v);
            }
            iconViews.clear();
            removeView(dwButton);

            if (infoWindow != null) {
                removeView(infoWindow);
                infoContent = null;
                infoWindow = null;
            }

            lastClickedIcon = null;
            selectedPointId = -1;
            dwButton = null;
        }
    }

    /**
     * Builds a new 160dp-wide popup from the layout resource, replacing any open one, and fills in
     * the name, a status label and a detail link that reports the point id.
     */
    private void showInfoWindow(View v) {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoContent = null;
            infoWindow = null;
        }
        final IconBean bean = (IconBean) v.getTag();
        infoWindow = RelativeLayout.inflate(getContext(), R.layout.layout_in_company_point_info_window, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = UIUtils.dpToPx(160);
        infoContent = (SharpRelativeLayout) infoWindow.findViewById(R.id.srl_content);
        TextView tvPointName = (TextView) infoWindow.findViewById(R.id.tv_point_name),
                tvStatus = (TextView) infoWindow.findViewById(R.id.tv_status),
                tvSeeDetail = (TextView) infoWindow.findViewById(R.id.tv_see_device_detail);

        infoContent.getRenderProxy().setRadius(4);
        infoContent.getRenderProxy().setSharpSize(8);
        int cl = Color.argb(180, 51, 51, 51);
        infoContent.getRenderProxy().setBackgroundColor(cl);
        infoContent.getRenderProxy().setBorderColor(cl);

        tvPointName.setText(bean.pointName);
        int status = bean.status;
        // Statuses 1 to 4 set the normal, abnormal, missed-inspection and not-inspected labels;
        // other values keep the layout's default text.
        if (status == 1) {
            tvStatus.setText("正常");
        }

        if (status == 2) {
            tvStatus.setText("异常");
        }

        if (status == 3) {
            tvStatus.setText("漏检");
        }

        if (status == 4) {
            tvStatus.setText("未巡检");
        }

        tvSeeDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seeDetailListener != null) {
                    seeDetailListener.onSeeDetailClick(v, bean.id);
                }
            }
        });

        // The id tag lets the matrix listener find which marker the popup follows.
        infoWindow.setTag(bean.id);

        infoWindow.setVisibility(INVISIBLE);

        // Positioning is posted because the popup's width and height are known only after layout;
        // until then it stays invisible.
        infoWindow.post(new Runnable() {
            @Override
            public void run() {
                positionInfoWindow(v, bean);
            }
        });
        addView(infoWindow, params);
    }

    /**
     * Detaches the view and forgets the last click; iconViews is not changed, so the matrix
     * listener and selectIcon still reach the view.
     */
    public void removeIcon(ImageView iconView) {
        this.removeView(iconView);
        lastClickedIcon = null;
    }

    /**
     * Adds each bean as a marker, then recreates the reset button on top; a null or empty list
     * still creates the button.
     */
    public void setIcons(List<IconBean> dtos) {
        if (dtos != null && dtos.size() > 0) {
            for (IconBean dto : dtos) {
                addIcon(dto);
            }
        }

        addDwButton();
    }

    /**
     * 资源释放处理
     */
    public void release() {
        // clearIcons does nothing when no marker exists, so the popup is removed again below.
        // Nulling photoView makes setImage, onLayout and addIcon skip their zoom steps; any
        // exception is only logged.
        try {
            clearIcons();
            if (iconViews != null) {
                iconViews.clear();
                iconViews = null;
            }

            if (infoWindow != null) {
                removeView(infoWindow);
                selectedPointId = -1;
                infoContent = null;
                infoWindow = null;
            }


            imageRect = null;
            photoView = null;
            suppMatrix = null;
            iconClickListener = null;
            dwClickListener = null;
            iconLongClickListener = null;
            layoutReadyListener = null;
        } catch (Exception ew) {
            ew.printStackTrace();
        }
    }
}
