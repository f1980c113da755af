/*
 * Shows one row for each Device, with its name, an arrow icon and a nested list of that device's
 * child devices. The nested list is shown or hidden by the device's isShow flag. Each bind builds
 * a fresh nested adapter from device.getList(). Click and long-click listeners are optional and
 * only reach rows bound after they are set, because they are attached inside onBindViewHolder.
 * setSelection stores a group and child index and rebinds every row.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class DeviceListChildTwoAdapter extends RecyclerView.Adapter<DeviceListChildTwoAdapter.Holder> {

    /**
     * Used to inflate rows, to build the nested layout manager and adapter, and to start the
     * detail screen.
     */
    private Activity activity;
    private List<Device> devices;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Both indexes start at -1. The constructor sets selectedGroup, and setSelection replaces
     * both.
     */
    int selectedGroup = -1;
    int selectedChild = -1;

    public DeviceListChildTwoAdapter(Activity activity, List<Device> devices, int selectedGroup) {
        this.activity = activity;
        this.devices = devices;
        this.selectedGroup = selectedGroup;
    }

    @Override
    public DeviceListChildTwoAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_child_two, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_up_down)
        ImageView iv_up_down;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.rcv_child_three)
        RecyclerView rcv_child_three;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, so the fields
            // are ready before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The listener lambdas capture this position, so the index they report is the one the row
        // had when it was last bound.
        Device device = devices.get(position);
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
            // Turning off vertical scrolling keeps the nested list from scrolling on its own
            // inside the outer row.
            holder.rcv_child_three.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new nested adapter and layout manager are made on every bind, so a recycled row
            // never keeps the previous device's children.
            final DeviceListChildThreeAdapter adapter = new DeviceListChildThreeAdapter(activity, device.getList());
            holder.rcv_child_three.setAdapter(adapter);
            // Tapping a child opens the detail screen with that child device, under the "device"
            // extra DeviceDetail3Activity reads.
            adapter.setOnItemClickListener((view, position2) -> {
                Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                intent.putExtra("device", device.getList().get(position2));
                activity.startActivity(intent);
            });


            // isShow is read only here, so after toggling it a caller must notify this adapter for
            // the arrow and the nested list to change. A shown list gets ic_down and a hidden one
            // gets ic_up.
            if (device.isShow()) {
                //展开
                holder.rcv_child_three.setVisibility(View.VISIBLE);
                holder.iv_up_down.setImageResource(R.mipmap.ic_down);
            } else {
                //收起
                holder.rcv_child_three.setVisibility(View.GONE);
                holder.iv_up_down.setImageResource(R.mipmap.ic_up);
            }

            holder.tv_name.setText(device.getName());


        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return devices == null ? 0 : devices.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, which also rebuilds every nested adapter.
     */
    public void setSelection(int selectedGroup, int selectedChild) {
        this.selectedGroup = selectedGroup;
        this.selectedChild = selectedChild;
        notifyDataSetChanged();
    }
}
