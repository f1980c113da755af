/*
 * Shows production devices in a RecyclerView, one row per Device, with the equipment name and a
 * text label for the run status. onCreateViewHolder inflates a row and the Holder binds its two
 * views. onBindViewHolder then reads the device at that position, attaches any click listeners
 * that are set, and converts the numeric run status into a label. The device list is shared with
 * the caller, so changes to it appear after the adapter is notified.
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
public class ProductDeviceListAdapter extends RecyclerView.Adapter<ProductDeviceListAdapter.Holder> {

    private Activity activity;
    /**
     * A null list gives zero rows in getItemCount, so onBindViewHolder is never called to read it.
     */
    private List<Device> devices;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;
    private boolean multiItem = true;

    public ProductDeviceListAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
        multiItem = (devices != null && devices.size() > 1) ? true : false;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_product_device_list_all, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        Device device = devices.get(position);
        if (itemClickListener != null) {
            // The lambda captures this bind's position, so a click reports the index from the
            // row's last bind.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press so no plain click follows it.
                return true;
            });
        }

        holder.tv_name.setText(device.getEquipName());
        // Run status codes 0 to 7 each have one label: 0 关机, 1 正常, 2 异常, 3 无效用电, 4 离线, 5 低功率, 6 故障
        // and 7 破坏. For example, status 4 shows 离线. A value outside 0 to 7 matches no branch and
        // sets no text.
        if (device.getRunStatus() == 1) {
            holder.tv_status.setText("正常");
        } else if (device.getRunStatus() == 0) {
            holder.tv_status.setText("关机");
        } else if (device.getRunStatus() == 2) {
            holder.tv_status.setText("异常");
        } else if (device.getRunStatus() == 3) {
            holder.tv_status.setText("无效用电");
        } else if (device.getRunStatus() == 4) {
            holder.tv_status.setText("离线");
        } else if (device.getRunStatus() == 5) {
            holder.tv_status.setText("低功率");
        } else if (device.getRunStatus() == 6) {
            holder.tv_status.setText("故障");
        } else if (device.getRunStatus() == 7) {
            holder.tv_status.setText("破坏");
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    /**
     * Row holder whose two text views are assigned by ButterKnife.bind during construction, before
     * the first bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_name)
        TextView tv_name;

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
