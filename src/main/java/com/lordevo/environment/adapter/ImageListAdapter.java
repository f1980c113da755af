/*
 * Shows uploaded images as a list of thumbnails, requesting each entry's stored name through the
 * base library's image builder with a fixed placeholder. One of two row layouts is chosen for
 * every row by the smallLayout flag given at construction. Taps and long presses go to optional
 * listeners with the row position; they are attached while binding, so one set later reaches only
 * rows bound afterwards.
 */
package com.lordevo.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.UploadFileInfo;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.List;

/**
 * 图片列表适配器
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {

    Context context;
    List<UploadFileInfo> images;
    /**
     * No setter changes this after construction, so all rows of one adapter share the same layout.
     */
    private boolean smallLayout = false;

    public ImageListAdapter(Context context, List<UploadFileInfo> images) {
        this.context = context;
        this.images = images;
        this.smallLayout = false;
    }

    public ImageListAdapter(Context context, List<UploadFileInfo> images, boolean smallLayout) {
        this.context = context;
        this.images = images;
        this.smallLayout = smallLayout;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from reading it.
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // item_image_list_small is used when smallLayout is true, item_image_list otherwise; the
        // row is not attached to the parent here because RecyclerView does that.
        return new Holder(LayoutInflater.from(context).inflate(smallLayout ? R.layout.item_image_list_small : R.layout.item_image_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the one captured when this row was bound.
                    itemClickListener.onItemClick(holder.itemView, i);
                }
            });
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView, i);
                    // Returning true consumes the long press so no ordinary click follows it.
                    return true;
                }
            });
        }

        // Each bind starts a new request into the recycled ImageView, keyed by the entry's
        // getOssName value, with img_normal_110x110 given as the placeholder.
        ImageUtil.createBuilder(context)
                .load(images.get(i).getOssName())
                .setPlaceholder(R.mipmap.img_normal_110x110)
                .into(holder.ivImage);

    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnItemClickListener itemClickListener; // 监听器

    public void setOnItemClickListener(OnItemClickListener li) {
        this.itemClickListener = li;
    }

    private OnItemLongClickListener itemLongClickListener; // 监听器

    public void setOnItemLongClickListener(OnItemLongClickListener li) {
        this.itemLongClickListener = li;
    }
}
