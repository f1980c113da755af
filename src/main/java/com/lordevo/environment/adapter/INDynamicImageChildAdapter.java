/*
 * Turns a list of inspection-point image records into rows that set a reference picture beside a
 * captured one. Each bind loads the record's reference URL into one image. For the captured side
 * it picks the shoot URL, then the local image path, and otherwise shows an add-photo placeholder.
 * Tapping a picture opens a single-image viewer, in portrait or landscape according to the
 * landscape flag. Delete and count taps go by position to the ImageActionListener supplied by the
 * owner, while row click handlers come from the setters and only apply to rows bound after they
 * are set.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointImageVo;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgLandcapeActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.List;

public class INDynamicImageChildAdapter extends RecyclerView.Adapter<INDynamicImageChildAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Activity activity;
    /**
     * Held by reference, not copied; its size gives the item count and decides which row hides its
     * bottom divider.
     */
    private List<PatrolLogPlanPointImageVo> imageList;
    /**
     * When false, the delete icon stays hidden, and an empty slot says there is no photo instead
     * of prompting to take one.
     */
    private boolean editable;
    /**
     * Picks the landscape big-image viewer for every tap; only the five-argument constructor can
     * set it, otherwise it stays false.
     */
    private boolean landscape = false;
    /**
     * May be null; delete and count taps are then ignored.
     */
    private ImageActionListener imageListener;

    /**
     * Portrait variant: landscape keeps its default of false.
     */
    public INDynamicImageChildAdapter(Activity activity, List<PatrolLogPlanPointImageVo> imageList, boolean editable, ImageActionListener imageListener) {
        this.activity = activity;
        this.imageList = imageList;
        this.editable = editable;
        this.imageListener = imageListener;
    }

    public INDynamicImageChildAdapter(Activity activity, List<PatrolLogPlanPointImageVo> imageList, boolean editable, boolean landscape, ImageActionListener imageListener) {
        this.activity = activity;
        this.imageList = imageList;
        this.editable = editable;
        this.landscape = landscape;
        this.imageListener = imageListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs against a null list.
        if (imageList == null) {
            return 0;
        }else {
            return imageList.size();
        }
    }

    @NonNull
    @Override
    public INDynamicImageChildAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the view itself.
        return new INDynamicImageChildAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_dynamic_image_child_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // The position is captured by every listener below, so each tap reports the index this row
        // had when it was bound.
        final PatrolLogPlanPointImageVo image = imageList.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            // The long-click handler returns true, which consumes the event so no ordinary click
            // follows it.
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        holder.tv_name.setText(image.getName());
        // The reference picture always comes from the record's URL and opens in the viewer at
        // index 0 with that single path.
        ImageUtil.createBuilder(activity).load(image.getUrl()).into(holder.iv_image_old);
        holder.iv_image_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (landscape) {
                    SeeBigImgLandcapeActivity.startWithPath(activity, 0, image.getUrl());
                }else {
                    SeeBigImgActivity.startWithPath(activity, 0, image.getUrl());
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageListener != null) {
                    imageListener.onImageDeleteClick(position);
                }
            }
        });
        holder.ll_image_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageListener != null) {
                    imageListener.onImageNumClick(position);
                }
            }
        });
        // The status badge shows only when the unusual flag equals 1; any other value hides it.
        if (image.getUnusual() == 1) {
            holder.tv_status.setVisibility(View.VISIBLE);
        }else {
            holder.tv_status.setVisibility(View.GONE);
        }
        // With a similarity value, the image-similarity label and its divider show unless the
        // record is marked as delete-clicked. Without a value, both are hidden and the text is
        // reset to a 0% placeholder.
        if (!TextUtils.isEmpty(image.getSimilarity())) {
            holder.tv_is.setText("图片相似度：" + image.getSimilarity());
            if (image.isClickDelete()) {
                holder.tv_is.setVisibility(View.GONE);
                holder.view_is_line.setVisibility(View.GONE);
            }else{
                holder.tv_is.setVisibility(View.VISIBLE);
                holder.view_is_line.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tv_is.setVisibility(View.GONE);
            holder.view_is_line.setVisibility(View.GONE);
            holder.tv_is.setText("图片相似度：0%");
        }
        // Captured-side order: shoot URL first, then local image path, then an empty slot. For
        // example, a record with an empty shoot URL and a set image path shows that path with
        // counter 1/1.
        if (!TextUtils.isEmpty(image.getShootUrl())) {
            holder.tv_num.setText("1/1");
            // Once a photo exists the count button always hides; only editable rows show the
            // delete icon.
            if (!editable) {
                holder.iv_delete.setVisibility(View.GONE);
                holder.ll_image_num.setVisibility(View.GONE);
            }else {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.ll_image_num.setVisibility(View.GONE);
            }
            ImageUtil.createBuilder(activity).load(image.getShootUrl()).into(holder.iv_image);
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (landscape) {
                        SeeBigImgLandcapeActivity.startWithPath(activity, 0, image.getShootUrl());
                    }else {
                        SeeBigImgActivity.startWithPath(activity, 0, image.getShootUrl());
                    }
                }
            });
        }else if(!TextUtils.isEmpty(image.getImagePath())) {
            // Same as the shoot URL branch, but loads and opens the local image path, reached only
            // when the shoot URL is empty.
            holder.tv_num.setText("1/1");
            if (!editable) {
                holder.iv_delete.setVisibility(View.GONE);
                holder.ll_image_num.setVisibility(View.GONE);
            }else {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.ll_image_num.setVisibility(View.GONE);
            }
            ImageUtil.createBuilder(activity).load(image.getImagePath()).into(holder.iv_image);
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (landscape) {
                        SeeBigImgLandcapeActivity.startWithPath(activity, 0, image.getImagePath());
                    }else {
                        SeeBigImgActivity.startWithPath(activity, 0, image.getImagePath());
                    }
                }
            });
        }else {
            // Empty slot: counter 0/1, delete hidden and the count button shown. The image's tap
            // handler is cleared, so a recycled row does not keep opening the viewer with an
            // earlier path.
            holder.tv_num.setText("0/1");
            holder.iv_delete.setVisibility(View.GONE);
            holder.ll_image_num.setVisibility(View.VISIBLE);
            ImageUtil.createBuilder(activity).load(R.mipmap.ic_add_img_line_bg).into(holder.iv_image);
            holder.iv_image.setOnClickListener(null);
            // Prompt text follows editability: read-only rows say there is no photo yet, and
            // editable rows ask for a photo to be taken.
            if (!editable) {
                holder.tv_txt.setText("暂无照片");
            }else {
                holder.tv_txt.setText("拍摄照片");
            }
        }
        // Only the last row hides its bottom divider; with three images, positions 0 and 1 show it
        // and position 2 hides it.
        if (position == imageList.size() - 1) {
            holder.view_line_bottom.setVisibility(View.GONE);
        }else {
            holder.view_line_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for per-row actions, each given the adapter position captured at bind time.
     */
    public interface ImageActionListener {
        void onImageNumClick(int position);
        void onImageDeleteClick(int position);
    }

    /**
     * Takes effect only for rows bound after the call, because handlers are attached inside
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Views of one row, filled from the inflated layout by ButterKnife in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_txt)
        TextView tv_txt;
        @BindView(R.id.tv_is)
        TextView tv_is;
        @BindView(R.id.iv_image_old)
        ImageView iv_image_old;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.ll_image_content)
        LinearLayout ll_image_content;
        @BindView(R.id.ll_image_num)
        LinearLayout ll_image_num;
        @BindView(R.id.rl_img)
        RelativeLayout rl_img;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.view_line_bottom)
        View view_line_bottom;
        @BindView(R.id.view_is_line)
        View view_is_line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
