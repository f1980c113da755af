/*
 * Renders each DeviceRealTimeBean.DeviceRealTime as one row holding a horizontal nested list of
 * that record's getDates strings, displayed through DeviceDetailRightFactorChildAdapter. This
 * outer adapter only gives each nested list a fixed, non-scrolling layout and hands it the
 * record's strings. Each value is formatted in the child adapter. Row listeners from the setters
 * are attached during binding.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.DeviceRealTimeBean;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.ArrayList;

public class DeviceDetailRight2Adapter extends RecyclerView.Adapter<DeviceDetailRight2Adapter.Holder> {

    private Activity activity;
    private ArrayList<DeviceRealTimeBean.DeviceRealTime> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public DeviceDetailRight2Adapter(Activity activity, ArrayList<DeviceRealTimeBean.DeviceRealTime> items) {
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

        // Both scroll directions are turned off, so the nested row neither scrolls sideways by
        // itself nor competes with the enclosing list for drags.
        holder.rcv_factor.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // A new child adapter and layout manager on every bind replace whatever a reused holder
        // showed before. A null getDates list gives an empty strip, because the child adapter
        // counts null as zero items.
        DeviceDetailRightFactorChildAdapter adapter1 = new DeviceDetailRightFactorChildAdapter(activity, model.getDates());
        holder.rcv_factor.setAdapter(adapter1);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so items.get is never reached.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_device_detail_right2_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rcv_factor)
        RecyclerView rcv_factor;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener only affects rows bound after this call, because onBindViewHolder attaches it.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
