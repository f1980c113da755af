/*
 * Lists the processing steps of a product line, one row per
 * GetProductLineList.CZDeviceList.ProcessingStep, showing the step's link text above a nested
 * device list. Each bind gives the row's rcv_device a fresh non-scrolling LinearLayoutManager and
 * a new DeviceListZAdapter over that step's equips, so the nested list is rebuilt every time a row
 * is bound. Click and long-click listeners are optional. A listener set later reaches only rows
 * bound after that.
 */
package com.lordevo.environment.adapter;

import android.app.Activity;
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
import com.lordevo.environment.bean.GetProductLineList;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.listener.OnItemLongClickListener;

import java.util.List;

public class ScanCodeLineListZChildAdapter extends RecyclerView.Adapter<ScanCodeLineListZChildAdapter.Holder> {
    private Activity activity;
    private List<GetProductLineList.CZDeviceList.ProcessingStep> steps;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public ScanCodeLineListZChildAdapter(Activity activity, List<GetProductLineList.CZDeviceList.ProcessingStep> steps) {
        this.activity = activity;
        this.steps = steps;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // There is no empty-list guard here. RecyclerView binds only positions below getItemCount,
        // and that count is zero for a null list.
        final GetProductLineList.CZDeviceList.ProcessingStep data = steps.get(position);

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        //内嵌列表不自行滚动
        holder.rcv_device.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rcv_device.setAdapter(new DeviceListZAdapter(activity, data.getEquips(), true));

        holder.tv_step.setText(data.getLink());

        // The bottom divider depends on the list size, not on the position. With one step it is
        // hidden; with two or more it shows under every row, including the last.
        holder.view_line_bottom.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null step list yields zero rows.
        return steps == null ? 0 : steps.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_line_list_child_scan_code_z, parent, false));
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_step)
        TextView tv_step;
        @BindView(R.id.view_line_bottom)
        View view_line_bottom;
        @BindView(R.id.rcv_device)
        RecyclerView rcv_device;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
