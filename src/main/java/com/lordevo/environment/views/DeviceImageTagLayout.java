/*
 * Shows a zoomable PhotoView image filling this RelativeLayout and pins clickable marker icons
 * over it at fractional positions (sx, sy) of the displayed image. Each icon's ImageView carries
 * its IconBean as view tag. The PhotoView matrix listener moves every icon, and any name bubble,
 * on each zoom or pan, and stores the image rect and scale that addIcon and onLayout reuse; the
 * first such change also fires the one-shot layout-ready callback. Clicking an icon updates the
 * selection, may swap it to the big drawable and shows a name bubble. addIcons adds icons and then
 * recreates the bottom-right reset button, clearIcons removes both, and release drops views and
 * listeners.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordevo.environment.R;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.norvabex.baselib.utils.DensityUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.SharpTextView;
import com.norvabex.baselib.views.SharpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备和数据采集位置标注布局
 */
public class DeviceImageTagLayout extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = DeviceImageTagLayout.class.getSimpleName();

    boolean imageReady = true;


    /**
     * icon 宽和高
     */
    private int normalIconWidth = 28, normalIconHeight = 28, bigIconWidth = 38, bigIconHeight = 38;

    /**
     * 实际图片显示区域
     */
    private RectF imageRect;


    /**
     * Name bubble for one icon at a time; its view tag is the bean id, and it is set to null
     * whenever it is removed, so null means no bubble is showing.
     */
    private SharpTextView nameTag;

    /**
     * Added first in initView, so icons, the bubble and the reset button are drawn above it. Only
     * release sets it to null, after which the guarded zoom calls below are skipped.
     */
    private PhotoView photoView;

    /**
     * 标注点集合
     */
    private List<ImageView> iconViews;

    /**
     * With iconClickListener unset, clicks still show the name bubble but never change the
     * selection.
     */
    private OnIconClickListener iconClickListener;
    private OnIconLongClickListener iconLongClickListener;

    private OnDWClickListener dwClickListener;



    /**
     * Position of the last clicked icon in this layout's coordinates; onLayout uses it as the
     * pivot when it re-applies the zoom.
     */
    float touchX, touchY;


    /**
     * Replaced by an identity matrix when the reset button is clicked, which drops any user zoom
     * and pan on top of PhotoView's base matrix.
     */
    private Matrix suppMatrix;


    /**
     * 第一次初始化完成事件
     */
    private OnLayoutReadyListener layoutReadyListener;

    /**
     * Returns the beans of all icons in the order they were added. The list is empty, never null,
     * when there are none or after release().
     */
    public List<IconBean> getAllIconInfos()
    {
        List<IconBean> beans=new ArrayList<>();
        if(iconViews!=null&&iconViews.size()>0)
        {
            for (ImageView m:iconViews)
            {
                IconBean bean=(IconBean) m.getTag();
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * Without clickCanChangeBig, tapping an icon whose bean id equals the selected one returns at
     * once, so neither the listener nor the bubble runs again; with it, the previous selection
     * goes back to its normal drawable and the tapped one shows its big drawable. Icons are
     * matched by id, so two beans sharing an id count as the same icon.
     */
    @Override
    public void onClick(View v) {


        IconBean iconBean = (IconBean) v.getTag();
        if (iconClickListener != null) {
            if (!clickCanChangeBig) {
                //如果没有点击过，就去选中，否则不处理
                if (selectedView != null) {
                    IconBean iconBeanTMP = (IconBean) selectedView.getTag();
                    if (iconBeanTMP != null && iconBeanTMP.id == iconBean.id) {
                        //点击的是同一个就返回
                        LogUtils.log("----onClick return2");
                        return;
                    }
                }
            }
            // The listener runs before the selection changes, so selectedView still refers to the
            // previous icon during the callback.
            iconClickListener.onIconClick(v, true);
            if (clickCanChangeBig) {
                //将上一个缩小，选中当前的
                if (selectedView != null) {
                    IconBean iconBeanTMP = (IconBean) selectedView.getTag();
                    setIconResource((ImageView) selectedView, iconBeanTMP.normalIcon);
                }
                selectedView = v;
                setIconResource((ImageView) selectedView, iconBean.bigIcon);
            } else {
                selectedView = v;
            }
        }
        // Stored even when no listener is set, so the next layout zooms around this icon.
        touchX = v.getX();
        touchY = v.getY();
        showNameTag(v);
    }

    /**
     * Last zoom level reported by the matrix listener; setImage and clearIcons reset it to 1, and
     * onLayout and addIcon re-apply it.
     */
    private float scale = 1.0f;

    /**
     * Each layout pass, including those requested when icons or the bubble are added, re-applies
     * the stored scale with animation, pivoting at the last clicked icon; exceptions from
     * PhotoView are printed and ignored.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (photoView != null) {
            try {
                photoView.setScale(scale, touchX, touchY, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning true consumes the long press, so the icon's click does not follow it.
     */
    @Override
    public boolean onLongClick(View v) {
        if (iconLongClickListener != null) {
            iconLongClickListener.onIconLongClick(v);
        }
        return true;
    }

    /**
     * 是否点击可以放大，其他的变小，点击了也不改变
     */
    private boolean clickCanChangeBig = false;

    public void setClickCanChangeBig(boolean clickCanChangeBig) {
        this.clickCanChangeBig = clickCanChangeBig;
    }


    /**
     * 设置图片
     */
    public void setImage(String url) {
        imageReady = true;
        // Loads the image and resets zoom to 1 with the pivot at the origin, so a new image starts
        // unzoomed; icons are neither moved nor removed here.
        if (photoView != null) {
            ImageUtil.createBuilder(getContext()).load(url).into(photoView);
            scale = 1.0f;
            photoView.setScale(scale, 0, 0, true);
        }
    }

    public void setOnIconClickListener(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    public void setOnIconLongClickListener(OnIconLongClickListener iconLongClickListener) {
        this.iconLongClickListener = iconLongClickListener;
    }

    public void setOnImageDWClickListener(OnDWClickListener dwClickListener) {
        this.dwClickListener = dwClickListener;
    }

    public interface OnIconDataListener {
        public void onIconData(IconBean iconBean);
    }

    public interface OnIconClickListener {
        public void onIconClick(View view, boolean needGetHead);
    }

    public interface OnIconLongClickListener {
        public void onIconLongClick(View view);
    }

    /**
     * Makes onLayoutReady fire at most once, on the first matrix change; nothing resets it, not
     * setImage and not release.
     */
    private boolean layoutReadyFired = false;

    public interface OnLayoutReadyListener {
        public void onLayoutReady();
    }

    public interface OnDWClickListener {
        public void onDWClick();
    }

    /**
     * When false, showNameTag does nothing, so neither clicks nor isClick beans produce a bubble.
     */
    private boolean showName = false;

    /**
     * 设置名称是否显示
     */
    public void setShowName(boolean show) {
        showName = show;
    }

    public DeviceImageTagLayout(@NonNull Context context) {
        this(context, null);
    }

    public DeviceImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ImageView dwButton;


    public void setOnLayoutReadyListener(OnLayoutReadyListener layoutReadyListener) {
        this.layoutReadyListener = layoutReadyListener;
    }

    boolean showDWButton = false;

    /**
     * Only toggles visibility; the button exists only between addIcons and the next clearIcons.
     */
    public void setShowDWButton(boolean show) {
        showDWButton = show;
        if (dwButton != null) {
            dwButton.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        }
    }

    public DeviceImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the PhotoView and its matrix listener exist before any
        // public method runs.
        initView(context);
    }

    /**
     * Icon currently treated as selected. With clickCanChangeBig it is the one showing bigIcon;
     * removeIcon and clearIcons reset it to null.
     */
    View selectedView = null;

    /**
     * One marker: sx and sy are fractions of the displayed image's width and height measured from
     * its top-left corner, so 0.5, 0.5 puts the icon at the image centre; type picks the normal
     * and big drawables.
     */
    public static class IconBean {


        /**
         * 正常模标图标
         */
        public int normalIcon;
        /**
         * 选中的标记图标
         */
        public int bigIcon;

        /**
         * 显示的名称
         */
        public String name;

        /**
         * id,用作标记图标来查找，也获取名称
         */
        public int id;


        /**
         * x轴百分比值
         */
        public float sx;

        /**
         * y轴百分比值
         */
        public float sy;
        /**
         * 鼠标放置上去是否是大图
         */
        public boolean isClick = false;
        /**
         * 类型，0为设备，1为数据采集点，2为红色设备
         */
        public int type;


        /**
         * Types other than 0, 1 and 2 leave both drawables at 0. This constructor always starts
         * unselected.
         */
        public IconBean(int id, String name, float sx, float sy, int type) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.name = name;
            this.type = type;
            if (type == 0) {
                normalIcon = R.mipmap.ic_device_icon;
                bigIcon = R.mipmap.ic_click_big_device_icon;
            }
            if (type == 1) {
                normalIcon = R.mipmap.ic_data_collect_icon;
                bigIcon = R.mipmap.ic_data_collect_big_icon;
            }
            if (type == 2) {
                normalIcon = R.mipmap.ic_red_device_n1;
                bigIcon = R.mipmap.ic_red_device_s1;
            }
            isClick = false;
        }

        /**
         * Leaves name null, so a bubble shown for such a bean has no text.
         */
        public IconBean(int id, float sx, float sy, int type, int position, boolean isClick) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.type = type;
            this.isClick = isClick;
            if (type == 0) {
                normalIcon = R.mipmap.ic_device_icon;
                bigIcon = R.mipmap.ic_click_big_device_icon;
            }
            if (type == 1) {
                normalIcon = R.mipmap.ic_data_collect_icon;
                bigIcon = R.mipmap.ic_data_collect_big_icon;
            }
            if (type == 2) {
                normalIcon = R.mipmap.ic_red_device_n1;
                bigIcon = R.mipmap.ic_red_device_s1;
            }
        }

        @Override
        public String toString() {
            return "IconBean{" +
                    "id=" + id +
                    ", sx=" + sx +
                    ", sy=" + sy +
                    ", isClick=" + isClick +
                    '}';
        }

        /**
         * Same drawable mapping as above, with the initial selection taken from isClick.
         */
        public IconBean(int id, String name, float sx, float sy, int type, boolean isClick) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.name = name;
            this.type = type;
            this.isClick = isClick;
            if (type == 0) {
                normalIcon = R.mipmap.ic_device_icon;
                bigIcon = R.mipmap.ic_click_big_device_icon;
            }
            if (type == 1) {
                normalIcon = R.mipmap.ic_data_collect_icon;
                bigIcon = R.mipmap.ic_data_collect_big_icon;
            }
            if (type == 2) {
                normalIcon = R.mipmap.ic_red_device_n1;
                bigIcon = R.mipmap.ic_red_device_s1;
            }
        }
    }

    /**
     * Rebuilds the reset button in the bottom-right corner, 12 dp from both edges, on top of the
     * icons added before it.
     */
    private void addDwButton() {
        if (dwButton != null) {
            try {
                removeView(dwButton);
                dwButton = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached with a non-null button only when removeView above threw; the old button is then
        // kept and no second one is added.
        if (dwButton != null) {
            return;
        }
        dwButton = new ImageView(getContext());
        dwButton.setScaleType(ImageView.ScaleType.FIT_XY);
        dwButton.setImageResource(R.mipmap.ic_tag_dw);
        LayoutParams lpd = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpd.addRule(ALIGN_PARENT_RIGHT);
        lpd.addRule(ALIGN_PARENT_BOTTOM);
        lpd.setMargins(0, 0, DensityUtils.dp2px(getContext(), 12), DensityUtils.dp2px(getContext(), 12));
        addView(dwButton, lpd);
        // Visibility follows the flag from setShowDWButton, which may have been set before the
        // button existed.
        dwButton.setVisibility(showDWButton?View.VISIBLE:View.INVISIBLE);
        dwButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identity support matrix, so the image returns to PhotoView's base fit without
                // user zoom or pan.
                suppMatrix = new Matrix();
                if (photoView != null) {
                    photoView.setSuppMatrix(suppMatrix);
                }
                if (dwClickListener != null) {
                    dwClickListener.onDWClick();
                }
                if (nameTag != null) {
                    removeView(nameTag);
                    nameTag = null;
                }
            }
        });
    }

    /**
     * Does nothing when there are no icons, so the reset button and zoom then stay as they are.
     * Otherwise resets zoom to 1, detaches every icon, the reset button and the bubble, and clears
     * the selection; the next addIcons recreates the button.
     */
    public void clearIcons() {
        if (iconViews != null && iconViews.size() > 0) {
            scale = 1.0f;
            if (photoView != null) {
                photoView.setScale(scale);
            }
            for (ImageView view : iconViews) {
                removeView(view);
            }
            iconViews.clear();
            removeView(dwButton);
            if (nameTag != null) {
                removeView(nameTag);
                nameTag = null;
            }
            selectedView = null;
            dwButton = null;
        }
    }

    /**
     * 设置图标
     */
    public void setIconResource(ImageView imageViewIcon, int icon) {
        imageViewIcon.setImageResource(icon);
    }

    void initView(Context context) {
        // Clipping is off so icons and the bubble can be drawn past this layout's bounds and
        // padding, such as a bubble beside an icon at the edge.
        setClipChildren(false);
        setClipToPadding(false);
        photoView = new PhotoView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(photoView, lp);
        photoView.setAdjustViewBounds(true);


        // rect is the displayed image's bounds in view coordinates after the zoom or pan.
        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                if (iconViews != null && iconViews.size() > 0) {
                    for (ImageView imageViewIcon : iconViews) {
                        IconBean iconBean = (IconBean) imageViewIcon.getTag();
                        float sx = iconBean.sx;
                        float sy = iconBean.sy;
                        float x = rect.right - rect.left;
                        float y = rect.bottom - rect.top;
                        float sxx = rect.left + sx * x;
                        float syy = rect.top + sy * y;
                        // Example: rect left 100 and width 800 with sx 0.25 gives 100 + 0.25 * 800
                        // = 300; the icon then moves left by a quarter of its size in pixels, 14
                        // px for 28 dp at density 2, landing at 286. isClick picks the 38 dp size
                        // instead.
                        imageViewIcon.setX(sxx - DensityUtils.dp2px(getContext(), iconBean.isClick?bigIconWidth:normalIconWidth) / 4);
                        imageViewIcon.setY(syy - DensityUtils.dp2px(getContext(), iconBean.isClick?bigIconHeight:normalIconHeight) / 4);
                    }
                    //设置标记到鼠标点击位置，比如放大或者缩放
                    if (nameTag != null) {
                        // The tag holds the bean id; the icon with that id is looked up in
                        // iconViews.
                        int id = (int) nameTag.getTag();
                        for (ImageView imageView : iconViews) {
                            IconBean bean = (IconBean) imageView.getTag();
                            if (bean.id == id) {
                                positionNameTag(imageView, bean);
                                break;
                            }
                        }
                    }
                }
                // Stored after the icon loop, so later addIcon calls place new icons against the
                // latest rect.
                imageRect = rect;
                if (!layoutReadyFired) {
                    layoutReadyFired = true;
                    if (layoutReadyListener != null) {
                        // Cleared after its single call.
                        layoutReadyListener.onLayoutReady();
                        layoutReadyListener = null;
                    }
                }
                if (photoView != null) {
                    try {
                        // Keeps the current zoom so onLayout and addIcon can re-apply it.
                        scale = photoView.getScale();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Re-applies the last scale first with animation, then creates the icon view with the bean as
     * its tag.
     */
    public void addIcon(IconBean iconBean) {
        if (photoView != null) {
            try {
                photoView.setScale(scale, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (iconViews == null) {
            iconViews = new ArrayList<>();
        }

        ImageView icon = new ImageView(getContext());

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        icon.setTag(iconBean);
        // With a known image rect the icon goes to its fractional spot, without the quarter-size
        // shift the matrix listener applies; before the first matrix change sx and sy are used
        // directly as pixel offsets until the listener repositions the icon.
        if (imageRect != null) {
            float sx = iconBean.sx;
            float sy = iconBean.sy;
            float x = imageRect.right - imageRect.left;
            float y = imageRect.bottom - imageRect.top;
            float sxx = sx * x;
            float syy = sy * y;

            icon.setX(imageRect.left + sxx);
            icon.setY(imageRect.top + syy);
        } else {
            float sx = iconBean.sx;
            float sy = iconBean.sy;
            icon.setX(sx);
            icon.setY(sy);
        }
        icon.setOnClickListener(this);
        icon.setOnLongClickListener(this);
        // The big drawable and selection come from isClick only when clickCanChangeBig is on;
        // otherwise every icon starts with its normal drawable and selectedView is left alone.
        if (clickCanChangeBig) {
            if (iconBean.isClick) {
                setIconResource(icon, iconBean.bigIcon);
                selectedView = icon;
            } else {
                setIconResource(icon, iconBean.normalIcon);
            }
        } else {
            setIconResource(icon, iconBean.normalIcon);
        }

        addView(icon, lp);
        iconViews.add(icon);
        // A preselected bean also shows its bubble; with several isClick beans only the last one
        // added keeps it, since each call replaces the previous bubble.
        if (iconBean.isClick) {
            showNameTag(icon);
        }
    }

    /**
     * Replaces any existing bubble. The new one starts invisible at 0,0 because its size is
     * unknown until it is laid out; the posted runnable places it once measured, and
     * positionNameTag makes it visible.
     */
    private void showNameTag(View view) {
        if (showName) {
            //如果显示名称
            IconBean iconBean = (IconBean) view.getTag();
            if (nameTag != null) {
                removeView(nameTag);
                nameTag = null;
            }
            nameTag = new SharpTextView(getContext());
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameTag.setTag(iconBean.id);
            nameTag.setText(iconBean.name);
            nameTag.setGravity(Gravity.CENTER_VERTICAL);
            nameTag.setTextSize(10f);
            nameTag.setTextColor(Color.WHITE);
            nameTag.getRenderProxy().setRadius(4f);
            nameTag.getRenderProxy().setSharpSize(8f);
            nameTag.getRenderProxy().setBackgroundColor(Color.argb(180, 51, 51, 51));
            nameTag.getRenderProxy().setBorderColor(Color.argb(180, 51, 51, 51));
            nameTag.setX(0);
            nameTag.setY(0);
            nameTag.setVisibility(INVISIBLE);
            nameTag.post(new Runnable() {
                @Override
                public void run() {
                    // The bubble may have been removed, by the reset button or clearIcons, before
                    // this runs.
                    if (nameTag != null) {
                        positionNameTag(view, iconBean);
                    }
                }
            });
            addView(nameTag, lp);
        }
    }

    /**
     * Detaches the view, drops it from iconViews and clears the selection.
     */
    public void removeIcon(ImageView view) {
        removeView(view);
        if (iconViews != null) {
            iconViews.remove(view);
        }
        // Cleared whichever icon was selected, not only the removed one.
        selectedView = null;
    }

    /**
     * Picks the arrow side from the bean's fractions, not screen position: sy up to 0.12 counts as
     * near the top of the image and sx above 0.88 as near the right edge. For example, sx 0.95 and
     * sy 0.5 take the last branch. Icon and bubble sizes come from their last layout.
     */
    private void positionNameTag(View icon, IconBean bean) {
        //显示名称
        float x = icon.getX();
        float y = icon.getY();
        float width = icon.getWidth();
        float height = icon.getHeight();

        float msx = bean.sx, msy = bean.sy;
        float tw = nameTag.getWidth();
        float th = nameTag.getHeight();


        LogUtils.log("vx=" + x+",vy="+y+",vw="+width+",vh="+height+",msx="+msx+",msy="+msy+",tw="+tw+",th="+th);

        // Near the top: bubble below the icon, arrow pointing up, starting a third of the icon
        // width in.
        if (msy <= 0.12f && msx <= 0.88) {
            //上的三分之一处
            nameTag.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.TOP);
            nameTag.getRenderProxy().setRelativePosition(0.0f);
            nameTag.setPadding(8, 8, 8, 4);
            nameTag.setX(x + width / 3);
            nameTag.setY(y + height);
        } else if (msy > 0.12f && msx <= 0.88) {
            //箭头下左，头部右边
            nameTag.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            nameTag.getRenderProxy().setRelativePosition(0.0f);
            nameTag.setPadding(8, 4, 8, 10);
            // Above the icon: y moves up by half the icon height plus a sixth of the bubble
            // height.
            nameTag.setX(x + width / 3);
            nameTag.setY(y - height / 2 - th / 6);
        } else if (msy <= 0.12f && msx > 0.88) {
            // Near the top-right: bubble to the left of the icon, vertically centred on it, with
            // the arrow pointing right from the middle of its side.
            nameTag.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.RIGHT);
            nameTag.getRenderProxy().setRelativePosition(0.5f);
            nameTag.setPadding(8, 4, 12, 4);
            nameTag.setX(x - tw);
            nameTag.setY(y + height / 2 - th / 2);
        } else if (msy > 0.12f && msx > 0.88) {
            // Elsewhere near the right edge: bubble above, its right end a third of the icon width
            // in from the icon's right side, with the arrow at the bubble's right end (relative
            // position 1).
            nameTag.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            nameTag.getRenderProxy().setRelativePosition(1.0f);
            nameTag.setPadding(8, 2, 8, 10);
            nameTag.setX(x - tw + width - width / 3);
            nameTag.setY(y - height / 2 - th / 5);
        }
        nameTag.setVisibility(VISIBLE);
    }

    /**
     * A null or empty list adds no icons, but the reset button is still recreated.
     */
    public void addIcons(List<IconBean> iconBeans) {
        if (iconBeans != null && iconBeans.size() > 0) {
            for (IconBean iconBean : iconBeans) {
                addIcon(iconBean);
            }
        }
        addDwButton();
    }


    /**
     * Clears icons first while photoView is still set, then drops references; photoView stays
     * attached as a child, but every null-guarded call skips it from now on. Exceptions are
     * printed and swallowed.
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
            nameTag = null;
            suppMatrix = null;
            iconClickListener = null;
            dwClickListener = null;
            iconLongClickListener = null;
            layoutReadyListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
