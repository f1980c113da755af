/*
 * Lists a company's workshops, with one row per workshop. Each row shows the workshop name, a
 * nested device list that is shown only when the workshop has an id, and a nested product-line
 * list. Tapping a device opens DeviceDetail3Activity with that device. Tapping a product line
 * opens AllDevicePowerContrastActivity with the line and this adapter's company id. Optional row
 * click and long-click listeners are forwarded with the adapter position captured at bind time.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.WorkShop;
import com.lordevo.environment.ui.pcm.company.all_device_power_contrast.AllDevicePowerContrastActivity;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.io.Serializable;
import java.util.List;

/**
 * 车间列表适配器
 */
public class WorkShopListAdapter extends RecyclerView.Adapter<WorkShopListAdapter.Holder> {

    private Activity activity;
    private List<WorkShop> workShops;
    /**
     * Forwarded unchanged to the product-line comparison screen, so it must identify the company
     * these workshops belong to.
     */
    private String companyId;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public WorkShopListAdapter(Activity activity, List<WorkShop> workShops, String companyId) {
        this.activity = activity;
        this.workShops = workShops;
        this.companyId = companyId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_work_shop_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final WorkShop workShop = workShops.get(position);
        // A listener is attached only if it was set before this row was bound. Setting one later
        // affects only rows bound afterwards.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
        // Both nested lists get layout managers that refuse vertical scrolling, so only the outer
        // list scrolls. New managers are created on every bind.
        holder.rcv_line.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rcv_device.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.tv_ws_name.setText(workShop.getWorkshopName());
        // An empty or null workshop id hides the device section entirely. For example, a workshop
        // with id "" shows only its name and product lines.
        if (TextUtils.isEmpty(workShop.getWorkshopId())) {
            holder.rl_work.setVisibility(View.GONE);
        } else {
            holder.rl_work.setVisibility(View.VISIBLE);
            // A new device adapter is built for each bind from the workshop's equipment list.
            WorkShopDeviceAdapter workShopDeviceAdapter = new WorkShopDeviceAdapter(activity, workShop.getWorkshopEquips());
            holder.rcv_device.setAdapter(workShopDeviceAdapter);
            workShopDeviceAdapter.setOnItemClickListener((view, position1) -> {
                Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                // The device is sent as Serializable, so each equipment element must implement
                // Serializable or this cast throws.
                intent.putExtra("device", (Serializable) workShop.getWorkshopEquips().get(position1));
                activity.startActivity(intent);
            });
        }
        // Product lines are always bound, whether or not the workshop has an id.
        LineListAdapter lineListAdapter = new LineListAdapter(activity, workShop.getProductLine());
        holder.rcv_line.setAdapter(lineListAdapter);
        lineListAdapter.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(activity, AllDevicePowerContrastActivity.class);
            // The selected product line is passed under the "WorkShop" key, with the same
            // Serializable requirement as the device extra.
            intent.putExtra("WorkShop", (Serializable) workShop.getProductLine().get(position1));
            intent.putExtra("companyId", companyId);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null workshop list shows an empty list.
        return workShops == null ? 0 : workShops.size();
    }

    /**
     * Its four fields are filled by WorkShopListAdapter$Holder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ws_name)
        TextView tv_ws_name;
        @BindView(R.id.rcv_device)
        RecyclerView rcv_device;
        @BindView(R.id.rl_work)
        RelativeLayout rl_work;
        @BindView(R.id.rcv_line)
        RecyclerView rcv_line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be called before the rows are bound to reach every row; it does not rebind rows that
     * are already shown.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
