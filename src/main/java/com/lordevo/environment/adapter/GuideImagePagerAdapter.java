package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lordevo.environment.R;
import com.norvabex.baselib.utils.ImageUtil;

public class GuideImagePagerAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Drawable resource ids, one per page, in page order.
     */
    private int[] guideImageIds;

    public GuideImagePagerAdapter(Activity activity, int[] guideImageIds) {
        this.activity = activity;
        this.guideImageIds = guideImageIds;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, since that view is the page's key
        // object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null array gives zero pages.
        return guideImageIds == null ? 0 : guideImageIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_vp_guide_image, null);
        ImageView iv_guide = view.findViewById(R.id.iv_guide);
        // Page images are scaled to fill the view, with any excess cropped.
        ImageUtil.createBuilder(activity).load(guideImageIds[position]).setVideo(true).into(iv_guide);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
