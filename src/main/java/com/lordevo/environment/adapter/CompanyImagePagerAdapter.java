/*
 * Shows one swipeable page per company image, loading each non-empty URL into an inflated image
 * view. A page view is added to the container on creation, removed on destruction, and is itself
 * the key object the pager matches against.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyImageList;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.List;

public class CompanyImagePagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<CompanyImageList.CompanyImage> companyImages;

    public CompanyImagePagerAdapter(Activity activity, List<CompanyImageList.CompanyImage> companyImages) {
        this.activity = activity;
        this.companyImages = companyImages;
    }

    @Override
    public int getCount() {
        // A null image list yields no pages instead of failing.
        return companyImages == null ? 0 : companyImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No parent is passed to inflate; the view is attached through container.addView further
        // down.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_vp_alert_company_image, null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        // An empty URL leaves the page blank, with no image request and no click listener.
        if (!TextUtils.isEmpty(companyImages.get(position).getUrl())) {
            ImageUtil.createBuilder(activity).load(companyImages.get(position).getUrl()).into(iv_image);
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matching is by identity because the returned key object is the page view.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem always returns the inflated View.
        container.removeView((View) object);
    }
}
