/*
 * Lists error-image entries, one row per item, each showing the plan name and a count. The list
 * given to the constructor is held by reference and read on each bind, and a null list shows no
 * rows. Click and long-click listeners set through the setters are attached to each row during
 * binding, together with its position.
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

public class INAllErrorImageListAdapter extends RecyclerView.Adapter<INAllErrorImageListAdapter.Holder> {

    private Activity activity;
    private List<ErrorImageList.ErrorImage> images ;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public INAllErrorImageListAdapter(Activity activity, List<ErrorImageList.ErrorImage> images){
        this.activity = activity;
        this.images = images;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_all_error_iamge_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final ErrorImageList.ErrorImage image = images.get(position);

        if (itemClickListener != null) {
            // The lambda captures the position as it was at bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so a click does not follow it.
                return true;
            });
        }

        holder.tv_name.setText(image.getPlanName());
        // Joining with an empty string turns the count into text, so setText shows the number; a
        // bare int passed to setText would be read as a string resource id.
        holder.tv_num.setText(""+image.getCount());

    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
