/*
 * Binds product lines to rows that each hold a second RecyclerView of that line's devices. On
 * every bind the outer adapter builds a non-scrolling linear layout manager and a new
 * ProductDeviceListAdapter over line.getAllEquipList(), so the inner list is rebuilt whenever a
 * row is recycled. A device tap looks the device up again by its inner position and starts
 * DeviceDetail3Activity with it.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.ProductLineList;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;

import java.util.List;

/**
 * 生产线列表适配器: one row per product line with its name, craft and operator, and a nested list
 * of all its devices (allEquipList, filled by the fragment). Tapping a device opens its detail.
 */
public class ProductLineListAdapter extends RecyclerView.Adapter<ProductLineListAdapter.Holder> {

    private Activity activity;
    /**
     * Stored by reference; the caller changes it and notifies the adapter.
     */
    private List<ProductLineList.ProductLine2> lines;

    public ProductLineListAdapter(Activity activity, List<ProductLineList.ProductLine2> lines) {
        this.activity = activity;
        this.lines = lines;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_product_line_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The index comes from RecyclerView and stays below getItemCount.
        ProductLineList.ProductLine2 line = lines.get(position);
        holder.tv_name.setText(line.getName());
        holder.tv_craft.setText(line.getCraftName());
        holder.tv_operate.setText(line.getOperateUserName());
        // The nested list leaves vertical scrolling to the outer list.
        holder.rcv_device.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new inner adapter is made on every bind, so a recycled row never shows the devices of
        // the line it held before.
        ProductDeviceListAdapter deviceAdapter = new ProductDeviceListAdapter(activity, line.getAllEquipList());
        holder.rcv_device.setAdapter(deviceAdapter);
        // line is captured, so a tap reads from the device list of the line this row was last
        // bound to; devicePosition is the inner row index.
        deviceAdapter.setOnItemClickListener((view, devicePosition) -> {
            Intent intent = new Intent(activity, DeviceDetail3Activity.class);
            // The device travels as the "device" extra, so its type has to be Serializable or
            // Parcelable for putExtra to accept it.
            intent.putExtra("device", line.getAllEquipList().get(devicePosition));
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lines == null ? 0 : lines.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_craft)
        TextView tv_craft;
        @BindView(R.id.tv_operate)
        TextView tv_operate;
        @BindView(R.id.rcv_device)
        RecyclerView rcv_device;

        public Holder(View itemView) {
            super(itemView);
            // Binds the four fields through the matching _ViewBinding, so rcv_device is ready
            // before onBindViewHolder sets its manager and adapter.
            ButterKnife.bind(this, itemView);
        }
    }
}
