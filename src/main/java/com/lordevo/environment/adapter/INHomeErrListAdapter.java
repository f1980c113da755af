/*
 * Shows error-image summaries as rows of plan name and count, limited to the first three entries
 * of the given list. The list is held by reference. Click and long-click listeners stored by the
 * setters are attached at bind time and report the row's position.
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
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class INHomeErrListAdapter extends RecyclerView.Adapter<INHomeErrListAdapter.Holder> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Activity activity;
    private List<ErrorImageList.ErrorImage> errorImages;

    public INHomeErrListAdapter(Activity activity, List<ErrorImageList.ErrorImage> errorImages) {
        this.activity = activity;
        this.errorImages = errorImages;
    }

    // Shows at most three entries
    @Override
    public int getItemCount() {
        // Examples: five entries give 3 rows, two give 2, and null gives 0. Positions 0 to 2
        // therefore map straight onto the first list items, and later entries are never bound.
        if (errorImages == null) {
            return 0;
        }else if (errorImages.size() <= 3) {
            return errorImages.size();
        }else {
            return 3;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_home_err_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final ErrorImageList.ErrorImage image = errorImages.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        holder.tv_name.setText(image.getPlanName());
        // Concatenating an empty string turns the count into text; a bare int passed to setText
        // would be read as a string resource id.
        holder.tv_num.setText(image.getCount() + "");
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Row views filled by ButterKnife from the inflated layout in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
