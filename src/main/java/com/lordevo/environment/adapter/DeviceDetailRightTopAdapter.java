/*
 * Shows a list of strings as text cells, one per value. ButterKnife binds the cell's TextView when
 * a holder is created. onBindViewHolder writes the value and attaches any row listeners set
 * earlier, and getItemCount treats a null list as empty.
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
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailRightTopAdapter extends RecyclerView.Adapter<DeviceDetailRightTopAdapter.Holder> {

    private Activity activity;
    /**
     * The field is typed as List while the constructor accepts only ArrayList. The list is stored
     * by reference, so changes need an adapter notification to show.
     */
    private List<String> values;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public DeviceDetailRightTopAdapter(Activity activity, ArrayList<String> values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final String model = values.get(position);

        // 设置item点击响应
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }

        // 设置itemLong点击响应
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            });
        }

        // Unlike DeviceDetailRightFactorChildAdapter, the value is shown verbatim, so null or
        // empty leaves a blank cell instead of a dash.
        holder.tv_value.setText(model);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, so values.get is never reached.
        return values == null ? 0 : values.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent only supplies layout params and RecyclerView
        // adds the view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_device_detail_right_top_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        TextView tv_value;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener only reaches cells bound after this call, because onBindViewHolder is where it
     * gets attached.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
