/*
 * Shows a swipeable page per alert video. Each page is a freshly inflated thumbnail view, and
 * tapping the thumbnail opens PlayVideoActivity with that video's download URL. Pages are added to
 * the container when instantiated and removed when destroyed. The page object handed back to the
 * pager is the view itself.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.List;

public class AlertVideoPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<GetAlertDetailData.AlertVideo> alertVideos;

    public AlertVideoPagerAdapter(Activity activity, List<GetAlertDetailData.AlertVideo> alertVideos) {
        this.activity = activity;
        this.alertVideos = alertVideos;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager can be built before the video list is loaded.
        return alertVideos == null ? 0 : alertVideos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent because the view is added to the container by hand below.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_vp_video, null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        // Entries with an empty download URL still get a page, but it has no thumbnail and no
        // click handler.
        if (!TextUtils.isEmpty(alertVideos.get(position).getDownloadURL())) {
            ImageUtil.createBuilder(activity).load(alertVideos.get(position).getDownloadURL()).setVideo(true).into(iv_image);
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PlayVideoActivity.class);
                    // The player screen reads the address under the "url" key.
                    intent.putExtra("url", alertVideos.get(position).getDownloadURL());
                    activity.startActivity(intent);
                }
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are identified by reference, since instantiateItem returns the view itself.
        return view == object;
    }
}
