// Stand-in for BannerViewPager 2.x (com.zhpan.library:bannerview), which no registry serves.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of pages made by the holder from create(list), with a row of indicator dots at the
 * bottom. With auto play on and more than one page, startLoop moves to the next page every
 * interval (wrapping to the first when loops are allowed); stopLoop stops it.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> list = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private boolean canLoop = true;
    private boolean autoPlay;
    private boolean looping;
    private int normalColor = 0x8CFFFFFF;
    private int checkedColor = 0xFF8C18F0;
    private int indicatorStyle;
    private int scrollDuration = 800;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = list.size();
            if (looping && count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Wrapping in this stub sends the pager back to the first real page with no
                // animation, because next is 0 and smooth scrolling is turned off for it; the
                // library instead gives its adapter a large page count when loops are allowed, so
                // auto play keeps scrolling forward. With loops off, next stays at count - 1: the
                // pager stays on the last page while the runnable goes on posting itself.
                if (next >= count) {
                    next = canLoop ? 0 : count - 1;
                }
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshIndicator();
            }
        });
    }

    /** View.VISIBLE, INVISIBLE or GONE for the indicator dots. */
    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        refreshIndicator();
        return this;
    }

    /** 0 (the default) draws round dots; the stand-in draws round dots for every style. */
    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    /** Duration of the page switch animation in ms (kept; the ViewPager animates at its own speed). */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    /** Shows the pages of the list (the holder creator must be set) and starts auto play. */
    public void create(List<T> data) {
        if (holderCreator == null) {
            throw new NullPointerException("You must set HolderCreator for BannerViewPager");
        }
        stopLoop();
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        viewPager.setAdapter(new BannerAdapter());
        buildIndicator();
        startLoop();
    }

    /** The items of the last create call. */
    public List<T> getList() {
        return list;
    }

    public void startLoop() {
        if (!looping && autoPlay && list.size() > 1) {
            looping = true;
            handler.postDelayed(loopRunnable, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(4);
            lp.rightMargin = dp(4);
            indicator.addView(dot, lp);
        }
        refreshIndicator();
    }

    private void refreshIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == viewPager.getCurrentItem() ? checkedColor : normalColor);
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            VH holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(page, list.get(position), position, list.size());
            page.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
