/*
 * Turns a list of warn reviews into recycler rows. onCreateViewHolder inflates the row and the
 * Holder constructor binds its views. onBindViewHolder then fills the texts through orDash and
 * builds, per row, a nested four-column image grid over that review's attachments. Tapping an
 * image hands its index and the whole attachment list to SeeBigImgActivity. The list is kept by
 * reference, so a caller that changes it must notify the adapter itself.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;

import java.util.List;

/**
 * 超标处理审查列表适配器: one row per review of an alert's handling, with the reviewer, the time,
 * the review content, the reason and the handling result, and the review's pictures (tap one to
 * see it large). Empty texts show "-".
 */
public class AlertDetailWarnReviewAdapter extends RecyclerView.Adapter<AlertDetailWarnReviewAdapter.Holder> {

    /**
     * Used both as the inflater context and as the starting point for the big-image screen.
     */
    private Activity activity;
    private List<GetAlertDetailData.WarnReview> reviews;

    public AlertDetailWarnReviewAdapter(Activity activity, List<GetAlertDetailData.WarnReview> reviews) {
        this.activity = activity;
        this.reviews = reviews;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_alert_detail_warn_review, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position stays below getItemCount, and a null list gives a count of zero, so this get is
        // never reached with a null list.
        GetAlertDetailData.WarnReview review = reviews.get(position);
        // Each text goes through orDash so that a missing field shows a dash rather than an empty
        // line.
        holder.tv_name.setText(orDash(review.getReviewUserName()));
        holder.tv_time.setText(orDash(review.getCreateTime()));
        holder.tv_content.setText(orDash(review.getReviewContent()));
        holder.tv_reason.setText(orDash(review.getReason()));
        holder.tv_result.setText(orDash(review.getMaintainResultContent()));
        // Both branches set visibility, so a recycled holder that showed images never keeps them
        // for a review without attachments.
        if (review.getAttachments() == null || review.getAttachments().isEmpty()) {
            holder.rcv_image.setVisibility(View.GONE);
        } else {
            holder.rcv_image.setVisibility(View.VISIBLE);
            // A fresh layout manager and image adapter are made on every bind and replace whatever
            // a recycled holder carried. The 4 is the column count, so 6 images fill one full row
            // and two cells of the next.
            holder.rcv_image.setLayoutManager(new GridLayoutManager(activity, 4));
            ImageListAdapter imageAdapter = new ImageListAdapter(activity, review.getAttachments(), true);
            holder.rcv_image.setAdapter(imageAdapter);
            // review is captured, so a tap opens the attachment list of the row it was bound to;
            // imagePosition is the index within that list.
            imageAdapter.setOnItemClickListener((view, imagePosition) -> SeeBigImgActivity.start(activity, imagePosition, review.getAttachments()));
        }
    }

    private static String orDash(String text) {
        // TextUtils.isEmpty treats null and "" alike: both give "-", while "ok" stays "ok". A text
        // of only spaces is not empty and is shown as is.
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return reviews == null ? 0 : reviews.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.tv_result)
        TextView tv_result;
        @BindView(R.id.rcv_image)
        RecyclerView rcv_image;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class; a missing id
            // fails here, at row creation.
            ButterKnife.bind(this, itemView);
        }
    }
}
