/*
 * Lists a workshop's Device objects in a RecyclerView, one row each with the device name and a
 * text label for its numeric run status. The label is looked up in a fixed array by status index,
 * and any value outside that array shows a dash. A tap on a row goes to an OnItemClickListener
 * with that row's position.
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

import java.util.List;

/**
 * 车间设备列表适配器: one row per device of a workshop, its name and run status.
 */
public class WorkShopDeviceAdapter extends RecyclerView.Adapter<WorkShopDeviceAdapter.Holder> {

    /**
     * The device run status is the index into this array: 0 gives the first label and 7 the last,
     * and the array length bounds the check in onBindViewHolder.
     */
    private static final String[] RUN_STATUS = {"关机", "正常", "异常", "无效用电", "离线", "低功率", "故障", "破坏"};

    private Activity activity;
    /**
     * Shared with the caller and not copied; a null list counts as zero rows.
     */
    private List<Device> devices;
    private OnItemClickListener itemClickListener;

    public WorkShopDeviceAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_work_shop_device, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Device device = devices.get(position);
        // The listener is read while binding, so set it before the rows bind.
        if (itemClickListener != null) {
            // The captured position is the one bound here, so a tap reports the row's index at
            // bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(device.getEquipName());
        // Run status 0 to 7 as in the product device list; any other value shows a dash.
        int status = device.getRunStatus();
        // Status 3 shows RUN_STATUS[3], while -1 or 8 fall outside 0 to 7 and show "-" instead of
        // throwing an index error.
        holder.tv_status.setText(status >= 0 && status < RUN_STATUS.length ? RUN_STATUS[status] : "-");
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public Holder(View itemView) {
            super(itemView);
            // Fills tv_name and tv_status from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set this before the list is shown; rows bound earlier get no handler from a later call.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
