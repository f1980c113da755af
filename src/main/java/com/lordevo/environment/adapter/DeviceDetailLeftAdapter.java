/*
 * Lists DeviceRealTimeBean.DeviceRealTime records as rows that show only each record's date-time
 * text. ButterKnife binds the single TextView when a holder is created. onBindViewHolder copies
 * the text and attaches whichever row listeners were set beforehand, and getItemCount treats a
 * null list as empty.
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
import com.lordevo.environment.bean.DeviceRealTimeBean;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.ArrayList;

public class DeviceDetailLeftAdapter extends RecyclerView.Adapter<DeviceDetailLeftAdapter.Holder> {

    private Activity activity;
    /**
     * The list is kept by reference, so later changes show only after the adapter is notified.
     */
    private ArrayList<DeviceRealTimeBean.DeviceRealTime> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public DeviceDetailLeftAdapter(Activity activity, ArrayList<DeviceRealTimeBean.DeviceRealTime> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final DeviceRealTimeBean.DeviceRealTime model = items.get(position);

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
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }



        // The text is shown exactly as getDateTime returns it, with no date formatting here.
        holder.tv_time.setText(model.getDateTime());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so items.get is never reached.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent only supplies layout params and RecyclerView
        // adds the view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_device_detail_left_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener only reaches rows bound after this call, since onBindViewHolder is where it
     * gets attached.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
