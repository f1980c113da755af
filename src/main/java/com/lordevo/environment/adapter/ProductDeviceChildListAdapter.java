/*
 * Gives a RecyclerView rows inflated from a device list row layout and attaches click and
 * long-click callbacks that report the row's position. onBindViewHolder reads no Device data, so
 * each row shows only what its layout holds, and the device list sets just the row count.
 * Listeners are attached only if they have been set before the row is bound.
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
import com.lordevo.environment.bean.Device;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/** 生产设备列表 */
public class ProductDeviceChildListAdapter extends RecyclerView.Adapter<ProductDeviceChildListAdapter.Holder> {

    private Activity activity;
    private List<Device> devices;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public ProductDeviceChildListAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @NonNull @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, while attachToRoot false leaves adding the row to the
        // RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_all, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (itemClickListener != null) {
            // Reports the position captured at bind time, so the index is the one from the row's
            // last bind.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                // True consumes the long press, so the ordinary click is not also triggered.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 6 : devices.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        /**
         * Assigned by ButterKnife.bind in the constructor below.
         */
        @BindView(R.id.tv_name) TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


}
