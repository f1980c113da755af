/*
 * Shows one status label for each entry of items, with a color for each label. A label is chosen
 * from that entry's isRunning flag and, when that flag is not 1, from the entry at the same index
 * of a second list, devices. The two lists are matched only by position, so callers must keep them
 * in the same order. The row count follows items alone, and devices may be shorter.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.util.UIUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

/**
 * 全部设备列表
 */
public class DeviceListTypeAdapter extends RecyclerView.Adapter<DeviceListTypeAdapter.Holder> {

    private Activity activity;
    /**
     * Read only when the item at the same position is not running, and then only if this list
     * reaches that index.
     */
    private List<Device> devices;
    /**
     * Sets the number of rows and gives the first status checked for each row.
     */
    private List<Device> items;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;


    public DeviceListTypeAdapter(Activity activity, List<Device> devices, List<Device> list) {
        this.activity = activity;
        this.devices = devices;
        this.items = list;
    }

    @Override
    public DeviceListTypeAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_all_device_list_type, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Device device = items.get(position);
        if (holder instanceof Holder) {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
            }
            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    onItemLongClickListener.onItemLongClick(holder.itemView, position);
                    return true;
                });
            }

            // Worked cases: items[i] running 1 gives "正常" in green. items[i] not 1 with devices[i]
            // 1 gives "异常" in red. Both not 1 gives "未运行" in grey.
            if (device.getIsRunning() == 1) {
                holder.tv_name.setText("正常");
                holder.tv_name.setTextColor(UIUtils.getColor(R.color.green));
            } else {
                // This is the bounds check on devices. With three devices, position 3 fails it,
                // and the row gets an empty grey label.
                if (devices.size() - 1 >= position) {
                    if (devices.get(position).getIsRunning() == 1) {
                        holder.tv_name.setText("异常");
                        holder.tv_name.setTextColor(UIUtils.getColor(R.color.red));
                    } else {
                        holder.tv_name.setText("未运行");
                        holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_666));
                    }
                }else {
                    holder.tv_name.setText("");
                    holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_666));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null items list gives zero rows.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

}
