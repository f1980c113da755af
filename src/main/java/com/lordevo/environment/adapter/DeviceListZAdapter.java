/*
 * Lists devices by equipment name and adds "(公用)" when isCommon is 1. The constructor fixes one of
 * two row styles. Compact rows use 14sp text and show the bottom divider only when there is more
 * than one row. Normal rows color the name by runStatus. Click and long-click listeners are
 * optional and only reach rows bound after they are set.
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
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class DeviceListZAdapter extends RecyclerView.Adapter<DeviceListZAdapter.Holder> {

    private Activity activity;
    private List<Device> devices;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Fixed for the adapter's lifetime. It picks the row style in onBindViewHolder.
     */
    private boolean compact = false;

    public DeviceListZAdapter(Activity activity, List<Device> devices) {
        // The two-argument form gives the status-colored style.
        this(activity, devices, false);
    }

    public DeviceListZAdapter(Activity activity, List<Device> devices, boolean compact) {
        this.activity = activity;
        this.devices = devices;
        this.compact = compact;
    }

    @Override
    @NonNull
    public DeviceListZAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_all, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.view_line_bottom)
        View view_line_bottom;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceListZAdapter.Holder holder, int position) {
        Device device = devices.get(position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // For example, name "Pump A" with isCommon 1 shows "Pump A(公用)". Any other isCommon value
        // shows the name alone.
        holder.tv_name.setText(device.getIsCommon() == 1 ? device.getEquipName() + "(公用)" : device.getEquipName());
        // Compact mode never sets a text color. Otherwise each runStatus value from 0 to 7 picks
        // one color resource, and any other value sets none, so the view keeps the color it
        // already had.
        if (compact) {
            holder.tv_name.setTextSize(14);
            // The row count is read at bind time. With a single device the divider is hidden; with
            // two or more, every row shows it, the last one included.
            holder.view_line_bottom.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.GONE);
        } else {
            // 名称颜色随运行状态变化
            if (device.getRunStatus() == 1) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_kj_line));
            } else if (device.getRunStatus() == 0) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_gj_line));
            } else if (device.getRunStatus() == 2) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_yc));
            } else if (device.getRunStatus() == 3) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.sd_yellow));
            } else if (device.getRunStatus() == 4) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_wsj_line));
            } else if (device.getRunStatus() == 5) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_dgl));
            } else if (device.getRunStatus() == 6) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_gzgj));
            } else if (device.getRunStatus() == 7) {
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_phgj));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return devices == null ? 0 : devices.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
