/*
 * Shows company images as item_company_home_image_list rows in a RecyclerView, one row per list
 * entry. onBindViewHolder writes each image's name and styles the row from its isCheck flag.
 * Clicks go to optional listeners set by the caller. The caller owns the list and each entry's
 * check state, and must notify the adapter after changing either.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class CompanyHomeImageListAdapter extends RecyclerView.Adapter<CompanyHomeImageListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference, not copied. A null list shows no rows.
     */
    private List<CompanyImageList.CompanyImage> imageList;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public CompanyHomeImageListAdapter(Activity activity, List<CompanyImageList.CompanyImage> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompanyImageList.CompanyImage companyImage = imageList.get(position);
        // The lambdas read the listener fields at click time. The long-click handler returns true,
        // so no ordinary click follows it.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));//点击事件
        if (longClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });//长按事件

        holder.tv_name.setText(companyImage.getName());

        // Both branches set background and text colour, so a recycled row does not keep the other
        // state's look. Checked images use shape_blue_bg_12r with white text.
        if (companyImage.isCheck()) {
            holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg_12r);
            holder.tv_name.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.shape_white_bg_ea_line_12r);
            holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_333));
        }

    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @NonNull
    @Override
    public CompanyHomeImageListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row. parent is passed only for
        // its layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_company_home_image_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills tv_name through the matching ViewBinding class and keeps it set for the
            // holder's life.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
