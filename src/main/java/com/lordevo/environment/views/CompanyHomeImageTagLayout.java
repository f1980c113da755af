/*
 * Shows a zoomable image with device marker icons pinned at fractional positions, a popup info box
 * for the selected marker, and a reset button in the bottom-right corner. A PhotoView fills the
 * layout. Each marker is an ImageView whose tag holds its IconBean, and every matrix change
 * re-projects all markers from relX/relY onto the image's current on-screen rect. Clicking a
 * marker toggles a popup, which is placed in a posted task once it has a size. Callers load the
 * picture with setImage, add markers with addIcons, and call release when done.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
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
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.util.UIUtils;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.norvabex.baselib.utils.DensityUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.SharpRelativeLayout;
import com.norvabex.baselib.views.SharpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click and long-click listener of every marker view it creates.
 */
public class CompanyHomeImageTagLayout extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    //默认移动offset
    private int normalOffsetX = 24;
    /**
     * Both offset pairs are in dp. onMatrixChanged shifts a marker up and left by a quarter of the
     * offset in pixels, and uses the selected pair when the bean's clicked flag is set.
     */
    private int normalOffsetY = 24;
    //选中移动offset
    private int selectedOffsetX = 28;
    private int selectedOffsetY = 28;

    /**
     * Becomes true on the first matrix change, when the image rect is first known, and guards the
     * one-time layout-ready callback.
     */
    private boolean layoutReady = false;

    private OnIconClickListener iconClickListener;
    private OnIconLongClickListener iconLongClickListener;

    private OnImageClickListener imageClickListener;

    private OnDwClickListener dwClickListener;
    private OnLayoutReadyListener layoutReadyListener;

    //是否可被点击变大
    private boolean clickCanChangeBig = false;

    /**
     * Collects the IconBean tags of the tracked marker views in the order they were added; the
     * list is empty before any marker is added or after release.
     */
    public List<IconBean> getAllIconInfos() {
        List<IconBean> lst = new ArrayList<>();
        if (iconViews != null && iconViews.size() > 0) {
            for (ImageView iv : iconViews) {
                lst.add((IconBean) iv.getTag());
            }
        }
        return lst;
    }

    @Override
    public void onClick(View v) {
        IconBean iconBean = (IconBean) v.getTag();
        // With a listener set and enlarging off, a repeat click on the icon held in selectedView
        // is dropped before anything else runs; otherwise the listener is always told true.
        if (iconClickListener != null) {
            //同一个图标连续点击时，过滤后续点击事件
            if (!clickCanChangeBig && this.selectedView != null) {
                IconBean ib = (IconBean) this.selectedView.getTag();
                if (ib != null && ib.id == iconBean.id) {
                    LogUtils.log("----onClick return2");
                    return;
                }
            }
            //是否已选择状态
            iconClickListener.onIconClick(v, true);
        }

        //选中时，切换选项图标
        if (clickCanChangeBig) {
            //切换
            if (selectedView != null) {
                // Returns the previous selection to its normal image before the new one is
                // enlarged.
                IconBean ib = (IconBean) selectedView.getTag();
                setIconImage((ImageView) selectedView, ib.normalIconRes);
            }

            selectedView = v;
            setIconImage((ImageView) selectedView, iconBean.selectedIconRes);
        }

        //当前已有图标显示，再次点击时，取消消息显示
        if (selectedId != -1) {
            try {
                // A second click on the icon whose popup is open closes the popup and restores the
                // normal image. For example, clicking id 3 twice: the first click sets selectedId
                // to 3 and shows the popup, the second removes it and resets selectedId to -1.
                // With enlarging on, this replaces the selected image set just above.
                if (selectedId == iconBean.id) {
                    if (this.infoWindow != null) {
                        removeView(this.infoWindow);
                        this.infoContent = null;
                        this.infoWindow = null;
                    }
                    //图标恢复默认状态
                    setIconImage((ImageView) v, iconBean.normalIconRes);
                    selectedId = -1;

                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Any other icon becomes the selection. Its position is kept as the zoom focus that
        // onLayout reuses, and showInfoWindow replaces any popup that is open.
        this.selectedId = iconBean.id;
        this.touchX = v.getX();
        this.touchY = v.getY();
        showInfoWindow(v);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass reapplies the stored zoom, animated, centred on the last clicked icon
        // position, so a relayout keeps the user's scale.
        if (photoView != null) {
            try {
                photoView.setScale(scale, touchX, touchY, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private PhotoView photoView;

    /**
     * On-screen rectangle of the displayed image from the latest matrix change. While it is null,
     * addIcon falls back to raw coordinates.
     */
    private RectF imageRect;
    /**
     * Focus point for the rescale in onLayout: the x/y of the last clicked icon, 0 until an icon
     * is clicked.
     */
    float touchX;
    float touchY;
    /**
     * Marker views in the order they were added, created lazily by addIcon; onMatrixChanged also
     * indexes it by icon id.
     */
    private List<ImageView> iconViews;
    //绘制点击覆盖图标id
    private int selectedId = -1;

    public CompanyHomeImageTagLayout(@NonNull Context context) {
        this(context, null);
    }

    public CompanyHomeImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyHomeImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every constructor ends here, so the PhotoView is the first child and is drawn beneath
        // the markers, popup and button added later.
        initViews(context);
    }

    void initViews(Context context) {
        photoView = new PhotoView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(photoView, lp);
        photoView.setAdjustViewBounds(true);

        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                if (iconViews != null && iconViews.size() > 0) {
                    float tempT;
                    for (ImageView v : iconViews) {
                        IconBean ib = (IconBean) v.getTag();

                        //当前图标在图片中的相对位置
                        float startX = ib.relX;
                        float endX = rect.right;
                        // Projects the fraction onto the current rect. With left 100, right 1100
                        // and relX 0.25, keyX = 100 + 0.25 × 1000 = 350; keyY does the same with
                        // top and height.
                        float keyX = rect.left + startX * (endX - rect.left);
                        tempT = ib.relY * (rect.bottom - rect.top);
                        float keyY = rect.top + tempT;

                        // Moves the view up and left by a quarter of its offset in pixels, for
                        // example 12 px when the offset converts to 48 px.
                        v.setX(keyX - DensityUtils.dp2px(getContext(), ib.clicked ? selectedOffsetX : normalOffsetX) / 4);
                        v.setY(keyY - DensityUtils.dp2px(getContext(), ib.clicked ? selectedOffsetY : normalOffsetY) / 4);
                    }

                    if (infoWindow != null) {
                        // The popup's tag holds the icon id, which is used here as an index into
                        // iconViews, so this lookup relies on each id matching its position in the
                        // list.
                        int ibId = (int) infoWindow.getTag();
                        ImageView iconView = iconViews.get(ibId);
                        IconBean ib = (IconBean) iconView.getTag();
                        positionInfoWindow(iconView, ib);
                    }
                }
                // Stored even when there are no markers, so later addIcon calls can place new
                // views directly on the image.
                imageRect = rect;
                if (!layoutReady) {
                    layoutReady = true;
                    // The listener is cleared after firing, so it runs at most once per
                    // registration.
                    if (layoutReadyListener != null) {
                        layoutReadyListener.onLayoutReady();
                        layoutReadyListener = null;
                    }
                }

                if (photoView != null) {
                    try {
                        // Remembers the user's current zoom, so onLayout and later addIcon calls
                        // restore it instead of the default.
                        scale = photoView.getScale();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Taps on the image itself, rather than on a marker, go to the image listener.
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
     * Zoom applied on image load, icon add and relayout. It starts at 1.5, follows the user's zoom
     * through the matrix listener, and is reset to 1.5 by setImage and clearIcons.
     */
    private float scale = 1.5f;

    public void addIcon(final IconBean iconBean) {
        if (photoView != null) {
            try {
                // Re-applies the stored zoom, animated, before the marker is created.
                photoView.setScale(scale, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (iconViews == null) {
            iconViews = new ArrayList<>();
        }
        ImageView iv = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        iv.setTag(iconBean);

        // With a known image rect, the marker is placed at its fraction of the width and height,
        // without the centring offset. For example, left 0, top 50, width 1000, height 600 and
        // relX = relY = 0.5 give (500, 350).
        if (imageRect != null) {
            //当前图标在图片中的相对位置
            float pieceX = iconBean.relX;
            float startX = imageRect.left;
            float endX = imageRect.right;
            float keyX = pieceX * (endX - startX);
            float pieceY = iconBean.relY;
            float startY = imageRect.bottom;
            float endY = imageRect.top;
            float keyY = pieceY * (startY - endY);

            iv.setX(imageRect.left + keyX);
            iv.setY(imageRect.top + keyY);
        } else {
            // Before the first matrix change the fractions are used as pixel values, which puts
            // the marker near the top-left corner until onMatrixChanged re-projects it.
            float x = iconBean.relX;
            float y = iconBean.relY;
            iv.setX(x);
            iv.setY(y);
        }

        iv.setOnClickListener(this);
        iv.setOnLongClickListener(this);

        // A bean flagged clicked starts with its selected image and becomes selectedView only when
        // enlarging is on.
        if (clickCanChangeBig) {
            if (iconBean.clicked) {
                iv.setImageResource(iconBean.selectedIconRes);
                selectedView = iv;
            } else {
                iv.setImageResource(iconBean.normalIconRes);
            }
        } else {
            iv.setImageResource(iconBean.normalIconRes);
        }

        addView(iv, lp);
        iconViews.add(iv);

        // A pre-clicked bean also opens its popup at once. If several beans are flagged, the last
        // one keeps its popup, because showInfoWindow removes the previous one.
        if (iconBean.clicked) {
            selectedId = iconBean.id;
            showInfoWindow(iv);
        }
    }

    public void setIconImage(ImageView iv, int resId) {
        iv.setImageResource(resId);
    }

    /**
     * Lets a clicked marker switch to its selected image; setting it also turns off the
     * repeat-click filter in onClick.
     */
    public void setClickCanChangeBig(boolean clickCanChangeBig) {
        this.clickCanChangeBig = clickCanChangeBig;
    }

    //信息框
    private View infoWindow;
    /**
     * Arrowed box inside infoWindow that gets styled and moved; infoWindow itself is the child
     * added to and removed from this layout.
     */
    private SharpRelativeLayout infoContent;

    //图标选中信息显示
    private void showInfoWindow(final View icon) {
        // Only one popup exists at a time, so any earlier one is removed first.
        if (this.infoWindow != null) {
            removeView(this.infoWindow);
            this.infoContent = null;
            this.infoWindow = null;
        }
        final IconBean iconBean = (IconBean) icon.getTag();
        this.infoWindow = inflate(getContext(), R.layout.layout_company_home_device_info_window, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed width of 160 dp; the height wraps the content.
        lp.width = UIUtils.dpToPx(160);
        infoContent = infoWindow.findViewById(R.id.srl_content);
        TextView deviceNameView, controlNameView, productNameView, keyFactorView, seeDetailView;
        deviceNameView = infoWindow.findViewById(R.id.tv_device_name);
        controlNameView = infoWindow.findViewById(R.id.tv_control_name);
        productNameView = infoWindow.findViewById(R.id.tv_product_name);
        keyFactorView = infoWindow.findViewById(R.id.tv_key_factor);
        seeDetailView = infoWindow.findViewById(R.id.tv_see_device_detail);

        // Rounded corners, arrow size, and a semi-transparent dark fill and border with alpha 180
        // of 255.
        infoContent.getRenderProxy().setRadius(4);
        infoContent.getRenderProxy().setSharpSize(8);
        infoContent.getRenderProxy().setBackgroundColor(Color.argb(180, 51, 51, 51));
        infoContent.getRenderProxy().setBorderColor(Color.argb(180, 51, 51, 51));

        deviceNameView.setText(iconBean.deviceName);
        // TextUtils.isEmpty is true for null as well as empty, so a missing optional field shows a
        // dash.
        if (!TextUtils.isEmpty(iconBean.controlLineName)) {
            controlNameView.setText(iconBean.controlLineName);
        } else {
            controlNameView.setText("-");
        }

        if (!TextUtils.isEmpty(iconBean.produceLineName)) {
            productNameView.setText(iconBean.produceLineName);
        } else {
            productNameView.setText("-");
        }

        if (!TextUtils.isEmpty(iconBean.keyFactors)) {
            keyFactorView.setText(iconBean.keyFactors);
        } else {
            keyFactorView.setText("-");
        }

        // The detail link reports the icon id captured for this popup, not the current selection.
        seeDetailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seeDetailListener != null) {
                    seeDetailListener.onSeeDetailClick(v, iconBean.id);
                }
            }
        });

        // The icon id tag lets onMatrixChanged find the icon the popup follows.
        this.infoWindow.setTag(iconBean.id);
        // The popup stays hidden until it is placed. Placement is posted because it needs the
        // popup's width and height, which are set only after the view is laid out.
        this.infoWindow.setVisibility(INVISIBLE);
        this.infoWindow.post(new Runnable() {
            @Override
            public void run() {
                positionInfoWindow(icon, iconBean);
            }
        });
        addView(this.infoWindow, lp);
    }


    /**
     * Chooses the arrow side and box position from the icon's fractions on a 3×3 grid with
     * cut-offs at 0.3 and 0.7, so the box opens towards the image centre. Values of exactly 0.3 or
     * 0.7 count as the edge bands.
     */
    private void positionInfoWindow(View icon, IconBean iconBean) {
        final float x = icon.getX();
        final float y = icon.getY();

        final float w = icon.getWidth();
        final float h = icon.getHeight();

        final float relX = iconBean.relX;
        final float relY = iconBean.relY;

        float ivW = infoWindow.getWidth();
        float ivH = infoWindow.getHeight();

        // For example, relX 0.1 and relY 0.2 fall in the top-left cell: the arrow is on top at the
        // box's start, and the box sits below the icon, shifted right by a third of the icon
        // width.
        if (relX <= 0.3 && relY <= 0.3) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.TOP);
            infoContent.getRenderProxy().setRelativePosition(0f);
            infoContent.setX(x + (w / 3));
            infoContent.setY(y + h);
        } else if (relX >= 0.7 && relY <= 0.3) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.TOP);
            infoContent.getRenderProxy().setRelativePosition(1f);
            infoContent.setX(x - ivW + (w / 2));
            infoContent.setY(y + h);
        } else if (relX <= 0.3 && relY >= 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            infoContent.getRenderProxy().setRelativePosition(0f);
            infoContent.setX(x + (w / 3));
            infoContent.setY(y - ivH);
        } else if (relX >= 0.7 && relY >= 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            infoContent.getRenderProxy().setRelativePosition(1f);
            infoContent.setX(x - ivW + (w / 2));
            infoContent.setY(y - ivH);
        } else if (relX > 0.3 && relX < 0.7 && relY <= 0.3) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.TOP);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x - (ivW / 2) + (w / 2));
            infoContent.setY(y + h);
        } else if (relX <= 0.3 && relY > 0.3 && relY < 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.LEFT);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x + w);
            infoContent.setY(y - (ivH / 2) + (h / 2));
        } else if (relX > 0.3 && relX < 0.7 && relY >= 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x - (ivW / 2) + (w / 2));
            infoContent.setY(y - ivH);
        } else if (relX >= 0.7 && relY > 0.3 && relY < 0.7) {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.RIGHT);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x - ivW);
            infoContent.setY(y - (ivH / 2) + (h / 2));
        } else {
            infoContent.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            infoContent.getRenderProxy().setRelativePosition(0.5f);
            infoContent.setX(x - (ivW / 2) + (w / 2));
            infoContent.setY(y - ivH);
        }
        // Shown only after placement, undoing the INVISIBLE set in showInfoWindow.
        infoWindow.setVisibility(VISIBLE);
    }

    /**
     * Detaches the view and clears selectedView. The view stays in iconViews, so getAllIconInfos
     * and onMatrixChanged still include it.
     */
    public void removeIcon(ImageView iv) {
        removeView(iv);
        selectedView = null;
    }

    /**
     * Adds each bean in order, then recreates the reset button so it is the last child and is
     * drawn above the markers. A null or empty list still recreates the button.
     */
    public void addIcons(List<IconBean> lst) {
        if (lst != null && lst.size() > 0) {
            for (IconBean c : lst) {
                addIcon(c);
            }
        }
        addDwButton();
    }

    private ImageView dwButton;
    private Matrix suppMatrix;
    /**
     * Visibility given to the button each time it is created; setShowDWButton changes it.
     */
    boolean showDwButton = false;

    private void addDwButton() {
        // Replaces any existing button with a fresh one.
        if (dwButton != null) {
            try {
                removeView(dwButton);
                dwButton = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dwButton != null) return;
        dwButton = new ImageView(getContext());
        dwButton.setScaleType(ImageView.ScaleType.FIT_XY);
        dwButton.setImageResource(R.mipmap.ic_tag_dw);
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom-right corner with 10 dp margins.
        rp.addRule(ALIGN_PARENT_RIGHT);
        rp.addRule(ALIGN_PARENT_BOTTOM);
        rp.setMargins(0, 0, DensityUtils.dp2px(getContext(), 10), DensityUtils.dp2px(getContext(), 10));
        addView(dwButton, rp);
        dwButton.setVisibility(showDwButton ? VISIBLE : INVISIBLE);
        dwButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An identity supplementary matrix drops the user's pan and zoom. The popup is
                // then closed and the selected icon is shown with its normal image again.
                suppMatrix = new Matrix();
                photoView.setSuppMatrix(suppMatrix);
                if (dwClickListener != null)
                    dwClickListener.onDWClick();
                if (CompanyHomeImageTagLayout.this.infoWindow != null) {
                    removeView(infoWindow);
                    infoContent = null;
                    infoWindow = null;
                }
                if (selectedView != null) {
                    try {
                        setIconImage((ImageView) selectedView, ((IconBean) selectedView.getTag()).normalIconRes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    selectedId = -1;
                }
            }
        });
    }

    /**
     * Stores the flag for buttons created later and applies it to the current one. INVISIBLE still
     * keeps the button's space in the layout.
     */
    public void setShowDWButton(boolean showDwButton) {
        this.showDwButton = showDwButton;
        if (dwButton != null) {
            dwButton.setVisibility(showDwButton ? VISIBLE : INVISIBLE);
        }
    }


    /**
     * Does nothing while no markers are tracked, which also leaves the button and popup in place.
     * Otherwise it resets the zoom to 1.5, removes the markers, button and popup, and clears the
     * selection.
     */
    public void clearIcons() {
        if (iconViews != null && iconViews.size() > 0) {
            scale = 1.5f;
            if (photoView != null) {
                photoView.setScale(scale);
            }
            for (ImageView iv : iconViews) {
                removeView(iv);
            }
            iconViews.clear();
            selectedId = -1;
            removeView(dwButton);
            if (infoWindow != null) {
                removeView(infoWindow);
                this.infoContent = null;
                this.infoWindow = null;
            }
            this.selectedView = null;
            dwButton = null;
        }
    }

    /**
     * Clears the views, then drops references and listeners. Because photoView becomes null,
     * setImage, the zoom step in addIcon and the rescale in onLayout are skipped afterwards.
     */
    public void release() {
        try {
            clearIcons();
            if (iconViews != null) {
                iconViews.clear();
                iconViews = null;
            }
            imageRect = null;
            photoView = null;
            infoContent = null;
            infoWindow = null;
            suppMatrix = null;
            iconClickListener = null;
            dwClickListener = null;
            iconLongClickListener = null;
            layoutReadyListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Icon currently shown with its selected image. It is set only where enlarging is on and is
     * read by the repeat filter in onClick and by the reset button.
     */
    View selectedView = null;

    /**
     * Returning true consumes the long press, so the marker's click handler does not also run for
     * it.
     */
    @Override
    public boolean onLongClick(View v) {
        if (this.iconLongClickListener != null) {
            this.iconLongClickListener.onIconLongClick(v);
        }
        return true;
    }

    //设置图片地址
    public void setImage(String url) {
        // Loads the URL through ImageUtil into the PhotoView and resets the zoom to 1.5, animated;
        // after release this does nothing.
        if (photoView != null) {
            ImageUtil.createBuilder(getContext())
                    .load(url)
                    .into(photoView);
            scale = 1.5f;
            photoView.setScale(scale, true);
        }
    }

    /**
     * Data for one marker. relX and relY are fractions of the displayed image's width and height,
     * and clicked marks a bean that starts selected.
     */
    public static class IconBean {

        public boolean clicked = false;
        public int id;
        public float relX;
        public float relY;
        public String deviceId;
        public String deviceName;//设备名称
        // 控制线名称
        public String controlLineName;
        public String produceLineName;
        //关键指标
        public String keyFactors;

        //设备状态 0 正常，1异常，2离线
        public int abnormalStatus;
        public int normalIconRes;
        public int selectedIconRes;

        public IconBean(int id, CompanyImageList.DevicePoint point) {
            this.id = id;
            // A null point leaves the fields at their defaults, so abnormalStatus is 0 and the
            // normal-state icons are chosen.
            if (point != null) {
                relX = point.getX();
                relY = point.getY();

                deviceId = point.getId();
                deviceName = point.getName();
                controlLineName = point.getControlLineName();
                produceLineName = point.getProduceLineName();
                keyFactors = point.getKeyFactors();

                abnormalStatus = point.getAbnormalStatus();
            }
            // A status outside 0 to 2 leaves both icon resources at 0.
            if (abnormalStatus == 0) {
                normalIconRes = R.mipmap.ic_device_zc_n;
                selectedIconRes = R.mipmap.ic_device_zc_s;
            }
            if (abnormalStatus == 1) {
                normalIconRes = R.mipmap.ic_device_err_n;
                selectedIconRes = R.mipmap.ic_device_err_s;
            }
            if (abnormalStatus == 2) {
                normalIconRes = R.mipmap.ic_device_lx_n;
                selectedIconRes = R.mipmap.ic_device_lx_s;
            }
            clicked = false;
        }

        @Override
        public String toString() {
            return "IconBean{" +
                    "id=" + id +
                    ", sx=" + relX +
                    ", sy=" + relY +
                    ", isClick=" + clicked +
                    '}';
        }
    }

    public void setOnIconClickListener(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    public void setOnIconLongClickListener(OnIconLongClickListener iconLongClickListener) {
        this.iconLongClickListener = iconLongClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnImageDWClickListener(OnDwClickListener dwClickListener) {
        this.dwClickListener = dwClickListener;
    }

    public void setOnLayoutReadyListener(OnLayoutReadyListener layoutReadyListener) {
        this.layoutReadyListener = layoutReadyListener;
    }

    public void setOnSeeDetailClickListener(OnSeeDetailClickListener seeDetailListener) {
        this.seeDetailListener = seeDetailListener;
    }

    OnSeeDetailClickListener seeDetailListener;

    public interface OnIconClickListener {
        /**
         * Called with true for every icon click that the repeat filter lets through.
         */
        public void onIconClick(View v, boolean clecked);
    }

    public interface OnIconLongClickListener {
        public void onIconLongClick(View v);
    }

    public interface OnImageClickListener {
        public void onImageClick();
    }

    public interface OnDwClickListener {
        public void onDWClick();
    }

    public interface OnLayoutReadyListener {
        /**
         * Fired on the first matrix change, after which the layout clears it.
         */
        public void onLayoutReady();
    }

    public interface OnSeeDetailClickListener {
        /**
         * Receives the IconBean id, not its deviceId.
         */
        public void onSeeDetailClick(View v, int deviceId);
    }
}
