package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.AllDevicePowerTime;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.List;

/**
 * 功率对比的设备选择适配器: one row per device, its check icon, its name and, once the chart has
 * given it one, the colour of its line. While clicks are disabled (the chart is being rebuilt),
 * taps are ignored.
 */
public class SelectDeviceListAdapter extends RecyclerView.Adapter<SelectDeviceListAdapter.Holder> {

    private Activity activity;
    private List<AllDevicePowerTime.DevicePowerTime> devices;
    private OnItemClickListener itemClickListener;
    private boolean clickEnabled = true;

    public SelectDeviceListAdapter(Activity activity, List<AllDevicePowerTime.DevicePowerTime> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_select_device_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AllDevicePowerTime.DevicePowerTime device = devices.get(position);
        // The flag is read at tap time, so setClickEnabled works without a rebind.
        holder.itemView.setOnClickListener(v -> {
            if (clickEnabled && itemClickListener != null) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
        holder.iv_check.setImageResource(device.isCheck() ? R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
        holder.tv_name.setText(device.getEquipmentName());
        // -1 means no line colour yet; unchecked devices have no line.
        if (device.isCheck() && device.getColor() != -1) {
            holder.view_color.setVisibility(View.VISIBLE);
            holder.view_color.setBackgroundColor(device.getColor());
        } else {
            holder.view_color.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return devices == null ? 0 : devices.size();
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.view_color)
        View view_color;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
